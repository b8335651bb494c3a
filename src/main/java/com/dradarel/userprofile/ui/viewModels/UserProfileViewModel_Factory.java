/*
 * Creates UserProfileViewModel objects from five dependencies: the sign-in, user profile, sport,
 * player and device-settings repositories. The providers are held unresolved until get(), which
 * resolves all five and passes them to newInstance, so each call constructs a new view model.
 */
package com.dradarel.userprofile.ui.viewModels;

import com.dradarel.repository.PlayerRepository;
import com.dradarel.repository.SignInRepository;
import com.dradarel.repository.SportRepository;
import com.dradarel.repository.UserDeviceAndSettingsRepository;
import com.dradarel.userprofile.domain.repositories.UserProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UserProfileViewModel_Factory implements Factory<UserProfileViewModel> {
  private final Provider<SignInRepository> signInRepositoryProvider;

  private final Provider<UserProfileRepository> userProfileRepositoryProvider;

  /**
   * The field is named sportsRepository while its type is SportRepository; it is the third
   * constructor argument.
   */
  private final Provider<SportRepository> sportsRepositoryProvider;

  private final Provider<PlayerRepository> playerRepositoryProvider;

  /**
   * Holds the UserDeviceAndSettingsRepository provider under the shorter name settings; it is the
   * fifth and last argument in every parameter list here.
   */
  private final Provider<UserDeviceAndSettingsRepository> settingsRepositoryProvider;

  /**
   * Private, so the only way in is create, which passes the providers in this same order.
   */
  private UserProfileViewModel_Factory(Provider<SignInRepository> signInRepositoryProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<SportRepository> sportsRepositoryProvider,
      Provider<PlayerRepository> playerRepositoryProvider,
      Provider<UserDeviceAndSettingsRepository> settingsRepositoryProvider) {
    this.signInRepositoryProvider = signInRepositoryProvider;
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
    this.sportsRepositoryProvider = sportsRepositoryProvider;
    this.playerRepositoryProvider = playerRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public UserProfileViewModel get() {
    // Resolution runs in argument order, so an exception from an earlier provider leaves the later
    // ones uncalled and no view model is created.
    return newInstance(signInRepositoryProvider.get(), userProfileRepositoryProvider.get(), sportsRepositoryProvider.get(), playerRepositoryProvider.get(), settingsRepositoryProvider.get());
  }

  public static UserProfileViewModel_Factory create(
      Provider<SignInRepository> signInRepositoryProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<SportRepository> sportsRepositoryProvider,
      Provider<PlayerRepository> playerRepositoryProvider,
      Provider<UserDeviceAndSettingsRepository> settingsRepositoryProvider) {
    return new UserProfileViewModel_Factory(signInRepositoryProvider, userProfileRepositoryProvider, sportsRepositoryProvider, playerRepositoryProvider, settingsRepositoryProvider);
  }

  /**
   * Lets a caller that already holds the five repositories build the view model without providers;
   * the argument order follows the UserProfileViewModel constructor.
   */
  public static UserProfileViewModel newInstance(SignInRepository signInRepository,
      UserProfileRepository userProfileRepository, SportRepository sportsRepository,
      PlayerRepository playerRepository, UserDeviceAndSettingsRepository settingsRepository) {
    return new UserProfileViewModel(signInRepository, userProfileRepository, sportsRepository, playerRepository, settingsRepository);
  }
}

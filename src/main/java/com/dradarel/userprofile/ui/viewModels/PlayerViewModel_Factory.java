/*
 * Creates PlayerViewModel objects from eleven dependencies: nine repositories and two DAOs,
 * MeasurementDao and HistorySessionDao. Each dependency is held as a Provider and resolved only
 * when get() runs, so building this factory creates no repository. get() forwards all resolved
 * values to newInstance, which calls the PlayerViewModel constructor, giving a new view model on
 * every call.
 */
package com.dradarel.userprofile.ui.viewModels;

import com.dradarel.repository.BroadcastRepository;
import com.dradarel.repository.PartnersRepository;
import com.dradarel.repository.PlayerRepository;
import com.dradarel.repository.SignInRepository;
import com.dradarel.repository.SpeedCaptureRepository;
import com.dradarel.repository.SportActivityRepository;
import com.dradarel.repository.SportRepository;
import com.dradarel.repository.UserDeviceAndSettingsRepository;
import com.dradarel.room.HistorySessionDao;
import com.dradarel.room.MeasurementDao;
import com.dradarel.userprofile.domain.repositories.UserProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PlayerViewModel_Factory implements Factory<PlayerViewModel> {
  /**
   * Provider for the sign-in repository; the same SignInRepository type is also consumed by
   * UserProfileViewModel and UserProfileRepositoryImpl.
   */
  private final Provider<SignInRepository> signInRepositoryProvider;

  private final Provider<PartnersRepository> partnersRepositoryProvider;

  private final Provider<BroadcastRepository> broadcastRepositoryProvider;

  /**
   * Typed as the UserProfileRepository interface rather than UserProfileRepositoryImpl, so
   * whichever binding supplies that interface decides the concrete class the view model gets.
   */
  private final Provider<UserProfileRepository> userProfileRepositoryProvider;

  private final Provider<PlayerRepository> playerRepositoryProvider;

  private final Provider<SportRepository> sportRepositoryProvider;

  private final Provider<SportActivityRepository> sportActivityRepositoryProvider;

  private final Provider<UserDeviceAndSettingsRepository> userDeviceAndSettingsRepositoryProvider;

  private final Provider<SpeedCaptureRepository> speedCaptureRepositoryProvider;

  /**
   * The last two providers supply DAOs rather than repositories; they stay last in the
   * constructor, create and newInstance parameter lists.
   */
  private final Provider<MeasurementDao> measurementDaoProvider;

  private final Provider<HistorySessionDao> historySessionDaoProvider;

  /**
   * Private, so instances come only from create. The parameter order is the same as in create, get
   * and newInstance, which keeps each provider matched to its constructor slot.
   */
  private PlayerViewModel_Factory(Provider<SignInRepository> signInRepositoryProvider,
      Provider<PartnersRepository> partnersRepositoryProvider,
      Provider<BroadcastRepository> broadcastRepositoryProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<PlayerRepository> playerRepositoryProvider,
      Provider<SportRepository> sportRepositoryProvider,
      Provider<SportActivityRepository> sportActivityRepositoryProvider,
      Provider<UserDeviceAndSettingsRepository> userDeviceAndSettingsRepositoryProvider,
      Provider<SpeedCaptureRepository> speedCaptureRepositoryProvider,
      Provider<MeasurementDao> measurementDaoProvider,
      Provider<HistorySessionDao> historySessionDaoProvider) {
    this.signInRepositoryProvider = signInRepositoryProvider;
    this.partnersRepositoryProvider = partnersRepositoryProvider;
    this.broadcastRepositoryProvider = broadcastRepositoryProvider;
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
    this.playerRepositoryProvider = playerRepositoryProvider;
    this.sportRepositoryProvider = sportRepositoryProvider;
    this.sportActivityRepositoryProvider = sportActivityRepositoryProvider;
    this.userDeviceAndSettingsRepositoryProvider = userDeviceAndSettingsRepositoryProvider;
    this.speedCaptureRepositoryProvider = speedCaptureRepositoryProvider;
    this.measurementDaoProvider = measurementDaoProvider;
    this.historySessionDaoProvider = historySessionDaoProvider;
  }

  @Override
  public PlayerViewModel get() {
    // Every provider is resolved on each call, in order from signInRepositoryProvider to
    // historySessionDaoProvider. If one throws, the providers after it are not called and no view
    // model is built.
    return newInstance(signInRepositoryProvider.get(), partnersRepositoryProvider.get(), broadcastRepositoryProvider.get(), userProfileRepositoryProvider.get(), playerRepositoryProvider.get(), sportRepositoryProvider.get(), sportActivityRepositoryProvider.get(), userDeviceAndSettingsRepositoryProvider.get(), speedCaptureRepositoryProvider.get(), measurementDaoProvider.get(), historySessionDaoProvider.get());
  }

  /**
   * Takes the eleven providers in the same order as the private constructor and wraps them without
   * resolving any of them.
   */
  public static PlayerViewModel_Factory create(
      Provider<SignInRepository> signInRepositoryProvider,
      Provider<PartnersRepository> partnersRepositoryProvider,
      Provider<BroadcastRepository> broadcastRepositoryProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<PlayerRepository> playerRepositoryProvider,
      Provider<SportRepository> sportRepositoryProvider,
      Provider<SportActivityRepository> sportActivityRepositoryProvider,
      Provider<UserDeviceAndSettingsRepository> userDeviceAndSettingsRepositoryProvider,
      Provider<SpeedCaptureRepository> speedCaptureRepositoryProvider,
      Provider<MeasurementDao> measurementDaoProvider,
      Provider<HistorySessionDao> historySessionDaoProvider) {
    return new PlayerViewModel_Factory(signInRepositoryProvider, partnersRepositoryProvider, broadcastRepositoryProvider, userProfileRepositoryProvider, playerRepositoryProvider, sportRepositoryProvider, sportActivityRepositoryProvider, userDeviceAndSettingsRepositoryProvider, speedCaptureRepositoryProvider, measurementDaoProvider, historySessionDaoProvider);
  }

  /**
   * Builds the view model from dependencies the caller already holds, bypassing providers; the
   * argument order follows the PlayerViewModel constructor.
   */
  public static PlayerViewModel newInstance(SignInRepository signInRepository,
      PartnersRepository partnersRepository, BroadcastRepository broadcastRepository,
      UserProfileRepository userProfileRepository, PlayerRepository playerRepository,
      SportRepository sportRepository, SportActivityRepository sportActivityRepository,
      UserDeviceAndSettingsRepository userDeviceAndSettingsRepository,
      SpeedCaptureRepository speedCaptureRepository, MeasurementDao measurementDao,
      HistorySessionDao historySessionDao) {
    return new PlayerViewModel(signInRepository, partnersRepository, broadcastRepository, userProfileRepository, playerRepository, sportRepository, sportActivityRepository, userDeviceAndSettingsRepository, speedCaptureRepository, measurementDao, historySessionDao);
  }
}

/*
 * Creates HomeViewModel objects for Dagger from eleven providers spanning sign-in, partners,
 * broadcasts, syncing, user profile, password recovery, device settings, files, sessions, email
 * change and features. create stores the providers, get resolves each one and forwards the values
 * to newInstance, and newInstance calls the HomeViewModel constructor. The factory keeps no state
 * apart from those provider references, so every get call resolves the dependencies again.
 */
package com.dradarel.home.ui.viewModels;

import com.dradarel.android.ninterface.FileProvider;
import com.dradarel.home.domain.repository.SessionRepository;
import com.dradarel.identity.domain.repository.ChangeEmailRepository;
import com.dradarel.identity.domain.repository.ForgotPasswordRepository;
import com.dradarel.repository.BroadcastRepository;
import com.dradarel.repository.FeaturesRepository;
import com.dradarel.repository.PartnersRepository;
import com.dradarel.repository.SignInRepository;
import com.dradarel.repository.UserDeviceAndSettingsRepository;
import com.dradarel.userprofile.domain.repositories.UserProfileRepository;
import com.dradarel.workers.Syncer;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<SignInRepository> signInRepositoryProvider;

  private final Provider<PartnersRepository> partnersRepositoryProvider;

  private final Provider<BroadcastRepository> broadcastRepositoryProvider;

  private final Provider<Syncer> syncerProvider;

  private final Provider<UserProfileRepository> userProfileRepositoryProvider;

  private final Provider<ForgotPasswordRepository> forgotPasswordRepositoryProvider;

  /**
   * Supplies the UserDeviceAndSettingsRepository argument, the seventh constructor parameter,
   * under the shorter deviceAndSettings name.
   */
  private final Provider<UserDeviceAndSettingsRepository> deviceAndSettingsRepositoryProvider;

  /**
   * Unlike its neighbours, this field is a Provider whose value is itself a FileProvider; its get
   * result is passed to the view model as the eighth argument.
   */
  private final Provider<FileProvider> fileProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<ChangeEmailRepository> changeEmailRepositoryProvider;

  private final Provider<FeaturesRepository> featuresRepositoryProvider;

  /**
   * Private, so instances come only from create; the eleven providers are stored without checks,
   * so a null one fails at the next get.
   */
  private HomeViewModel_Factory(Provider<SignInRepository> signInRepositoryProvider,
      Provider<PartnersRepository> partnersRepositoryProvider,
      Provider<BroadcastRepository> broadcastRepositoryProvider, Provider<Syncer> syncerProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<ForgotPasswordRepository> forgotPasswordRepositoryProvider,
      Provider<UserDeviceAndSettingsRepository> deviceAndSettingsRepositoryProvider,
      Provider<FileProvider> fileProvider, Provider<SessionRepository> sessionRepositoryProvider,
      Provider<ChangeEmailRepository> changeEmailRepositoryProvider,
      Provider<FeaturesRepository> featuresRepositoryProvider) {
    this.signInRepositoryProvider = signInRepositoryProvider;
    this.partnersRepositoryProvider = partnersRepositoryProvider;
    this.broadcastRepositoryProvider = broadcastRepositoryProvider;
    this.syncerProvider = syncerProvider;
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
    this.forgotPasswordRepositoryProvider = forgotPasswordRepositoryProvider;
    this.deviceAndSettingsRepositoryProvider = deviceAndSettingsRepositoryProvider;
    this.fileProvider = fileProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.changeEmailRepositoryProvider = changeEmailRepositoryProvider;
    this.featuresRepositoryProvider = featuresRepositoryProvider;
  }

  @Override
  public HomeViewModel get() {
    // Eleven get calls evaluate left to right in constructor order. A throw from any provider
    // aborts before construction, and each successful call yields a new HomeViewModel.
    return newInstance(signInRepositoryProvider.get(), partnersRepositoryProvider.get(), broadcastRepositoryProvider.get(), syncerProvider.get(), userProfileRepositoryProvider.get(), forgotPasswordRepositoryProvider.get(), deviceAndSettingsRepositoryProvider.get(), fileProvider.get(), sessionRepositoryProvider.get(), changeEmailRepositoryProvider.get(), featuresRepositoryProvider.get());
  }

  /**
   * Wraps the providers without calling any of them, so building the factory does not construct a
   * single dependency.
   */
  public static HomeViewModel_Factory create(Provider<SignInRepository> signInRepositoryProvider,
      Provider<PartnersRepository> partnersRepositoryProvider,
      Provider<BroadcastRepository> broadcastRepositoryProvider, Provider<Syncer> syncerProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<ForgotPasswordRepository> forgotPasswordRepositoryProvider,
      Provider<UserDeviceAndSettingsRepository> deviceAndSettingsRepositoryProvider,
      Provider<FileProvider> fileProvider, Provider<SessionRepository> sessionRepositoryProvider,
      Provider<ChangeEmailRepository> changeEmailRepositoryProvider,
      Provider<FeaturesRepository> featuresRepositoryProvider) {
    return new HomeViewModel_Factory(signInRepositoryProvider, partnersRepositoryProvider, broadcastRepositoryProvider, syncerProvider, userProfileRepositoryProvider, forgotPasswordRepositoryProvider, deviceAndSettingsRepositoryProvider, fileProvider, sessionRepositoryProvider, changeEmailRepositoryProvider, featuresRepositoryProvider);
  }

  /**
   * Lets callers with resolved values skip the providers; the eleven parameters must keep the same
   * order as the HomeViewModel constructor.
   */
  public static HomeViewModel newInstance(SignInRepository signInRepository,
      PartnersRepository partnersRepository, BroadcastRepository broadcastRepository, Syncer syncer,
      UserProfileRepository userProfileRepository,
      ForgotPasswordRepository forgotPasswordRepository,
      UserDeviceAndSettingsRepository deviceAndSettingsRepository, FileProvider fileProvider,
      SessionRepository sessionRepository, ChangeEmailRepository changeEmailRepository,
      FeaturesRepository featuresRepository) {
    return new HomeViewModel(signInRepository, partnersRepository, broadcastRepository, syncer, userProfileRepository, forgotPasswordRepository, deviceAndSettingsRepository, fileProvider, sessionRepository, changeEmailRepository, featuresRepository);
  }
}

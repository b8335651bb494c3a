/*
 * Builds SettingsViewModel objects from two providers, one for sign-in and one for device and
 * settings. create stores the providers, get resolves both and passes them to newInstance, and
 * newInstance calls the constructor.
 */
package com.dradarel.home.ui.viewModels;

import com.dradarel.repository.SignInRepository;
import com.dradarel.repository.UserDeviceAndSettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<SignInRepository> signInRepositoryProvider;

  private final Provider<UserDeviceAndSettingsRepository> userDeviceAndSettingsRepositoryProvider;

  private SettingsViewModel_Factory(Provider<SignInRepository> signInRepositoryProvider,
      Provider<UserDeviceAndSettingsRepository> userDeviceAndSettingsRepositoryProvider) {
    this.signInRepositoryProvider = signInRepositoryProvider;
    this.userDeviceAndSettingsRepositoryProvider = userDeviceAndSettingsRepositoryProvider;
  }

  @Override
  public SettingsViewModel get() {
    // The sign-in provider is queried first. If it throws, the settings provider is never called.
    // Each call yields a new view model.
    return newInstance(signInRepositoryProvider.get(), userDeviceAndSettingsRepositoryProvider.get());
  }

  public static SettingsViewModel_Factory create(
      Provider<SignInRepository> signInRepositoryProvider,
      Provider<UserDeviceAndSettingsRepository> userDeviceAndSettingsRepositoryProvider) {
    // Returns a new factory each time and does not check its arguments for null.
    return new SettingsViewModel_Factory(signInRepositoryProvider, userDeviceAndSettingsRepositoryProvider);
  }

  // The parameter order must follow the SettingsViewModel constructor. The two types differ, so
  // swapping them is a compile error.
  public static SettingsViewModel newInstance(SignInRepository signInRepository,
      UserDeviceAndSettingsRepository userDeviceAndSettingsRepository) {
    return new SettingsViewModel(signInRepository, userDeviceAndSettingsRepository);
  }
}

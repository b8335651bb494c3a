/*
 * Creates EmployeeSettingsViewModel objects for Dagger from four repository providers. create
 * keeps the providers, get resolves each one at call time and forwards the values to newInstance,
 * and newInstance invokes the view model constructor. Nothing is shared between calls except the
 * stored providers.
 */
package com.dradarel.home.ui.viewModels;

import com.dradarel.repository.BroadcastRepository;
import com.dradarel.repository.EmployeeSettingsRepository;
import com.dradarel.repository.PartnersRepository;
import com.dradarel.repository.SignInRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EmployeeSettingsViewModel_Factory implements Factory<EmployeeSettingsViewModel> {
  private final Provider<SignInRepository> signInRepositoryProvider;

  private final Provider<PartnersRepository> partnersRepositoryProvider;

  private final Provider<BroadcastRepository> broadcastRepositoryProvider;

  private final Provider<EmployeeSettingsRepository> employeeSettingsRepositoryProvider;

  /**
   * Private, so create is the only entry; providers are stored unchecked, so a null one fails only
   * when get runs.
   */
  private EmployeeSettingsViewModel_Factory(Provider<SignInRepository> signInRepositoryProvider,
      Provider<PartnersRepository> partnersRepositoryProvider,
      Provider<BroadcastRepository> broadcastRepositoryProvider,
      Provider<EmployeeSettingsRepository> employeeSettingsRepositoryProvider) {
    this.signInRepositoryProvider = signInRepositoryProvider;
    this.partnersRepositoryProvider = partnersRepositoryProvider;
    this.broadcastRepositoryProvider = broadcastRepositoryProvider;
    this.employeeSettingsRepositoryProvider = employeeSettingsRepositoryProvider;
  }

  @Override
  public EmployeeSettingsViewModel get() {
    // Resolves the providers in parameter order (sign-in, partners, broadcast, employee settings)
    // and returns a new view model each time.
    return newInstance(signInRepositoryProvider.get(), partnersRepositoryProvider.get(), broadcastRepositoryProvider.get(), employeeSettingsRepositoryProvider.get());
  }

  public static EmployeeSettingsViewModel_Factory create(
      Provider<SignInRepository> signInRepositoryProvider,
      Provider<PartnersRepository> partnersRepositoryProvider,
      Provider<BroadcastRepository> broadcastRepositoryProvider,
      Provider<EmployeeSettingsRepository> employeeSettingsRepositoryProvider) {
    return new EmployeeSettingsViewModel_Factory(signInRepositoryProvider, partnersRepositoryProvider, broadcastRepositoryProvider, employeeSettingsRepositoryProvider);
  }

  /**
   * Direct construction path for already resolved repositories; the parameter order must stay
   * aligned with the view model's constructor.
   */
  public static EmployeeSettingsViewModel newInstance(SignInRepository signInRepository,
      PartnersRepository partnersRepository, BroadcastRepository broadcastRepository,
      EmployeeSettingsRepository employeeSettingsRepository) {
    return new EmployeeSettingsViewModel(signInRepository, partnersRepository, broadcastRepository, employeeSettingsRepository);
  }
}

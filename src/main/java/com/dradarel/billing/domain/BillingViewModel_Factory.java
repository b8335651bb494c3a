/*
 * Builds a BillingViewModel from a BillingRepository and a UserDeviceAndSettingsRepository. The
 * factory holds two Providers, set once by create. get resolves both and passes them to
 * newInstance, which calls the constructor. The repository is requested through the
 * BillingRepository interface, so the view model receives whatever implementation is bound to that
 * type.
 */
package com.dradarel.billing.domain;

import com.dradarel.billing.domain.interfaces.BillingRepository;
import com.dradarel.repository.UserDeviceAndSettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BillingViewModel_Factory implements Factory<BillingViewModel> {
  private final Provider<BillingRepository> billingRepositoryProvider;

  private final Provider<UserDeviceAndSettingsRepository> userDeviceAndSettingsRepositoryProvider;

  private BillingViewModel_Factory(Provider<BillingRepository> billingRepositoryProvider,
      Provider<UserDeviceAndSettingsRepository> userDeviceAndSettingsRepositoryProvider) {
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.userDeviceAndSettingsRepositoryProvider = userDeviceAndSettingsRepositoryProvider;
  }

  // Each call resolves both Providers again and constructs a new view model.
  @Override
  public BillingViewModel get() {
    return newInstance(billingRepositoryProvider.get(), userDeviceAndSettingsRepositoryProvider.get());
  }

  public static BillingViewModel_Factory create(
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<UserDeviceAndSettingsRepository> userDeviceAndSettingsRepositoryProvider) {
    return new BillingViewModel_Factory(billingRepositoryProvider, userDeviceAndSettingsRepositoryProvider);
  }

  public static BillingViewModel newInstance(BillingRepository billingRepository,
      UserDeviceAndSettingsRepository userDeviceAndSettingsRepository) {
    return new BillingViewModel(billingRepository, userDeviceAndSettingsRepository);
  }
}

/*
 * Supplies Dagger with DradaRelSdkViewModel instances built from a sign-in repository, an SDK
 * object, a DAO and a settings repository. The constructor is private, so create is the only way
 * to build the factory. create keeps the four providers, and get resolves them and hands the
 * values to newInstance. newInstance then calls the view model constructor with the arguments in
 * that same order.
 */
package com.dorreria;

import com.dradarel.repository.SignInRepository;
import com.dradarel.repository.UserDeviceAndSettingsRepository;
import com.dradarel.room.DradaRelDao;
import com.dradarel.smartcoachservice.DradaRelSDKkt;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Creates a new DradaRelSdkViewModel on every get(). The SDK, DAO and both repositories are
 * resolved from their providers only at that point, so nothing is shared between view models
 * unless those providers share it.
 */
public final class DradaRelSdkViewModel_Factory implements Factory<DradaRelSdkViewModel> {
  private final Provider<SignInRepository> signInRepositoryProvider;

  private final Provider<DradaRelSDKkt> dradaRelSDKProvider;

  private final Provider<DradaRelDao> dradaRelDaoProvider;

  /**
   * Supplies the UserDeviceAndSettingsRepository, which is passed last to the view model
   * constructor.
   */
  private final Provider<UserDeviceAndSettingsRepository> settingsRepositoryProvider;

  private DradaRelSdkViewModel_Factory(Provider<SignInRepository> signInRepositoryProvider,
      Provider<DradaRelSDKkt> dradaRelSDKProvider,
      Provider<DradaRelDao> dradaRelDaoProvider,
      Provider<UserDeviceAndSettingsRepository> settingsRepositoryProvider) {
    this.signInRepositoryProvider = signInRepositoryProvider;
    this.dradaRelSDKProvider = dradaRelSDKProvider;
    this.dradaRelDaoProvider = dradaRelDaoProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public DradaRelSdkViewModel get() {
    return newInstance(signInRepositoryProvider.get(), dradaRelSDKProvider.get(), dradaRelDaoProvider.get(), settingsRepositoryProvider.get());
  }

  public static DradaRelSdkViewModel_Factory create(Provider<SignInRepository> signInRepositoryProvider,
      Provider<DradaRelSDKkt> dradaRelSDKProvider,
      Provider<DradaRelDao> dradaRelDaoProvider,
      Provider<UserDeviceAndSettingsRepository> settingsRepositoryProvider) {
    return new DradaRelSdkViewModel_Factory(signInRepositoryProvider, dradaRelSDKProvider, dradaRelDaoProvider, settingsRepositoryProvider);
  }

  /**
   * Argument order must match the DradaRelSdkViewModel constructor. Callers that already hold all
   * four dependencies can use this without providers.
   */
  public static DradaRelSdkViewModel newInstance(SignInRepository signInRepository,
      DradaRelSDKkt dradaRelSDK, DradaRelDao dradaRelDao,
      UserDeviceAndSettingsRepository settingsRepository) {
    return new DradaRelSdkViewModel(signInRepository, dradaRelSDK, dradaRelDao, settingsRepository);
  }
}

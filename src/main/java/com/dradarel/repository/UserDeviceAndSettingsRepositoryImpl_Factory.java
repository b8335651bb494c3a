/*
 * Builds UserDeviceAndSettingsRepositoryImpl objects from five dependencies: a SettingsDao, a
 * DeviceDao, a UserDeviceAndSettingsDataSource, a FileProvider and a SignInRepository. create
 * captures one provider for each. get resolves all five and passes them through newInstance to the
 * constructor in that fixed order. Every get builds a new repository, while any sharing of the
 * dependencies is left to the providers.
 */
package com.dradarel.repository;

import com.dradarel.android.ninterface.FileProvider;
import com.dradarel.domain.datasource.UserDeviceAndSettingsDataSource;
import com.dradarel.room.DeviceDao;
import com.dradarel.room.SettingsDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UserDeviceAndSettingsRepositoryImpl_Factory implements Factory<UserDeviceAndSettingsRepositoryImpl> {
  private final Provider<SettingsDao> settingsDaoProvider;

  private final Provider<DeviceDao> deviceDaoProvider;

  private final Provider<UserDeviceAndSettingsDataSource> datasourceProvider;

  /**
   * This field is a provider that yields FileProvider objects, not a FileProvider itself; get
   * calls its get method to obtain one.
   */
  private final Provider<FileProvider> fileProvider;

  private final Provider<SignInRepository> signInRepositoryProvider;

  private UserDeviceAndSettingsRepositoryImpl_Factory(Provider<SettingsDao> settingsDaoProvider,
      Provider<DeviceDao> deviceDaoProvider,
      Provider<UserDeviceAndSettingsDataSource> datasourceProvider,
      Provider<FileProvider> fileProvider,
      Provider<SignInRepository> signInRepositoryProvider) {
    this.settingsDaoProvider = settingsDaoProvider;
    this.deviceDaoProvider = deviceDaoProvider;
    this.datasourceProvider = datasourceProvider;
    this.fileProvider = fileProvider;
    this.signInRepositoryProvider = signInRepositoryProvider;
  }

  @Override
  public UserDeviceAndSettingsRepositoryImpl get() {
    // The five providers are called left to right, so the settings DAO is obtained first and the
    // sign-in repository last. An exception from any of them stops the remaining calls, and no
    // repository is returned.
    return newInstance(settingsDaoProvider.get(), deviceDaoProvider.get(), datasourceProvider.get(), fileProvider.get(), signInRepositoryProvider.get());
  }

  public static UserDeviceAndSettingsRepositoryImpl_Factory create(
      Provider<SettingsDao> settingsDaoProvider, Provider<DeviceDao> deviceDaoProvider,
      Provider<UserDeviceAndSettingsDataSource> datasourceProvider,
      Provider<FileProvider> fileProvider,
      Provider<SignInRepository> signInRepositoryProvider) {
    return new UserDeviceAndSettingsRepositoryImpl_Factory(settingsDaoProvider, deviceDaoProvider, datasourceProvider, fileProvider, signInRepositoryProvider);
  }

  public static UserDeviceAndSettingsRepositoryImpl newInstance(SettingsDao settingsDao,
      DeviceDao deviceDao, UserDeviceAndSettingsDataSource datasource, FileProvider fileProvider,
      SignInRepository signInRepository) {
    return new UserDeviceAndSettingsRepositoryImpl(settingsDao, deviceDao, datasource, fileProvider, signInRepository);
  }
}

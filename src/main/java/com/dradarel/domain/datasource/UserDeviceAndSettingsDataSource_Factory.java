/*
 * Creates UserDeviceAndSettingsDataSource objects for Dagger from a UserDeviceAndSettingsService
 * supplied by the provider passed to create(). The factory holds that provider alone and stores no
 * data source.
 */
package com.dradarel.domain.datasource;

import com.dradarel.data.api.UserDeviceAndSettingsService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UserDeviceAndSettingsDataSource_Factory implements Factory<UserDeviceAndSettingsDataSource> {
  private final Provider<UserDeviceAndSettingsService> serviceProvider;

  private UserDeviceAndSettingsDataSource_Factory(
      Provider<UserDeviceAndSettingsService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  /**
   * Pulls the service from the provider and constructs a fresh data source on every call, so two
   * calls give two distinct objects.
   */
  @Override
  public UserDeviceAndSettingsDataSource get() {
    return newInstance(serviceProvider.get());
  }

  public static UserDeviceAndSettingsDataSource_Factory create(
      Provider<UserDeviceAndSettingsService> serviceProvider) {
    return new UserDeviceAndSettingsDataSource_Factory(serviceProvider);
  }

  public static UserDeviceAndSettingsDataSource newInstance(
      UserDeviceAndSettingsService service) {
    return new UserDeviceAndSettingsDataSource(service);
  }
}

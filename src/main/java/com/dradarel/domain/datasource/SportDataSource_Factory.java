/*
 * Builds SportDataSource objects for Dagger, each around a SportServiceImpl obtained from the
 * injected provider.
 */
package com.dradarel.domain.datasource;

import com.dradarel.data.api.SportServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SportDataSource_Factory implements Factory<SportDataSource> {
  private final Provider<SportServiceImpl> serviceProvider;

  private SportDataSource_Factory(Provider<SportServiceImpl> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  /**
   * Constructs a new data source on every call; newInstance lets a caller that already holds the
   * service bypass the provider.
   */
  @Override
  public SportDataSource get() {
    return newInstance(serviceProvider.get());
  }

  public static SportDataSource_Factory create(Provider<SportServiceImpl> serviceProvider) {
    return new SportDataSource_Factory(serviceProvider);
  }

  public static SportDataSource newInstance(SportServiceImpl service) {
    return new SportDataSource(service);
  }
}

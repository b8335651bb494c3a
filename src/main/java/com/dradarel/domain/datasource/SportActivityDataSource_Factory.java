/*
 * Produces SportActivityDataSource objects for Dagger, each wrapping the SportActivityServiceImpl
 * supplied by the provider given to create(). The private constructor leaves create() as the only
 * way to obtain the factory.
 */
package com.dradarel.domain.datasource;

import com.dradarel.data.api.SportActivityServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SportActivityDataSource_Factory implements Factory<SportActivityDataSource> {
  private final Provider<SportActivityServiceImpl> serviceProvider;

  private SportActivityDataSource_Factory(Provider<SportActivityServiceImpl> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  /**
   * Fetches the service and constructs a fresh data source on every call, keeping no instance
   * between calls.
   */
  @Override
  public SportActivityDataSource get() {
    return newInstance(serviceProvider.get());
  }

  public static SportActivityDataSource_Factory create(
      Provider<SportActivityServiceImpl> serviceProvider) {
    return new SportActivityDataSource_Factory(serviceProvider);
  }

  public static SportActivityDataSource newInstance(SportActivityServiceImpl service) {
    return new SportActivityDataSource(service);
  }
}

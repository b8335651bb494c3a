/*
 * Supplies SessionDataSource instances for Dagger. get() asks the held SessionsServiceImpl
 * provider for a service, then calls newInstance(), which runs the constructor. create() is the
 * only way to build the factory because its constructor is private.
 */
package com.dradarel.home.domain.datasources;

import com.dradarel.home.data.api.SessionsServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SessionDataSource_Factory implements Factory<SessionDataSource> {
  private final Provider<SessionsServiceImpl> serviceProvider;

  private SessionDataSource_Factory(Provider<SessionsServiceImpl> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public SessionDataSource get() {
    // Returns a new data source on every call; the factory keeps no instance of its own.
    return newInstance(serviceProvider.get());
  }

  public static SessionDataSource_Factory create(Provider<SessionsServiceImpl> serviceProvider) {
    return new SessionDataSource_Factory(serviceProvider);
  }

  public static SessionDataSource newInstance(SessionsServiceImpl service) {
    return new SessionDataSource(service);
  }
}

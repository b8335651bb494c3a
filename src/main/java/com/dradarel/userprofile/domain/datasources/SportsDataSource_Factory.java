/*
 * Constructs SportsDataSource objects for Dagger: get() resolves a SportService from the held
 * provider and passes it to newInstance, which calls the constructor directly, so every get()
 * returns a fresh data source.
 */
package com.dradarel.userprofile.domain.datasources;

import com.dradarel.userprofile.data.api.SportService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SportsDataSource_Factory implements Factory<SportsDataSource> {
  private final Provider<SportService> serviceProvider;

  private SportsDataSource_Factory(Provider<SportService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public SportsDataSource get() {
    return newInstance(serviceProvider.get());
  }

  public static SportsDataSource_Factory create(Provider<SportService> serviceProvider) {
    return new SportsDataSource_Factory(serviceProvider);
  }

  public static SportsDataSource newInstance(SportService service) {
    return new SportsDataSource(service);
  }
}

/*
 * Builds BroadcastDataSource objects for Dagger, each wrapping the BroadcastService that the
 * injected provider returns at that moment.
 */
package com.dradarel.domain.datasource;

import com.dradarel.data.api.BroadcastService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BroadcastDataSource_Factory implements Factory<BroadcastDataSource> {
  private final Provider<BroadcastService> serviceProvider;

  private BroadcastDataSource_Factory(Provider<BroadcastService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  /**
   * Consults the provider and constructs a new data source on every call, so two calls always
   * yield two distinct data source objects.
   */
  @Override
  public BroadcastDataSource get() {
    return newInstance(serviceProvider.get());
  }

  public static BroadcastDataSource_Factory create(Provider<BroadcastService> serviceProvider) {
    return new BroadcastDataSource_Factory(serviceProvider);
  }

  public static BroadcastDataSource newInstance(BroadcastService service) {
    return new BroadcastDataSource(service);
  }
}

/*
 * Creates FeaturesDataSource objects for Dagger, each around a FeaturesService obtained from the
 * provider passed to create().
 */
package com.dradarel.domain.datasource;

import com.dradarel.data.api.FeaturesService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FeaturesDataSource_Factory implements Factory<FeaturesDataSource> {
  private final Provider<FeaturesService> serviceProvider;

  private FeaturesDataSource_Factory(Provider<FeaturesService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  /**
   * Calls the provider and then the constructor on each invocation, so no data source is reused;
   * newInstance serves callers that already hold a service.
   */
  @Override
  public FeaturesDataSource get() {
    return newInstance(serviceProvider.get());
  }

  public static FeaturesDataSource_Factory create(Provider<FeaturesService> serviceProvider) {
    return new FeaturesDataSource_Factory(serviceProvider);
  }

  public static FeaturesDataSource newInstance(FeaturesService service) {
    return new FeaturesDataSource(service);
  }
}

/*
 * Builds a MeasurementDataSource for Dagger. Each get() pulls a MeasurementServiceImpl from the
 * stored provider and hands it to the constructor. create() wraps a provider, and newInstance()
 * serves callers that already hold a service.
 */
package com.dradarel.home.domain.datasources;

import com.dradarel.home.data.api.MeasurementServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MeasurementDataSource_Factory implements Factory<MeasurementDataSource> {
  private final Provider<MeasurementServiceImpl> serviceProvider;

  private MeasurementDataSource_Factory(Provider<MeasurementServiceImpl> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public MeasurementDataSource get() {
    // Each call constructs a new data source; whether the service is shared depends on how the
    // provider is scoped.
    return newInstance(serviceProvider.get());
  }

  public static MeasurementDataSource_Factory create(
      Provider<MeasurementServiceImpl> serviceProvider) {
    return new MeasurementDataSource_Factory(serviceProvider);
  }

  public static MeasurementDataSource newInstance(MeasurementServiceImpl service) {
    return new MeasurementDataSource(service);
  }
}

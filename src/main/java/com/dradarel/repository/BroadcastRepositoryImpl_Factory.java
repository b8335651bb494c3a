/*
 * Produces BroadcastRepositoryImpl objects by combining a MeasurementDao and a
 * BroadcastDataSource, each drawn from its own provider. create wires in the two providers, and
 * get resolves both and forwards them to newInstance. The DAO comes first and the data source
 * second, which matches the constructor's parameter order.
 */
package com.dradarel.repository;

import com.dradarel.domain.datasource.BroadcastDataSource;
import com.dradarel.room.MeasurementDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BroadcastRepositoryImpl_Factory implements Factory<BroadcastRepositoryImpl> {
  private final Provider<MeasurementDao> measurementsDaoProvider;

  private final Provider<BroadcastDataSource> datasourceProvider;

  private BroadcastRepositoryImpl_Factory(Provider<MeasurementDao> measurementsDaoProvider,
      Provider<BroadcastDataSource> datasourceProvider) {
    this.measurementsDaoProvider = measurementsDaoProvider;
    this.datasourceProvider = datasourceProvider;
  }

  @Override
  public BroadcastRepositoryImpl get() {
    // Java evaluates the arguments left to right, so the DAO provider is queried before the data
    // source provider. If the first throws, the second is never asked.
    return newInstance(measurementsDaoProvider.get(), datasourceProvider.get());
  }

  public static BroadcastRepositoryImpl_Factory create(
      Provider<MeasurementDao> measurementsDaoProvider,
      Provider<BroadcastDataSource> datasourceProvider) {
    return new BroadcastRepositoryImpl_Factory(measurementsDaoProvider, datasourceProvider);
  }

  public static BroadcastRepositoryImpl newInstance(MeasurementDao measurementsDao,
      BroadcastDataSource datasource) {
    return new BroadcastRepositoryImpl(measurementsDao, datasource);
  }
}

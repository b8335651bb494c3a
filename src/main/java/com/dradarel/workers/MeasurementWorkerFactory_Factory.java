/*
 * Assembles a MeasurementWorkerFactory from three worker-factory providers, one each for the sync,
 * clear-pending and get-sync workers of Measurement. The providers are stored when create builds
 * this object. Each get resolves all three and passes them to a new MeasurementWorkerFactory, so
 * nothing is cached here.
 */
package com.dradarel.workers;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MeasurementWorkerFactory_Factory implements Factory<MeasurementWorkerFactory> {
  private final Provider<MeasurementSyncWorker.Factory> syncWorkerFactoryProvider;

  private final Provider<MeasurementClearPendingWorker.Factory> clearPendingWorkerFactoryProvider;

  private final Provider<MeasurementGetSyncWorker.Factory> getSyncWorkerFactoryProvider;

  private MeasurementWorkerFactory_Factory(
      Provider<MeasurementSyncWorker.Factory> syncWorkerFactoryProvider,
      Provider<MeasurementClearPendingWorker.Factory> clearPendingWorkerFactoryProvider,
      Provider<MeasurementGetSyncWorker.Factory> getSyncWorkerFactoryProvider) {
    this.syncWorkerFactoryProvider = syncWorkerFactoryProvider;
    this.clearPendingWorkerFactoryProvider = clearPendingWorkerFactoryProvider;
    this.getSyncWorkerFactoryProvider = getSyncWorkerFactoryProvider;
  }

  /**
   * Each call builds a new MeasurementWorkerFactory; the providers are resolved left to right as
   * sync, clear-pending, then get-sync, and if any of them throws, no instance is created.
   */
  @Override
  public MeasurementWorkerFactory get() {
    return newInstance(syncWorkerFactoryProvider.get(), clearPendingWorkerFactoryProvider.get(), getSyncWorkerFactoryProvider.get());
  }

  public static MeasurementWorkerFactory_Factory create(
      Provider<MeasurementSyncWorker.Factory> syncWorkerFactoryProvider,
      Provider<MeasurementClearPendingWorker.Factory> clearPendingWorkerFactoryProvider,
      Provider<MeasurementGetSyncWorker.Factory> getSyncWorkerFactoryProvider) {
    return new MeasurementWorkerFactory_Factory(syncWorkerFactoryProvider, clearPendingWorkerFactoryProvider, getSyncWorkerFactoryProvider);
  }

  /**
   * Skips the providers entirely, for callers that already hold the three worker factories.
   */
  public static MeasurementWorkerFactory newInstance(
      MeasurementSyncWorker.Factory syncWorkerFactory,
      MeasurementClearPendingWorker.Factory clearPendingWorkerFactory,
      MeasurementGetSyncWorker.Factory getSyncWorkerFactory) {
    return new MeasurementWorkerFactory(syncWorkerFactory, clearPendingWorkerFactory, getSyncWorkerFactory);
  }
}

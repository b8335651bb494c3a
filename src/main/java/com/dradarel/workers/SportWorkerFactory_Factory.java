/*
 * Builds a SportWorkerFactory from providers of three worker factories: SportSyncWorker,
 * SportClearPendingWorker and SportsGetSyncWorker. create only records the providers. get resolves
 * all three when it is called and passes them to newInstance in sync, clear-pending, get-sync
 * order, which matches the SportWorkerFactory constructor. Nothing is cached here, so each get
 * yields a new SportWorkerFactory.
 */
package com.dradarel.workers;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SportWorkerFactory_Factory implements Factory<SportWorkerFactory> {
  private final Provider<SportSyncWorker.Factory> syncWorkerFactoryProvider;

  private final Provider<SportClearPendingWorker.Factory> clearPendingWorkerFactoryProvider;

  /**
   * This provider is typed on SportsGetSyncWorker.Factory, spelled with the plural Sports, unlike
   * the other two fields.
   */
  private final Provider<SportsGetSyncWorker.Factory> getSyncWorkerFactoryProvider;

  private SportWorkerFactory_Factory(
      Provider<SportSyncWorker.Factory> syncWorkerFactoryProvider,
      Provider<SportClearPendingWorker.Factory> clearPendingWorkerFactoryProvider,
      Provider<SportsGetSyncWorker.Factory> getSyncWorkerFactoryProvider) {
    this.syncWorkerFactoryProvider = syncWorkerFactoryProvider;
    this.clearPendingWorkerFactoryProvider = clearPendingWorkerFactoryProvider;
    this.getSyncWorkerFactoryProvider = getSyncWorkerFactoryProvider;
  }

  @Override
  public SportWorkerFactory get() {
    // All three providers are resolved before the constructor runs, so an exception from any one
    // of them stops the build.
    return newInstance(syncWorkerFactoryProvider.get(), clearPendingWorkerFactoryProvider.get(), getSyncWorkerFactoryProvider.get());
  }

  public static SportWorkerFactory_Factory create(
      Provider<SportSyncWorker.Factory> syncWorkerFactoryProvider,
      Provider<SportClearPendingWorker.Factory> clearPendingWorkerFactoryProvider,
      Provider<SportsGetSyncWorker.Factory> getSyncWorkerFactoryProvider) {
    return new SportWorkerFactory_Factory(syncWorkerFactoryProvider, clearPendingWorkerFactoryProvider, getSyncWorkerFactoryProvider);
  }

  public static SportWorkerFactory newInstance(SportSyncWorker.Factory syncWorkerFactory,
      SportClearPendingWorker.Factory clearPendingWorkerFactory, SportsGetSyncWorker.Factory getSyncWorkerFactory) {
    return new SportWorkerFactory(syncWorkerFactory, clearPendingWorkerFactory, getSyncWorkerFactory);
  }
}

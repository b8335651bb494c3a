/*
 * Builds a SportActivityWorkerFactory from three worker-factory providers: one each for sync
 * workers, clear-pending workers and get-sync workers. The static create only stores the
 * providers. get resolves each provider when it is called and passes the results to newInstance,
 * which calls the constructor in the same order. Nothing is cached beyond the three providers, so
 * every get builds a new SportActivityWorkerFactory.
 */
package com.dradarel.workers;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SportActivityWorkerFactory_Factory implements Factory<SportActivityWorkerFactory> {
  /**
   * Providers are held rather than resolved here, so no worker factory is requested until get is
   * first called.
   */
  private final Provider<SportActivitySyncWorker.Factory> syncSyncWorkerFactoryProvider;

  private final Provider<SportActivityClearPendingWorker.Factory> clearPendingWorkerFactoryProvider;

  private final Provider<SportActivityGetSyncWorker.Factory> sportsGetSyncWorkerFactoryProvider;

  private SportActivityWorkerFactory_Factory(
      Provider<SportActivitySyncWorker.Factory> syncSyncWorkerFactoryProvider,
      Provider<SportActivityClearPendingWorker.Factory> clearPendingWorkerFactoryProvider,
      Provider<SportActivityGetSyncWorker.Factory> sportsGetSyncWorkerFactoryProvider) {
    this.syncSyncWorkerFactoryProvider = syncSyncWorkerFactoryProvider;
    this.clearPendingWorkerFactoryProvider = clearPendingWorkerFactoryProvider;
    this.sportsGetSyncWorkerFactoryProvider = sportsGetSyncWorkerFactoryProvider;
  }

  @Override
  public SportActivityWorkerFactory get() {
    // Arguments follow the newInstance order: the sync factory, then clear-pending, then get-sync.
    return newInstance(syncSyncWorkerFactoryProvider.get(), clearPendingWorkerFactoryProvider.get(), sportsGetSyncWorkerFactoryProvider.get());
  }

  public static SportActivityWorkerFactory_Factory create(
      Provider<SportActivitySyncWorker.Factory> syncSyncWorkerFactoryProvider,
      Provider<SportActivityClearPendingWorker.Factory> clearPendingWorkerFactoryProvider,
      Provider<SportActivityGetSyncWorker.Factory> sportsGetSyncWorkerFactoryProvider) {
    return new SportActivityWorkerFactory_Factory(syncSyncWorkerFactoryProvider, clearPendingWorkerFactoryProvider, sportsGetSyncWorkerFactoryProvider);
  }

  public static SportActivityWorkerFactory newInstance(SportActivitySyncWorker.Factory syncSyncWorkerFactory,
      SportActivityClearPendingWorker.Factory clearPendingWorkerFactory,
      SportActivityGetSyncWorker.Factory sportsGetSyncWorkerFactory) {
    return new SportActivityWorkerFactory(syncSyncWorkerFactory, clearPendingWorkerFactory, sportsGetSyncWorkerFactory);
  }
}

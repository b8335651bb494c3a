/*
 * Generic Dagger factory for SyncWorkerFactory over any BaseSyncEntity type T. It holds providers
 * of the sync-worker factory and the clear-pending-worker factory for the same T. get resolves
 * both and passes them to newInstance, which calls the SyncWorkerFactory constructor in that
 * order. Unlike the Sport-specific factories, no get-sync worker factory is involved.
 */
package com.dradarel.workers;

import com.dradarel.data.network.BaseSyncEntity;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * T ties both providers to one entity type, so a sync factory for one entity cannot be paired with
 * a clear-pending factory for another.
 */
public final class SyncWorkerFactory_Factory<T extends BaseSyncEntity> implements Factory<SyncWorkerFactory<T>> {
  private final Provider<SyncWorker.Factory<T>> syncWorkerFactoryProvider;

  private final Provider<ClearPendingWorker.Factory<T>> clearPendingWorkerFactoryProvider;

  private SyncWorkerFactory_Factory(
      Provider<SyncWorker.Factory<T>> syncWorkerFactoryProvider,
      Provider<ClearPendingWorker.Factory<T>> clearPendingWorkerFactoryProvider) {
    this.syncWorkerFactoryProvider = syncWorkerFactoryProvider;
    this.clearPendingWorkerFactoryProvider = clearPendingWorkerFactoryProvider;
  }

  @Override
  public SyncWorkerFactory<T> get() {
    return newInstance(syncWorkerFactoryProvider.get(), clearPendingWorkerFactoryProvider.get());
  }

  public static <T extends BaseSyncEntity> SyncWorkerFactory_Factory<T> create(
      Provider<SyncWorker.Factory<T>> syncWorkerFactoryProvider,
      Provider<ClearPendingWorker.Factory<T>> clearPendingWorkerFactoryProvider) {
    return new SyncWorkerFactory_Factory<T>(syncWorkerFactoryProvider, clearPendingWorkerFactoryProvider);
  }

  public static <T extends BaseSyncEntity> SyncWorkerFactory<T> newInstance(
      SyncWorker.Factory<T> syncWorkerFactory, ClearPendingWorker.Factory<T> clearPendingWorkerFactory) {
    return new SyncWorkerFactory<T>(syncWorkerFactory, clearPendingWorkerFactory);
  }
}

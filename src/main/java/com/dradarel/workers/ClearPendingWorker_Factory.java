/*
 * Builds ClearPendingWorker instances for any BaseSyncEntity type by pairing the
 * WorkManager-supplied Context and WorkerParameters with a repository taken from a stored
 * provider. Callers obtain the factory through create, then call get once for each worker.
 */
package com.dradarel.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.dradarel.data.network.BaseSyncEntity;
import com.dradarel.repository.BaseSyncRepositoryImpl;

import dagger.internal.Provider;

public final class ClearPendingWorker_Factory<T extends BaseSyncEntity> {
  private final Provider<BaseSyncRepositoryImpl<T>> syncRepositoryProvider;

  private ClearPendingWorker_Factory(Provider<BaseSyncRepositoryImpl<T>> syncRepositoryProvider) {
    this.syncRepositoryProvider = syncRepositoryProvider;
  }

  /**
   * Asks the provider for a repository on every call, so whether workers share one repository
   * depends on how that provider is bound.
   */
  public ClearPendingWorker<T> get(Context appContext, WorkerParameters workerParams) {
    return newInstance(appContext, workerParams, syncRepositoryProvider.get());
  }

  public static <T extends BaseSyncEntity> ClearPendingWorker_Factory<T> create(
      Provider<BaseSyncRepositoryImpl<T>> syncRepositoryProvider) {
    return new ClearPendingWorker_Factory<T>(syncRepositoryProvider);
  }

  public static <T extends BaseSyncEntity> ClearPendingWorker<T> newInstance(Context appContext,
      WorkerParameters workerParams, BaseSyncRepositoryImpl<T> syncRepository) {
    return new ClearPendingWorker<T>(appContext, workerParams, syncRepository);
  }
}

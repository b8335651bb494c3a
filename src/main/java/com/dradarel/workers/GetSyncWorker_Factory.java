/*
 * Builds GetSyncWorker instances for any BaseSyncEntity type, combining the Context and
 * WorkerParameters passed to get with a repository pulled from the stored provider.
 */
package com.dradarel.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.dradarel.data.network.BaseSyncEntity;
import com.dradarel.repository.BaseSyncRepositoryImpl;

import dagger.internal.Provider;

public final class GetSyncWorker_Factory<T extends BaseSyncEntity> {
  private final Provider<BaseSyncRepositoryImpl<T>> syncRepositoryProvider;

  private GetSyncWorker_Factory(Provider<BaseSyncRepositoryImpl<T>> syncRepositoryProvider) {
    this.syncRepositoryProvider = syncRepositoryProvider;
  }

  public GetSyncWorker<T> get(Context appContext, WorkerParameters workerParams) {
    return newInstance(appContext, workerParams, syncRepositoryProvider.get());
  }

  public static <T extends BaseSyncEntity> GetSyncWorker_Factory<T> create(
      Provider<BaseSyncRepositoryImpl<T>> syncRepositoryProvider) {
    return new GetSyncWorker_Factory<T>(syncRepositoryProvider);
  }

  /**
   * Constructs the worker directly from a repository that is already resolved; get routes through
   * here after calling the provider, and callers that hold a repository can use it to skip the
   * provider.
   */
  public static <T extends BaseSyncEntity> GetSyncWorker<T> newInstance(Context appContext,
      WorkerParameters workerParams, BaseSyncRepositoryImpl<T> syncRepository) {
    return new GetSyncWorker<T>(appContext, workerParams, syncRepository);
  }
}

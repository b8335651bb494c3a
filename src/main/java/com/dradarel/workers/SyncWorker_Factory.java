/*
 * Generic builder for SyncWorker over any BaseSyncEntity type T. It combines the run-time Context
 * and WorkerParameters with a repository for T obtained from a Dagger provider. get resolves the
 * repository on each call and hands all three values to newInstance. SyncWorker_Factory_Impl calls
 * get on an instance of this class to carry out its own create.
 */
package com.dradarel.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.dradarel.data.network.BaseSyncEntity;
import com.dradarel.repository.BaseSyncRepositoryImpl;

import dagger.internal.Provider;

public final class SyncWorker_Factory<T extends BaseSyncEntity> {
  private final Provider<BaseSyncRepositoryImpl<T>> syncRepositoryProvider;

  private SyncWorker_Factory(Provider<BaseSyncRepositoryImpl<T>> syncRepositoryProvider) {
    this.syncRepositoryProvider = syncRepositoryProvider;
  }

  public SyncWorker<T> get(Context appContext, WorkerParameters workerParams) {
    return newInstance(appContext, workerParams, syncRepositoryProvider.get());
  }

  public static <T extends BaseSyncEntity> SyncWorker_Factory<T> create(
      Provider<BaseSyncRepositoryImpl<T>> syncRepositoryProvider) {
    return new SyncWorker_Factory<T>(syncRepositoryProvider);
  }

  public static <T extends BaseSyncEntity> SyncWorker<T> newInstance(Context appContext,
      WorkerParameters workerParams, BaseSyncRepositoryImpl<T> syncRepository) {
    return new SyncWorker<T>(appContext, workerParams, syncRepository);
  }
}

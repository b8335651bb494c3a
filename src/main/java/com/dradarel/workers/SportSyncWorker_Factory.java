/*
 * Builds SportSyncWorker instances from a Context and WorkerParameters supplied by the caller,
 * plus a Sport sync repository drawn from a Dagger provider. create only stores the provider. get
 * resolves the repository on each call and forwards all three values to newInstance, which can
 * also be called directly when a repository is already at hand.
 */
package com.dradarel.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.dradarel.data.network.Sport;
import com.dradarel.repository.BaseSyncRepositoryImpl;

import dagger.internal.Provider;

public final class SportSyncWorker_Factory {
  private final Provider<BaseSyncRepositoryImpl<Sport>> syncRepositoryProvider;

  private SportSyncWorker_Factory(Provider<BaseSyncRepositoryImpl<Sport>> syncRepositoryProvider) {
    this.syncRepositoryProvider = syncRepositoryProvider;
  }

  public SportSyncWorker get(Context appContext, WorkerParameters workerParams) {
    return newInstance(appContext, workerParams, syncRepositoryProvider.get());
  }

  public static SportSyncWorker_Factory create(
      Provider<BaseSyncRepositoryImpl<Sport>> syncRepositoryProvider) {
    return new SportSyncWorker_Factory(syncRepositoryProvider);
  }

  /**
   * Parameter order matches the SportSyncWorker constructor: context, then parameters, then
   * repository.
   */
  public static SportSyncWorker newInstance(Context appContext, WorkerParameters workerParams,
      BaseSyncRepositoryImpl<Sport> syncRepository) {
    return new SportSyncWorker(appContext, workerParams, syncRepository);
  }
}

/*
 * Builds SportClearPendingWorker instances from two run-time values, the Context and the
 * WorkerParameters, plus a Sport sync repository taken from Dagger. get takes the two run-time
 * values from its caller and pulls the repository from the held provider. It then hands all three
 * to newInstance.
 */
package com.dradarel.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.dradarel.data.network.Sport;
import com.dradarel.repository.BaseSyncRepositoryImpl;

import dagger.internal.Provider;

public final class SportClearPendingWorker_Factory {
  private final Provider<BaseSyncRepositoryImpl<Sport>> syncRepositoryProvider;

  private SportClearPendingWorker_Factory(
      Provider<BaseSyncRepositoryImpl<Sport>> syncRepositoryProvider) {
    this.syncRepositoryProvider = syncRepositoryProvider;
  }

  public SportClearPendingWorker get(Context appContext, WorkerParameters workerParams) {
    // The repository is resolved on each call, so each worker receives whatever the provider
    // yields at that moment.
    return newInstance(appContext, workerParams, syncRepositoryProvider.get());
  }

  public static SportClearPendingWorker_Factory create(
      Provider<BaseSyncRepositoryImpl<Sport>> syncRepositoryProvider) {
    return new SportClearPendingWorker_Factory(syncRepositoryProvider);
  }

  public static SportClearPendingWorker newInstance(Context appContext, WorkerParameters workerParams,
      BaseSyncRepositoryImpl<Sport> syncRepository) {
    return new SportClearPendingWorker(appContext, workerParams, syncRepository);
  }
}

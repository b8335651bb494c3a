/*
 * Produces MeasurementGetSyncWorker objects from a Context, WorkerParameters and a Measurement
 * repository, fetching the repository from the stored provider each time get is called.
 */
package com.dradarel.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.dradarel.data.network.Measurement;
import com.dradarel.repository.BaseSyncRepositoryImpl;

import dagger.internal.Provider;

public final class MeasurementGetSyncWorker_Factory {
  private final Provider<BaseSyncRepositoryImpl<Measurement>> syncRepositoryProvider;

  private MeasurementGetSyncWorker_Factory(
      Provider<BaseSyncRepositoryImpl<Measurement>> syncRepositoryProvider) {
    this.syncRepositoryProvider = syncRepositoryProvider;
  }

  public MeasurementGetSyncWorker get(Context appContext, WorkerParameters workerParams) {
    return newInstance(appContext, workerParams, syncRepositoryProvider.get());
  }

  public static MeasurementGetSyncWorker_Factory create(
      Provider<BaseSyncRepositoryImpl<Measurement>> syncRepositoryProvider) {
    return new MeasurementGetSyncWorker_Factory(syncRepositoryProvider);
  }

  /**
   * Builds the worker from a repository that is already in hand; get supplies one from the
   * provider, so both paths build the same kind of worker when given the same repository.
   */
  public static MeasurementGetSyncWorker newInstance(Context appContext,
      WorkerParameters workerParams, BaseSyncRepositoryImpl<Measurement> syncRepository) {
    return new MeasurementGetSyncWorker(appContext, workerParams, syncRepository);
  }
}

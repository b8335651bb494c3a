/*
 * Creates MeasurementSyncWorker objects from the Context and WorkerParameters given to get, plus a
 * Measurement repository fetched from the held provider during that same call.
 */
package com.dradarel.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.dradarel.data.network.Measurement;
import com.dradarel.repository.BaseSyncRepositoryImpl;

import dagger.internal.Provider;

public final class MeasurementSyncWorker_Factory {
  private final Provider<BaseSyncRepositoryImpl<Measurement>> syncRepositoryProvider;

  private MeasurementSyncWorker_Factory(
      Provider<BaseSyncRepositoryImpl<Measurement>> syncRepositoryProvider) {
    this.syncRepositoryProvider = syncRepositoryProvider;
  }

  /**
   * No checking happens here; whatever the provider returns, including null, is passed straight
   * into the worker's constructor.
   */
  public MeasurementSyncWorker get(Context appContext, WorkerParameters workerParams) {
    return newInstance(appContext, workerParams, syncRepositoryProvider.get());
  }

  public static MeasurementSyncWorker_Factory create(
      Provider<BaseSyncRepositoryImpl<Measurement>> syncRepositoryProvider) {
    return new MeasurementSyncWorker_Factory(syncRepositoryProvider);
  }

  public static MeasurementSyncWorker newInstance(Context appContext,
      WorkerParameters workerParams, BaseSyncRepositoryImpl<Measurement> syncRepository) {
    return new MeasurementSyncWorker(appContext, workerParams, syncRepository);
  }
}

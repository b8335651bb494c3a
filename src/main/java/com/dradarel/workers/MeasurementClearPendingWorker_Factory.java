/*
 * Creates MeasurementClearPendingWorker objects, each built from the caller's Context and
 * WorkerParameters plus a Measurement repository obtained from the held provider when the worker
 * is created.
 */
package com.dradarel.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.dradarel.data.network.Measurement;
import com.dradarel.repository.BaseSyncRepositoryImpl;

import dagger.internal.Provider;

public final class MeasurementClearPendingWorker_Factory {
  private final Provider<BaseSyncRepositoryImpl<Measurement>> syncRepositoryProvider;

  /**
   * Private, so instances come only from create.
   */
  private MeasurementClearPendingWorker_Factory(
      Provider<BaseSyncRepositoryImpl<Measurement>> syncRepositoryProvider) {
    this.syncRepositoryProvider = syncRepositoryProvider;
  }

  /**
   * The provider is queried on every call rather than once in the constructor, so each worker
   * receives whatever the binding yields at that moment.
   */
  public MeasurementClearPendingWorker get(Context appContext, WorkerParameters workerParams) {
    return newInstance(appContext, workerParams, syncRepositoryProvider.get());
  }

  public static MeasurementClearPendingWorker_Factory create(
      Provider<BaseSyncRepositoryImpl<Measurement>> syncRepositoryProvider) {
    return new MeasurementClearPendingWorker_Factory(syncRepositoryProvider);
  }

  public static MeasurementClearPendingWorker newInstance(Context appContext,
      WorkerParameters workerParams, BaseSyncRepositoryImpl<Measurement> syncRepository) {
    return new MeasurementClearPendingWorker(appContext, workerParams, syncRepository);
  }
}

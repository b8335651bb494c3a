/*
 * Builds SportsGetSyncWorker instances by combining the Context and WorkerParameters supplied at
 * creation time with a Sport sync repository from a Dagger provider. get resolves the repository
 * and delegates to newInstance. newInstance passes the three values to the worker constructor
 * unchanged.
 */
package com.dradarel.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.dradarel.data.network.Sport;
import com.dradarel.repository.BaseSyncRepositoryImpl;

import dagger.internal.Provider;

public final class SportsGetSyncWorker_Factory {
  private final Provider<BaseSyncRepositoryImpl<Sport>> syncRepositoryProvider;

  private SportsGetSyncWorker_Factory(
      Provider<BaseSyncRepositoryImpl<Sport>> syncRepositoryProvider) {
    this.syncRepositoryProvider = syncRepositoryProvider;
  }

  public SportsGetSyncWorker get(Context appContext, WorkerParameters workerParams) {
    // The provider is queried once per get, so two workers made one after the other each request
    // their own repository reference.
    return newInstance(appContext, workerParams, syncRepositoryProvider.get());
  }

  public static SportsGetSyncWorker_Factory create(
      Provider<BaseSyncRepositoryImpl<Sport>> syncRepositoryProvider) {
    return new SportsGetSyncWorker_Factory(syncRepositoryProvider);
  }

  public static SportsGetSyncWorker newInstance(Context appContext, WorkerParameters workerParams,
      BaseSyncRepositoryImpl<Sport> syncRepository) {
    return new SportsGetSyncWorker(appContext, workerParams, syncRepository);
  }
}

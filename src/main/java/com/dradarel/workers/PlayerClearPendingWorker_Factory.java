/*
 * Creates PlayerClearPendingWorker objects, joining the Context and WorkerParameters passed to get
 * with a Player repository obtained from the stored provider on each call.
 */
package com.dradarel.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.dradarel.data.network.Player;
import com.dradarel.repository.BaseSyncRepositoryImpl;

import dagger.internal.Provider;

public final class PlayerClearPendingWorker_Factory {
  private final Provider<BaseSyncRepositoryImpl<Player>> syncRepositoryProvider;

  private PlayerClearPendingWorker_Factory(
      Provider<BaseSyncRepositoryImpl<Player>> syncRepositoryProvider) {
    this.syncRepositoryProvider = syncRepositoryProvider;
  }

  public PlayerClearPendingWorker get(Context appContext, WorkerParameters workerParams) {
    return newInstance(appContext, workerParams, syncRepositoryProvider.get());
  }

  public static PlayerClearPendingWorker_Factory create(
      Provider<BaseSyncRepositoryImpl<Player>> syncRepositoryProvider) {
    return new PlayerClearPendingWorker_Factory(syncRepositoryProvider);
  }

  /**
   * Builds the worker directly and is used by get once the repository is resolved; callers that
   * already hold a repository can call it without going through the provider.
   */
  public static PlayerClearPendingWorker newInstance(Context appContext,
      WorkerParameters workerParams, BaseSyncRepositoryImpl<Player> syncRepository) {
    return new PlayerClearPendingWorker(appContext, workerParams, syncRepository);
  }
}

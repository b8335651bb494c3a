/*
 * Builds PlayerGetSyncWorker objects from the supplied Context and WorkerParameters, plus a Player
 * repository that get fetches from the stored provider.
 */
package com.dradarel.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.dradarel.data.network.Player;
import com.dradarel.repository.BaseSyncRepositoryImpl;

import dagger.internal.Provider;

public final class PlayerGetSyncWorker_Factory {
  private final Provider<BaseSyncRepositoryImpl<Player>> syncRepositoryProvider;

  private PlayerGetSyncWorker_Factory(
      Provider<BaseSyncRepositoryImpl<Player>> syncRepositoryProvider) {
    this.syncRepositoryProvider = syncRepositoryProvider;
  }

  /**
   * Because the provider is consulted on each call, a provider bound to one instance makes all
   * workers share one repository, while a provider that creates a new object on each get gives
   * every worker its own.
   */
  public PlayerGetSyncWorker get(Context appContext, WorkerParameters workerParams) {
    return newInstance(appContext, workerParams, syncRepositoryProvider.get());
  }

  public static PlayerGetSyncWorker_Factory create(
      Provider<BaseSyncRepositoryImpl<Player>> syncRepositoryProvider) {
    return new PlayerGetSyncWorker_Factory(syncRepositoryProvider);
  }

  public static PlayerGetSyncWorker newInstance(Context appContext, WorkerParameters workerParams,
      BaseSyncRepositoryImpl<Player> syncRepository) {
    return new PlayerGetSyncWorker(appContext, workerParams, syncRepository);
  }
}

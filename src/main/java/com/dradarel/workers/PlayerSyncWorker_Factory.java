/*
 * Creates PlayerSyncWorker objects by pairing the Context and WorkerParameters from get with a
 * Player repository fetched from the held provider at that moment.
 */
package com.dradarel.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.dradarel.data.network.Player;
import com.dradarel.repository.BaseSyncRepositoryImpl;

import dagger.internal.Provider;

public final class PlayerSyncWorker_Factory {
  private final Provider<BaseSyncRepositoryImpl<Player>> syncRepositoryProvider;

  private PlayerSyncWorker_Factory(
      Provider<BaseSyncRepositoryImpl<Player>> syncRepositoryProvider) {
    this.syncRepositoryProvider = syncRepositoryProvider;
  }

  public PlayerSyncWorker get(Context appContext, WorkerParameters workerParams) {
    return newInstance(appContext, workerParams, syncRepositoryProvider.get());
  }

  /**
   * The constructor is private, so this is the only way to obtain the factory; the provider is
   * stored here and not called until get runs.
   */
  public static PlayerSyncWorker_Factory create(
      Provider<BaseSyncRepositoryImpl<Player>> syncRepositoryProvider) {
    return new PlayerSyncWorker_Factory(syncRepositoryProvider);
  }

  public static PlayerSyncWorker newInstance(Context appContext, WorkerParameters workerParams,
      BaseSyncRepositoryImpl<Player> syncRepository) {
    return new PlayerSyncWorker(appContext, workerParams, syncRepository);
  }
}

/*
 * Adapts a SyncWorker_Factory for Player to the PlayerSyncWorker.Factory interface; each create
 * forwards the Context and WorkerParameters and returns the SyncWorker<Player> the delegate
 * builds.
 */
package com.dradarel.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.dradarel.data.network.BaseSyncEntity;
import com.dradarel.data.network.Player;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class PlayerSyncWorker_Factory_Impl implements PlayerSyncWorker.Factory {
  private final SyncWorker_Factory<Player> delegateFactory;

  PlayerSyncWorker_Factory_Impl(SyncWorker_Factory<Player> delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SyncWorker<Player> create(Context appContext, WorkerParameters params) {
    return delegateFactory.get(appContext, params);
  }

  /**
   * Wraps one new adapter in an InstanceFactory so every get on the returned provider gives back
   * that same object; the companion method below differs only in its Provider type.
   */
  public static <T extends BaseSyncEntity> Provider<PlayerSyncWorker.Factory> create(
      SyncWorker_Factory<Player> delegateFactory) {
    return InstanceFactory.create(new PlayerSyncWorker_Factory_Impl(delegateFactory));
  }

  public static <T extends BaseSyncEntity> dagger.internal.Provider<PlayerSyncWorker.Factory> createFactoryProvider(
      SyncWorker_Factory<Player> delegateFactory) {
    return InstanceFactory.create(new PlayerSyncWorker_Factory_Impl(delegateFactory));
  }
}

/*
 * Adapts GetSyncWorker_Factory for Player to the PlayerGetSyncWorker.Factory interface, so
 * requesting a worker needs only a Context and WorkerParameters and yields a
 * GetSyncWorker<Player>.
 */
package com.dradarel.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.dradarel.data.network.BaseSyncEntity;
import com.dradarel.data.network.Player;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class PlayerGetSyncWorker_Factory_Impl implements PlayerGetSyncWorker.Factory {
  private final GetSyncWorker_Factory<Player> delegateFactory;

  PlayerGetSyncWorker_Factory_Impl(GetSyncWorker_Factory<Player> delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * Forwards the arguments unchanged; the repository is resolved inside the delegate's get.
   */
  @Override
  public GetSyncWorker<Player> create(Context appContext, WorkerParameters params) {
    return delegateFactory.get(appContext, params);
  }

  /**
   * The returned provider wraps this one adapter and returns it on every get;
   * createFactoryProvider builds the same thing typed as the Dagger-internal Provider.
   */
  public static <T extends BaseSyncEntity> Provider<PlayerGetSyncWorker.Factory> create(
      GetSyncWorker_Factory<Player> delegateFactory) {
    return InstanceFactory.create(new PlayerGetSyncWorker_Factory_Impl(delegateFactory));
  }

  public static <T extends BaseSyncEntity> dagger.internal.Provider<PlayerGetSyncWorker.Factory> createFactoryProvider(
      GetSyncWorker_Factory<Player> delegateFactory) {
    return InstanceFactory.create(new PlayerGetSyncWorker_Factory_Impl(delegateFactory));
  }
}

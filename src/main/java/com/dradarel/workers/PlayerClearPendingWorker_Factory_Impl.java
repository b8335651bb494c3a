/*
 * Implements PlayerClearPendingWorker.Factory by forwarding to a ClearPendingWorker_Factory for
 * Player, so create returns a ClearPendingWorker<Player> built by that delegate rather than a
 * PlayerClearPendingWorker.
 */
package com.dradarel.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.dradarel.data.network.BaseSyncEntity;
import com.dradarel.data.network.Player;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class PlayerClearPendingWorker_Factory_Impl implements PlayerClearPendingWorker.Factory {
  private final ClearPendingWorker_Factory<Player> delegateFactory;

  PlayerClearPendingWorker_Factory_Impl(ClearPendingWorker_Factory<Player> delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ClearPendingWorker<Player> create(Context appContext, WorkerParameters params) {
    return delegateFactory.get(appContext, params);
  }

  /**
   * Both static methods wrap one new adapter in an InstanceFactory, whose get hands back that same
   * adapter every time; they differ only in the Provider type returned.
   */
  public static <T extends BaseSyncEntity> Provider<PlayerClearPendingWorker.Factory> create(
      ClearPendingWorker_Factory<Player> delegateFactory) {
    return InstanceFactory.create(new PlayerClearPendingWorker_Factory_Impl(delegateFactory));
  }

  public static <T extends BaseSyncEntity> dagger.internal.Provider<PlayerClearPendingWorker.Factory> createFactoryProvider(
      ClearPendingWorker_Factory<Player> delegateFactory) {
    return InstanceFactory.create(new PlayerClearPendingWorker_Factory_Impl(delegateFactory));
  }
}

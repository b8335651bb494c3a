/*
 * Adapts a ClearPendingWorker_Factory for Sport to the SportClearPendingWorker.Factory interface
 * by forwarding create calls to the delegate's get. The two static methods each wrap a new adapter
 * in an InstanceFactory, typed as either a javax.inject or a dagger.internal Provider. That
 * provider then returns the same wrapped adapter on every get.
 */
package com.dradarel.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.dradarel.data.network.BaseSyncEntity;
import com.dradarel.data.network.Sport;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class SportClearPendingWorker_Factory_Impl implements SportClearPendingWorker.Factory {
  private final ClearPendingWorker_Factory<Sport> delegateFactory;

  SportClearPendingWorker_Factory_Impl(ClearPendingWorker_Factory<Sport> delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ClearPendingWorker<Sport> create(Context appContext, WorkerParameters params) {
    return delegateFactory.get(appContext, params);
  }

  public static <T extends BaseSyncEntity> Provider<SportClearPendingWorker.Factory> create(ClearPendingWorker_Factory<Sport> delegateFactory) {
    return InstanceFactory.create(new SportClearPendingWorker_Factory_Impl(delegateFactory));
  }

  /**
   * Each call builds its own adapter, so this method and create return distinct adapters over the
   * same delegate.
   */
  public static <T extends BaseSyncEntity> dagger.internal.Provider<SportClearPendingWorker.Factory> createFactoryProvider(ClearPendingWorker_Factory<Sport> delegateFactory) {
    return InstanceFactory.create(new SportClearPendingWorker_Factory_Impl(delegateFactory));
  }
}

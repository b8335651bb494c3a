/*
 * Adapts ClearPendingWorker_Factory to the ClearPendingWorker.Factory interface, so a worker can
 * be requested with only a Context and WorkerParameters while the repository comes from the
 * wrapped factory.
 */
package com.dradarel.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.dradarel.data.network.BaseSyncEntity;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ClearPendingWorker_Factory_Impl<T extends BaseSyncEntity> implements ClearPendingWorker.Factory<T> {
  private final ClearPendingWorker_Factory<T> delegateFactory;

  ClearPendingWorker_Factory_Impl(ClearPendingWorker_Factory<T> delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ClearPendingWorker<T> create(Context appContext, WorkerParameters params) {
    return delegateFactory.get(appContext, params);
  }

  /**
   * Wraps one new adapter in an InstanceFactory, whose get returns that same adapter each time;
   * createFactoryProvider does the same but returns the Dagger-internal Provider type.
   */
  public static <T extends BaseSyncEntity> Provider<ClearPendingWorker.Factory<T>> create(
      ClearPendingWorker_Factory<T> delegateFactory) {
    return InstanceFactory.create(new ClearPendingWorker_Factory_Impl<T>(delegateFactory));
  }

  public static <T extends BaseSyncEntity> dagger.internal.Provider<ClearPendingWorker.Factory<T>> createFactoryProvider(
      ClearPendingWorker_Factory<T> delegateFactory) {
    return InstanceFactory.create(new ClearPendingWorker_Factory_Impl<T>(delegateFactory));
  }
}

/*
 * Implements the generic SyncWorker.Factory interface by forwarding each create call to a
 * SyncWorker_Factory for the same T, which adds the repository. The static create and
 * createFactoryProvider each wrap a new adapter in an InstanceFactory, so the returned provider
 * yields that one adapter. The two methods differ only in returning a javax.inject or a
 * dagger.internal Provider.
 */
package com.dradarel.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.dradarel.data.network.BaseSyncEntity;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class SyncWorker_Factory_Impl<T extends BaseSyncEntity> implements SyncWorker.Factory<T> {
  private final SyncWorker_Factory<T> delegateFactory;

  SyncWorker_Factory_Impl(SyncWorker_Factory<T> delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SyncWorker<T> create(Context appContext, WorkerParameters params) {
    return delegateFactory.get(appContext, params);
  }

  public static <T extends BaseSyncEntity> Provider<SyncWorker.Factory<T>> create(
      SyncWorker_Factory<T> delegateFactory) {
    return InstanceFactory.create(new SyncWorker_Factory_Impl<T>(delegateFactory));
  }

  public static <T extends BaseSyncEntity> dagger.internal.Provider<SyncWorker.Factory<T>> createFactoryProvider(
      SyncWorker_Factory<T> delegateFactory) {
    return InstanceFactory.create(new SyncWorker_Factory_Impl<T>(delegateFactory));
  }
}

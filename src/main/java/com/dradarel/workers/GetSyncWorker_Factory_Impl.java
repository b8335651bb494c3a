/*
 * Exposes GetSyncWorker_Factory through the GetSyncWorker.Factory interface, forwarding each
 * create call to the wrapped factory's get so callers supply only a Context and WorkerParameters.
 */
package com.dradarel.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.dradarel.data.network.BaseSyncEntity;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class GetSyncWorker_Factory_Impl<T extends BaseSyncEntity> implements GetSyncWorker.Factory<T> {
  private final GetSyncWorker_Factory<T> delegateFactory;

  GetSyncWorker_Factory_Impl(GetSyncWorker_Factory<T> delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public GetSyncWorker<T> create(Context appContext, WorkerParameters params) {
    return delegateFactory.get(appContext, params);
  }

  /**
   * The returned provider holds the single adapter built here and hands back that same object on
   * every get; the constructor is package-private, so outside the package these methods are the
   * way to obtain one.
   */
  public static <T extends BaseSyncEntity> Provider<GetSyncWorker.Factory<T>> create(
      GetSyncWorker_Factory<T> delegateFactory) {
    return InstanceFactory.create(new GetSyncWorker_Factory_Impl<T>(delegateFactory));
  }

  public static <T extends BaseSyncEntity> dagger.internal.Provider<GetSyncWorker.Factory<T>> createFactoryProvider(
      GetSyncWorker_Factory<T> delegateFactory) {
    return InstanceFactory.create(new GetSyncWorker_Factory_Impl<T>(delegateFactory));
  }
}

/*
 * Fits a GetSyncWorker_Factory for Sport to the SportsGetSyncWorker.Factory interface. Its create
 * forwards the context and parameters to the delegate's get and returns the resulting
 * GetSyncWorker. The static create and createFactoryProvider each wrap one new adapter in an
 * InstanceFactory, so that provider returns the same adapter on every get. The two methods differ
 * only in the Provider type they return.
 */
package com.dradarel.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.dradarel.data.network.BaseSyncEntity;
import com.dradarel.data.network.Sport;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class SportsGetSyncWorker_Factory_Impl implements SportsGetSyncWorker.Factory {
  private final GetSyncWorker_Factory<Sport> delegateFactory;

  SportsGetSyncWorker_Factory_Impl(GetSyncWorker_Factory<Sport> delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public GetSyncWorker<Sport> create(Context appContext, WorkerParameters params) {
    return delegateFactory.get(appContext, params);
  }

  public static <T extends BaseSyncEntity> Provider<SportsGetSyncWorker.Factory> create(GetSyncWorker_Factory<Sport> delegateFactory) {
    return InstanceFactory.create(new SportsGetSyncWorker_Factory_Impl(delegateFactory));
  }

  public static <T extends BaseSyncEntity> dagger.internal.Provider<SportsGetSyncWorker.Factory> createFactoryProvider(GetSyncWorker_Factory<Sport> delegateFactory) {
    return InstanceFactory.create(new SportsGetSyncWorker_Factory_Impl(delegateFactory));
  }
}

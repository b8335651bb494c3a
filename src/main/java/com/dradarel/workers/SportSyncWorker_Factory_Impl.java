/*
 * Exposes a SyncWorker_Factory for Sport through the SportSyncWorker.Factory interface. The
 * interface's create forwards the context and parameters to the delegate's get, which supplies the
 * repository. Both static methods put one new adapter into an InstanceFactory and differ only in
 * whether the result is typed as a javax.inject or a dagger.internal Provider.
 */
package com.dradarel.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.dradarel.data.network.BaseSyncEntity;
import com.dradarel.data.network.Sport;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class SportSyncWorker_Factory_Impl implements SportSyncWorker.Factory {
  private final SyncWorker_Factory<Sport> delegateFactory;

  SportSyncWorker_Factory_Impl(SyncWorker_Factory<Sport> delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SyncWorker<Sport> create(Context appContext, WorkerParameters params) {
    return delegateFactory.get(appContext, params);
  }

  public static <T extends BaseSyncEntity> Provider<SportSyncWorker.Factory> create(SyncWorker_Factory<Sport> delegateFactory) {
    return InstanceFactory.create(new SportSyncWorker_Factory_Impl(delegateFactory));
  }

  public static <T extends BaseSyncEntity> dagger.internal.Provider<SportSyncWorker.Factory> createFactoryProvider(SyncWorker_Factory<Sport> delegateFactory) {
    return InstanceFactory.create(new SportSyncWorker_Factory_Impl(delegateFactory));
  }
}

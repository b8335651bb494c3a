/*
 * Adapts a SyncWorker_Factory for Measurement to the MeasurementSyncWorker.Factory interface,
 * forwarding each create call so the worker returned is a SyncWorker<Measurement> built by that
 * delegate.
 */
package com.dradarel.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.dradarel.data.network.BaseSyncEntity;
import com.dradarel.data.network.Measurement;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class MeasurementSyncWorker_Factory_Impl implements MeasurementSyncWorker.Factory {
  private final SyncWorker_Factory<Measurement> delegateFactory;

  MeasurementSyncWorker_Factory_Impl(SyncWorker_Factory<Measurement> delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SyncWorker<Measurement> create(Context appContext, WorkerParameters params) {
    return delegateFactory.get(appContext, params);
  }

  /**
   * Wraps one adapter in an InstanceFactory so every get on the returned provider yields that same
   * object; createFactoryProvider below does the same with the Dagger-internal Provider type.
   */
  public static <T extends BaseSyncEntity> Provider<MeasurementSyncWorker.Factory> create(
      SyncWorker_Factory<Measurement> delegateFactory) {
    return InstanceFactory.create(new MeasurementSyncWorker_Factory_Impl(delegateFactory));
  }

  public static <T extends BaseSyncEntity> dagger.internal.Provider<MeasurementSyncWorker.Factory> createFactoryProvider(
      SyncWorker_Factory<Measurement> delegateFactory) {
    return InstanceFactory.create(new MeasurementSyncWorker_Factory_Impl(delegateFactory));
  }
}

/*
 * Serves as the MeasurementGetSyncWorker.Factory implementation by delegating to a
 * GetSyncWorker_Factory for Measurement, so create yields a GetSyncWorker<Measurement> whose
 * repository comes from that delegate.
 */
package com.dradarel.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.dradarel.data.network.BaseSyncEntity;
import com.dradarel.data.network.Measurement;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class MeasurementGetSyncWorker_Factory_Impl implements MeasurementGetSyncWorker.Factory {
  private final GetSyncWorker_Factory<Measurement> delegateFactory;

  MeasurementGetSyncWorker_Factory_Impl(GetSyncWorker_Factory<Measurement> delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public GetSyncWorker<Measurement> create(Context appContext, WorkerParameters params) {
    return delegateFactory.get(appContext, params);
  }

  /**
   * The provider returned here holds this single adapter and gives back the same object on every
   * get, so all callers share one adapter and, through it, one delegate factory.
   */
  public static <T extends BaseSyncEntity> Provider<MeasurementGetSyncWorker.Factory> create(
      GetSyncWorker_Factory<Measurement> delegateFactory) {
    return InstanceFactory.create(new MeasurementGetSyncWorker_Factory_Impl(delegateFactory));
  }

  public static <T extends BaseSyncEntity> dagger.internal.Provider<MeasurementGetSyncWorker.Factory> createFactoryProvider(
      GetSyncWorker_Factory<Measurement> delegateFactory) {
    return InstanceFactory.create(new MeasurementGetSyncWorker_Factory_Impl(delegateFactory));
  }
}

/*
 * Implements MeasurementClearPendingWorker.Factory by forwarding to a ClearPendingWorker_Factory
 * typed to Measurement, so the worker it returns is a ClearPendingWorker<Measurement> built by
 * that delegate rather than by MeasurementClearPendingWorker_Factory.
 */
package com.dradarel.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.dradarel.data.network.BaseSyncEntity;
import com.dradarel.data.network.Measurement;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class MeasurementClearPendingWorker_Factory_Impl implements MeasurementClearPendingWorker.Factory {
  private final ClearPendingWorker_Factory<Measurement> delegateFactory;

  MeasurementClearPendingWorker_Factory_Impl(
      ClearPendingWorker_Factory<Measurement> delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * This narrower return type compiles only because the interface's declared result is the same
   * as, or a supertype of, ClearPendingWorker<Measurement>.
   */
  @Override
  public ClearPendingWorker<Measurement> create(Context appContext, WorkerParameters params) {
    return delegateFactory.get(appContext, params);
  }

  /**
   * Both static methods wrap one new adapter in an InstanceFactory that returns it on every get;
   * they differ only in which Provider type they expose.
   */
  public static <T extends BaseSyncEntity> Provider<MeasurementClearPendingWorker.Factory> create(
      ClearPendingWorker_Factory<Measurement> delegateFactory) {
    return InstanceFactory.create(new MeasurementClearPendingWorker_Factory_Impl(delegateFactory));
  }

  public static <T extends BaseSyncEntity> dagger.internal.Provider<MeasurementClearPendingWorker.Factory> createFactoryProvider(
      ClearPendingWorker_Factory<Measurement> delegateFactory) {
    return InstanceFactory.create(new MeasurementClearPendingWorker_Factory_Impl(delegateFactory));
  }
}

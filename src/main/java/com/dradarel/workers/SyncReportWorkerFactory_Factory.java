/*
 * Builds a SyncReportWorkerFactory around a single Syncer. get resolves the Syncer from the stored
 * provider when it is called and passes it to newInstance. Each get therefore makes a new factory
 * holding whichever Syncer the provider returns.
 */
package com.dradarel.workers;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SyncReportWorkerFactory_Factory implements Factory<SyncReportWorkerFactory> {
  private final Provider<Syncer> syncerProvider;

  private SyncReportWorkerFactory_Factory(Provider<Syncer> syncerProvider) {
    this.syncerProvider = syncerProvider;
  }

  @Override
  public SyncReportWorkerFactory get() {
    return newInstance(syncerProvider.get());
  }

  public static SyncReportWorkerFactory_Factory create(Provider<Syncer> syncerProvider) {
    return new SyncReportWorkerFactory_Factory(syncerProvider);
  }

  public static SyncReportWorkerFactory newInstance(Syncer syncer) {
    return new SyncReportWorkerFactory(syncer);
  }
}

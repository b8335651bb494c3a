/*
 * Creates an AVClubWorkerFactory from a MeasurementRepository and a SessionRepository. get()
 * resolves both providers and then delegates to newInstance(), which runs the constructor. Both
 * repositories are read at construction time, so the worker factory receives whatever instances
 * the providers return at that moment.
 */
package com.dradarel.home.ui;

import com.dradarel.home.domain.repository.MeasurementRepository;
import com.dradarel.home.domain.repository.SessionRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AVClubWorkerFactory_Factory implements Factory<AVClubWorkerFactory> {
  private final Provider<MeasurementRepository> measurementRepositoryProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private AVClubWorkerFactory_Factory(Provider<MeasurementRepository> measurementRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.measurementRepositoryProvider = measurementRepositoryProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public AVClubWorkerFactory get() {
    // The measurement repository is resolved first and then the session repository, matching the
    // constructor parameter order.
    return newInstance(measurementRepositoryProvider.get(), sessionRepositoryProvider.get());
  }

  public static AVClubWorkerFactory_Factory create(
      Provider<MeasurementRepository> measurementRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new AVClubWorkerFactory_Factory(measurementRepositoryProvider, sessionRepositoryProvider);
  }

  /**
   * Bypasses the providers for callers that already have both repositories.
   */
  public static AVClubWorkerFactory newInstance(MeasurementRepository measurementRepository,
      SessionRepository sessionRepository) {
    return new AVClubWorkerFactory(measurementRepository, sessionRepository);
  }
}

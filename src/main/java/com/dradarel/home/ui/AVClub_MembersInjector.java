/*
 * Fills the measurementRepository and sessionRepository fields of an AVClub that already exists,
 * instead of constructing one. injectMembers() resolves both providers and then delegates to the
 * two static setters, which assign the fields directly. For that direct assignment to compile from
 * this package, both fields on AVClub must be visible here and not private.
 */
package com.dradarel.home.ui;

import com.dradarel.home.domain.repository.MeasurementRepository;
import com.dradarel.home.domain.repository.SessionRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class AVClub_MembersInjector implements MembersInjector<AVClub> {
  private final Provider<MeasurementRepository> measurementRepositoryProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private AVClub_MembersInjector(
      Provider<MeasurementRepository> measurementRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.measurementRepositoryProvider = measurementRepositoryProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  public static MembersInjector<AVClub> create(
      Provider<MeasurementRepository> measurementRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new AVClub_MembersInjector(measurementRepositoryProvider, sessionRepositoryProvider);
  }

  @Override
  public void injectMembers(AVClub instance) {
    // The measurement repository is set before the session repository; each setter can also be
    // called on its own to set a single field.
    injectMeasurementRepository(instance, measurementRepositoryProvider.get());
    injectSessionRepository(instance, sessionRepositoryProvider.get());
  }

  public static void injectMeasurementRepository(AVClub instance,
      MeasurementRepository measurementRepository) {
    // Overwrites any value already in the field, so calling injectMembers twice replaces both
    // repositories.
    instance.measurementRepository = measurementRepository;
  }

  public static void injectSessionRepository(AVClub instance, SessionRepository sessionRepository) {
    instance.sessionRepository = sessionRepository;
  }
}

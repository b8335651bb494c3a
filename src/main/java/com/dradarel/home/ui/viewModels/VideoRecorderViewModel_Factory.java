/*
 * Builds VideoRecorderViewModel objects from three providers: sign-in, measurement and session
 * repositories. create stores them in a new factory. Each get call resolves the three in that
 * order and passes them to newInstance, which calls the constructor. newInstance can also be
 * called directly with ready repositories.
 */
package com.dradarel.home.ui.viewModels;

import com.dradarel.home.domain.repository.MeasurementRepository;
import com.dradarel.home.domain.repository.SessionRepository;
import com.dradarel.repository.SignInRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VideoRecorderViewModel_Factory implements Factory<VideoRecorderViewModel> {
  // Providers are held, not repositories, so each lookup happens at get time rather than at create
  // time.
  private final Provider<SignInRepository> signInRepositoryProvider;

  private final Provider<MeasurementRepository> measurementRepositoryProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private VideoRecorderViewModel_Factory(Provider<SignInRepository> signInRepositoryProvider,
      Provider<MeasurementRepository> measurementRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.signInRepositoryProvider = signInRepositoryProvider;
    this.measurementRepositoryProvider = measurementRepositoryProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public VideoRecorderViewModel get() {
    // Evaluation runs left to right. A failure in an earlier provider skips the later ones and
    // builds nothing. Each call returns a new VideoRecorderViewModel.
    return newInstance(signInRepositoryProvider.get(), measurementRepositoryProvider.get(), sessionRepositoryProvider.get());
  }

  public static VideoRecorderViewModel_Factory create(
      Provider<SignInRepository> signInRepositoryProvider,
      Provider<MeasurementRepository> measurementRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    // Makes a new factory per call, and null providers are not checked until get dereferences
    // them.
    return new VideoRecorderViewModel_Factory(signInRepositoryProvider, measurementRepositoryProvider, sessionRepositoryProvider);
  }

  // Note that sign-in comes first and session last, which differs from the other factories. The
  // order must match this constructor, and the distinct types make a mismatch a compile error.
  public static VideoRecorderViewModel newInstance(SignInRepository signInRepository,
      MeasurementRepository measurementRepository, SessionRepository sessionRepository) {
    return new VideoRecorderViewModel(signInRepository, measurementRepository, sessionRepository);
  }
}

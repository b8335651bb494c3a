/*
 * Builds SessionViewModel objects from eight repository providers. create wraps the providers in a
 * new factory. Each get call resolves all eight in constructor order and hands them to
 * newInstance, which invokes the SessionViewModel constructor. Callers that already hold the
 * repositories can call newInstance directly, without going through providers.
 */
package com.dradarel.home.ui.viewModels;

import com.dradarel.home.domain.repository.MeasurementRepository;
import com.dradarel.home.domain.repository.SessionRepository;
import com.dradarel.repository.BroadcastRepository;
import com.dradarel.repository.NewSessionRepository;
import com.dradarel.repository.PartnersRepository;
import com.dradarel.repository.SignInRepository;
import com.dradarel.repository.SpeedCaptureRepository;
import com.dradarel.repository.SportActivityRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * The only state is the eight final providers, assigned once by the private constructor, so a
 * factory can be reused across many get calls.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SessionViewModel_Factory implements Factory<SessionViewModel> {
  // Keeping providers instead of repositories delays every lookup until get runs, rather than
  // doing it when create is called.
  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<SignInRepository> signInRepositoryProvider;

  private final Provider<MeasurementRepository> measurementRepositoryProvider;

  private final Provider<NewSessionRepository> newSessionRepositoryProvider;

  private final Provider<SpeedCaptureRepository> speedCaptureRepositoryProvider;

  private final Provider<SportActivityRepository> sportActivityRepositoryProvider;

  private final Provider<BroadcastRepository> broadcastRepositoryProvider;

  private final Provider<PartnersRepository> partnersRepositoryProvider;

  // Private, so instances are obtained only through create.
  private SessionViewModel_Factory(Provider<SessionRepository> sessionRepositoryProvider,
      Provider<SignInRepository> signInRepositoryProvider,
      Provider<MeasurementRepository> measurementRepositoryProvider,
      Provider<NewSessionRepository> newSessionRepositoryProvider,
      Provider<SpeedCaptureRepository> speedCaptureRepositoryProvider,
      Provider<SportActivityRepository> sportActivityRepositoryProvider,
      Provider<BroadcastRepository> broadcastRepositoryProvider,
      Provider<PartnersRepository> partnersRepositoryProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.signInRepositoryProvider = signInRepositoryProvider;
    this.measurementRepositoryProvider = measurementRepositoryProvider;
    this.newSessionRepositoryProvider = newSessionRepositoryProvider;
    this.speedCaptureRepositoryProvider = speedCaptureRepositoryProvider;
    this.sportActivityRepositoryProvider = sportActivityRepositoryProvider;
    this.broadcastRepositoryProvider = broadcastRepositoryProvider;
    this.partnersRepositoryProvider = partnersRepositoryProvider;
  }

  @Override
  public SessionViewModel get() {
    // Providers are queried left to right in parameter order. If one fails, the remaining ones are
    // skipped and the exception propagates without creating a view model. Each successful call
    // builds a new SessionViewModel. Whether the repositories inside are shared or new is decided
    // by the providers given to create.
    return newInstance(sessionRepositoryProvider.get(), signInRepositoryProvider.get(), measurementRepositoryProvider.get(), newSessionRepositoryProvider.get(), speedCaptureRepositoryProvider.get(), sportActivityRepositoryProvider.get(), broadcastRepositoryProvider.get(), partnersRepositoryProvider.get());
  }

  // Each call constructs a new factory. Null providers are not rejected here and would cause a
  // NullPointerException only when get is invoked.
  public static SessionViewModel_Factory create(
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<SignInRepository> signInRepositoryProvider,
      Provider<MeasurementRepository> measurementRepositoryProvider,
      Provider<NewSessionRepository> newSessionRepositoryProvider,
      Provider<SpeedCaptureRepository> speedCaptureRepositoryProvider,
      Provider<SportActivityRepository> sportActivityRepositoryProvider,
      Provider<BroadcastRepository> broadcastRepositoryProvider,
      Provider<PartnersRepository> partnersRepositoryProvider) {
    return new SessionViewModel_Factory(sessionRepositoryProvider, signInRepositoryProvider, measurementRepositoryProvider, newSessionRepositoryProvider, speedCaptureRepositoryProvider, sportActivityRepositoryProvider, broadcastRepositoryProvider, partnersRepositoryProvider);
  }

  // The argument order has to follow the SessionViewModel constructor. All eight types are
  // distinct, so passing them in the wrong order fails to compile instead of mixing repositories
  // up.
  public static SessionViewModel newInstance(SessionRepository sessionRepository,
      SignInRepository signInRepository, MeasurementRepository measurementRepository,
      NewSessionRepository newSessionRepository, SpeedCaptureRepository speedCaptureRepository,
      SportActivityRepository sportActivityRepository, BroadcastRepository broadcastRepository,
      PartnersRepository partnersRepository) {
    return new SessionViewModel(sessionRepository, signInRepository, measurementRepository, newSessionRepository, speedCaptureRepository, sportActivityRepository, broadcastRepository, partnersRepository);
  }
}

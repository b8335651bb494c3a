/*
 * Creates HistoryViewModel objects for Dagger from eight repository providers covering sign-in,
 * partners, broadcasts, sessions, players, measurements, sports and sport activities. create
 * stores the providers, get resolves all eight when called and passes them to newInstance, and
 * newInstance runs the constructor. The providers, fixed at construction, are the only state the
 * factory holds.
 */
package com.dradarel.home.ui.viewModels;

import com.dradarel.home.domain.repository.MeasurementRepository;
import com.dradarel.home.domain.repository.SessionRepository;
import com.dradarel.repository.BroadcastRepository;
import com.dradarel.repository.PartnersRepository;
import com.dradarel.repository.PlayerRepository;
import com.dradarel.repository.SignInRepository;
import com.dradarel.repository.SportActivityRepository;
import com.dradarel.repository.SportRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Fields keep providers rather than values, so each resolution is deferred to get; nothing is
 * cached in this class.
 */
public final class HistoryViewModel_Factory implements Factory<HistoryViewModel> {
  private final Provider<SignInRepository> signInRepositoryProvider;

  private final Provider<PartnersRepository> partnersRepositoryProvider;

  private final Provider<BroadcastRepository> broadcastRepositoryProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<PlayerRepository> playerRepositoryProvider;

  private final Provider<MeasurementRepository> measurementRepositoryProvider;

  private final Provider<SportRepository> sportRepositoryProvider;

  private final Provider<SportActivityRepository> sportActivityRepositoryProvider;

  /**
   * Reached only through create; the eight providers are taken as given, so a null provider throws
   * NullPointerException at the next get rather than here.
   */
  private HistoryViewModel_Factory(Provider<SignInRepository> signInRepositoryProvider,
      Provider<PartnersRepository> partnersRepositoryProvider,
      Provider<BroadcastRepository> broadcastRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<PlayerRepository> playerRepositoryProvider,
      Provider<MeasurementRepository> measurementRepositoryProvider,
      Provider<SportRepository> sportRepositoryProvider,
      Provider<SportActivityRepository> sportActivityRepositoryProvider) {
    this.signInRepositoryProvider = signInRepositoryProvider;
    this.partnersRepositoryProvider = partnersRepositoryProvider;
    this.broadcastRepositoryProvider = broadcastRepositoryProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.playerRepositoryProvider = playerRepositoryProvider;
    this.measurementRepositoryProvider = measurementRepositoryProvider;
    this.sportRepositoryProvider = sportRepositoryProvider;
    this.sportActivityRepositoryProvider = sportActivityRepositoryProvider;
  }

  @Override
  public HistoryViewModel get() {
    // All eight get calls run left to right before the constructor starts, so if any provider
    // throws, no HistoryViewModel is built; each successful call returns a new instance.
    return newInstance(signInRepositoryProvider.get(), partnersRepositoryProvider.get(), broadcastRepositoryProvider.get(), sessionRepositoryProvider.get(), playerRepositoryProvider.get(), measurementRepositoryProvider.get(), sportRepositoryProvider.get(), sportActivityRepositoryProvider.get());
  }

  public static HistoryViewModel_Factory create(
      Provider<SignInRepository> signInRepositoryProvider,
      Provider<PartnersRepository> partnersRepositoryProvider,
      Provider<BroadcastRepository> broadcastRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<PlayerRepository> playerRepositoryProvider,
      Provider<MeasurementRepository> measurementRepositoryProvider,
      Provider<SportRepository> sportRepositoryProvider,
      Provider<SportActivityRepository> sportActivityRepositoryProvider) {
    // Wraps the providers without resolving any of them, so creating the factory triggers no
    // dependency construction.
    return new HistoryViewModel_Factory(signInRepositoryProvider, partnersRepositoryProvider, broadcastRepositoryProvider, sessionRepositoryProvider, playerRepositoryProvider, measurementRepositoryProvider, sportRepositoryProvider, sportActivityRepositoryProvider);
  }

  /**
   * Constructor shortcut for callers holding resolved repositories; the parameter order mirrors
   * the HistoryViewModel constructor and must change with it.
   */
  public static HistoryViewModel newInstance(SignInRepository signInRepository,
      PartnersRepository partnersRepository, BroadcastRepository broadcastRepository,
      SessionRepository sessionRepository, PlayerRepository playerRepository,
      MeasurementRepository measurementRepository, SportRepository sportRepository,
      SportActivityRepository sportActivityRepository) {
    return new HistoryViewModel(signInRepository, partnersRepository, broadcastRepository, sessionRepository, playerRepository, measurementRepository, sportRepository, sportActivityRepository);
  }
}

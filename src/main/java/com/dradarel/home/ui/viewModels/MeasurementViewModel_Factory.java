/*
 * Builds MeasurementViewModel objects for the dependency graph from seven repository providers.
 * create stores the providers in a new factory. Each get call pulls one object from every provider
 * in a fixed order and passes them to newInstance. newInstance calls the view model constructor
 * positionally, and callers that already hold the repositories can use it directly, skipping the
 * providers.
 */
package com.dradarel.home.ui.viewModels;

import com.dradarel.home.domain.repository.MeasurementRepository;
import com.dradarel.home.domain.repository.SessionRepository;
import com.dradarel.repository.PlayerRepository;
import com.dradarel.repository.SignInRepository;
import com.dradarel.repository.SportActivityRepository;
import com.dradarel.repository.SportRepository;
import com.dradarel.repository.UserDeviceAndSettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * The seven final providers, set only by the private constructor, are the only state, so one
 * factory can serve any number of get calls.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MeasurementViewModel_Factory implements Factory<MeasurementViewModel> {
  // Providers are stored rather than resolved repositories, so lookup is deferred to each get call
  // instead of happening when the factory is created.
  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<SignInRepository> signInRepositoryProvider;

  private final Provider<UserDeviceAndSettingsRepository> userDeviceAndSettingsRepositoryProvider;

  private final Provider<PlayerRepository> playerRepositoryProvider;

  private final Provider<SportActivityRepository> sportActivityRepositoryProvider;

  private final Provider<SportRepository> sportRepositoryProvider;

  private final Provider<MeasurementRepository> measurmentRepositoryProvider;

  // Private, so instances come only through create.
  private MeasurementViewModel_Factory(Provider<SessionRepository> sessionRepositoryProvider,
      Provider<SignInRepository> signInRepositoryProvider,
      Provider<UserDeviceAndSettingsRepository> userDeviceAndSettingsRepositoryProvider,
      Provider<PlayerRepository> playerRepositoryProvider,
      Provider<SportActivityRepository> sportActivityRepositoryProvider,
      Provider<SportRepository> sportRepositoryProvider,
      Provider<MeasurementRepository> measurmentRepositoryProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.signInRepositoryProvider = signInRepositoryProvider;
    this.userDeviceAndSettingsRepositoryProvider = userDeviceAndSettingsRepositoryProvider;
    this.playerRepositoryProvider = playerRepositoryProvider;
    this.sportActivityRepositoryProvider = sportActivityRepositoryProvider;
    this.sportRepositoryProvider = sportRepositoryProvider;
    this.measurmentRepositoryProvider = measurmentRepositoryProvider;
  }

  @Override
  public MeasurementViewModel get() {
    // Arguments are evaluated left to right, so the providers are queried in parameter order. If
    // one throws, the later ones are not called and no view model is built. Each call returns a
    // new MeasurementViewModel because newInstance uses new. Whether the repositories are shared
    // depends on the providers passed to create.
    return newInstance(sessionRepositoryProvider.get(), signInRepositoryProvider.get(), userDeviceAndSettingsRepositoryProvider.get(), playerRepositoryProvider.get(), sportActivityRepositoryProvider.get(), sportRepositoryProvider.get(), measurmentRepositoryProvider.get());
  }

  // Returns a fresh factory on every call. Nothing checks for null here, so a null provider shows
  // up only later, as a NullPointerException when get runs.
  public static MeasurementViewModel_Factory create(
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<SignInRepository> signInRepositoryProvider,
      Provider<UserDeviceAndSettingsRepository> userDeviceAndSettingsRepositoryProvider,
      Provider<PlayerRepository> playerRepositoryProvider,
      Provider<SportActivityRepository> sportActivityRepositoryProvider,
      Provider<SportRepository> sportRepositoryProvider,
      Provider<MeasurementRepository> measurmentRepositoryProvider) {
    return new MeasurementViewModel_Factory(sessionRepositoryProvider, signInRepositoryProvider, userDeviceAndSettingsRepositoryProvider, playerRepositoryProvider, sportActivityRepositoryProvider, sportRepositoryProvider, measurmentRepositoryProvider);
  }

  // The parameter order must match the MeasurementViewModel constructor. All seven parameter types
  // differ, so a misordered call fails to compile rather than silently swapping repositories.
  public static MeasurementViewModel newInstance(SessionRepository sessionRepository,
      SignInRepository signInRepository,
      UserDeviceAndSettingsRepository userDeviceAndSettingsRepository,
      PlayerRepository playerRepository, SportActivityRepository sportActivityRepository,
      SportRepository sportRepository, MeasurementRepository measurmentRepository) {
    return new MeasurementViewModel(sessionRepository, signInRepository, userDeviceAndSettingsRepository, playerRepository, sportActivityRepository, sportRepository, measurmentRepository);
  }
}

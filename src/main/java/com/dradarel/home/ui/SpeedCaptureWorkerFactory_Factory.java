/*
 * Builds SpeedCaptureWorkerFactory instances for Dagger from six dependency providers. create
 * wraps the providers in a factory object. get pulls one value from each provider and hands them
 * to newInstance, which calls the constructor directly, so callers that already hold the values
 * can skip the providers. The factory keeps no state beyond the provider references fixed at
 * construction.
 */
package com.dradarel.home.ui;

import com.dradarel.home.domain.repository.MeasurementRepository;
import com.dradarel.repository.BroadcastRepository;
import com.dradarel.repository.SpeedCaptureRepository;
import com.dradarel.repository.UserDeviceAndSettingsRepository;
import com.dradarel.room.UserDao;
import com.dradarel.smartcoachservice.DradaRelSDKkt;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Holds only providers, not resolved values, so each dependency is fetched again on every get call
 * rather than once at construction.
 */
public final class SpeedCaptureWorkerFactory_Factory implements Factory<SpeedCaptureWorkerFactory> {
  private final Provider<MeasurementRepository> measurementRepositoryProvider;

  private final Provider<DradaRelSDKkt> dradaRelSDKktProvider;

  private final Provider<BroadcastRepository> broadcastRepositoryProvider;

  private final Provider<SpeedCaptureRepository> speedCaptureRepositoryProvider;

  private final Provider<UserDeviceAndSettingsRepository> userDeviceAndSettingsRepositoryProvider;

  private final Provider<UserDao> userDaoProvider;

  /**
   * Private, so instances come only through create; no argument is checked here, so a null
   * provider surfaces as a NullPointerException on the first get.
   */
  private SpeedCaptureWorkerFactory_Factory(
      Provider<MeasurementRepository> measurementRepositoryProvider,
      Provider<DradaRelSDKkt> dradaRelSDKktProvider,
      Provider<BroadcastRepository> broadcastRepositoryProvider,
      Provider<SpeedCaptureRepository> speedCaptureRepositoryProvider,
      Provider<UserDeviceAndSettingsRepository> userDeviceAndSettingsRepositoryProvider,
      Provider<UserDao> userDaoProvider) {
    this.measurementRepositoryProvider = measurementRepositoryProvider;
    this.dradaRelSDKktProvider = dradaRelSDKktProvider;
    this.broadcastRepositoryProvider = broadcastRepositoryProvider;
    this.speedCaptureRepositoryProvider = speedCaptureRepositoryProvider;
    this.userDeviceAndSettingsRepositoryProvider = userDeviceAndSettingsRepositoryProvider;
    this.userDaoProvider = userDaoProvider;
  }

  @Override
  public SpeedCaptureWorkerFactory get() {
    // Java evaluates the six provider calls left to right in the written order, which matches the
    // constructor's parameter order. Each call yields a new SpeedCaptureWorkerFactory, while
    // whether the dependencies themselves are shared depends on each provider.
    return newInstance(measurementRepositoryProvider.get(), dradaRelSDKktProvider.get(), broadcastRepositoryProvider.get(), speedCaptureRepositoryProvider.get(), userDeviceAndSettingsRepositoryProvider.get(), userDaoProvider.get());
  }

  public static SpeedCaptureWorkerFactory_Factory create(
      Provider<MeasurementRepository> measurementRepositoryProvider,
      Provider<DradaRelSDKkt> dradaRelSDKktProvider,
      Provider<BroadcastRepository> broadcastRepositoryProvider,
      Provider<SpeedCaptureRepository> speedCaptureRepositoryProvider,
      Provider<UserDeviceAndSettingsRepository> userDeviceAndSettingsRepositoryProvider,
      Provider<UserDao> userDaoProvider) {
    return new SpeedCaptureWorkerFactory_Factory(measurementRepositoryProvider, dradaRelSDKktProvider, broadcastRepositoryProvider, speedCaptureRepositoryProvider, userDeviceAndSettingsRepositoryProvider, userDaoProvider);
  }

  /**
   * Takes already resolved values and skips every provider, so callers can build the object
   * without Provider wrappers; the argument order must track the SpeedCaptureWorkerFactory
   * constructor exactly.
   */
  public static SpeedCaptureWorkerFactory newInstance(
      MeasurementRepository measurementRepository, DradaRelSDKkt dradaRelSDKkt,
      BroadcastRepository broadcastRepository, SpeedCaptureRepository speedCaptureRepository,
      UserDeviceAndSettingsRepository userDeviceAndSettingsRepository, UserDao userDao) {
    return new SpeedCaptureWorkerFactory(measurementRepository, dradaRelSDKkt, broadcastRepository, speedCaptureRepository, userDeviceAndSettingsRepository, userDao);
  }
}

package com.dradarel.home.ui;

import com.dradarel.home.domain.repository.MeasurementRepository;
import com.dradarel.repository.BroadcastRepository;
import com.dradarel.repository.SpeedCaptureRepository;
import com.dradarel.repository.UserDeviceAndSettingsRepository;
import com.dradarel.room.UserDao;
import com.dradarel.smartcoachservice.DradaRelSDKkt;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Injects six dependencies into a SpeedCaptureWorkManager that has already been built: the
 * measurement repository, the DradaRelSDKkt instance, the broadcast, speed-capture and
 * user-device-and-settings repositories, and the user DAO. create() stores one provider per
 * dependency. injectMembers() resolves each provider in turn and hands the result to a matching
 * static setter, which writes the field directly. None of these values are constructor arguments,
 * so the worker's fields stay unset until injectMembers runs, and code that reads them earlier
 * sees null.
 */
public final class SpeedCaptureWorkManager_MembersInjector implements MembersInjector<SpeedCaptureWorkManager> {
  private final Provider<MeasurementRepository> measurementRepositoryProvider;

  /**
   * Supplies the value written to the worker's prSDK field.
   */
  private final Provider<DradaRelSDKkt> prSDKProvider;

  private final Provider<BroadcastRepository> broadcastRepositoryProvider;

  private final Provider<SpeedCaptureRepository> speedCaptureRepositoryProvider;

  private final Provider<UserDeviceAndSettingsRepository> userDeviceAndSettingsRepositoryProvider;

  private final Provider<UserDao> userDaoProvider;

  private SpeedCaptureWorkManager_MembersInjector(
      Provider<MeasurementRepository> measurementRepositoryProvider,
      Provider<DradaRelSDKkt> prSDKProvider,
      Provider<BroadcastRepository> broadcastRepositoryProvider,
      Provider<SpeedCaptureRepository> speedCaptureRepositoryProvider,
      Provider<UserDeviceAndSettingsRepository> userDeviceAndSettingsRepositoryProvider,
      Provider<UserDao> userDaoProvider) {
    this.measurementRepositoryProvider = measurementRepositoryProvider;
    this.prSDKProvider = prSDKProvider;
    this.broadcastRepositoryProvider = broadcastRepositoryProvider;
    this.speedCaptureRepositoryProvider = speedCaptureRepositoryProvider;
    this.userDeviceAndSettingsRepositoryProvider = userDeviceAndSettingsRepositoryProvider;
    this.userDaoProvider = userDaoProvider;
  }

  public static MembersInjector<SpeedCaptureWorkManager> create(
      Provider<MeasurementRepository> measurementRepositoryProvider,
      Provider<DradaRelSDKkt> prSDKProvider,
      Provider<BroadcastRepository> broadcastRepositoryProvider,
      Provider<SpeedCaptureRepository> speedCaptureRepositoryProvider,
      Provider<UserDeviceAndSettingsRepository> userDeviceAndSettingsRepositoryProvider,
      Provider<UserDao> userDaoProvider) {
    return new SpeedCaptureWorkManager_MembersInjector(measurementRepositoryProvider, prSDKProvider, broadcastRepositoryProvider, speedCaptureRepositoryProvider, userDeviceAndSettingsRepositoryProvider, userDaoProvider);
  }

  @Override
  public void injectMembers(SpeedCaptureWorkManager instance) {
    // The fields are filled in this fixed order, measurement repository through user DAO. If any
    // provider throws, the fields after it stay unset while the earlier ones keep their new
    // values.
    injectMeasurementRepository(instance, measurementRepositoryProvider.get());
    injectPrSDK(instance, prSDKProvider.get());
    injectBroadcastRepository(instance, broadcastRepositoryProvider.get());
    injectSpeedCaptureRepository(instance, speedCaptureRepositoryProvider.get());
    injectUserDeviceAndSettingsRepository(instance, userDeviceAndSettingsRepositoryProvider.get());
    injectUserDao(instance, userDaoProvider.get());
  }

  /**
   * Each setter overwrites its field unconditionally. Because the writes are direct, each target
   * field must be visible from this package and not private.
   */
  public static void injectMeasurementRepository(SpeedCaptureWorkManager instance,
      MeasurementRepository measurementRepository) {
    instance.measurementRepository = measurementRepository;
  }

  /**
   * Can be called alone to set only prSDK, for example when the other fields are already in place.
   */
  public static void injectPrSDK(SpeedCaptureWorkManager instance, DradaRelSDKkt prSDK) {
    instance.prSDK = prSDK;
  }

  public static void injectBroadcastRepository(SpeedCaptureWorkManager instance,
      BroadcastRepository broadcastRepository) {
    instance.broadcastRepository = broadcastRepository;
  }

  public static void injectSpeedCaptureRepository(SpeedCaptureWorkManager instance,
      SpeedCaptureRepository speedCaptureRepository) {
    instance.speedCaptureRepository = speedCaptureRepository;
  }

  public static void injectUserDeviceAndSettingsRepository(SpeedCaptureWorkManager instance,
      UserDeviceAndSettingsRepository userDeviceAndSettingsRepository) {
    instance.userDeviceAndSettingsRepository = userDeviceAndSettingsRepository;
  }

  /**
   * The last field set by injectMembers; it is still null if an earlier provider failed.
   */
  public static void injectUserDao(SpeedCaptureWorkManager instance, UserDao userDao) {
    instance.userDao = userDao;
  }
}

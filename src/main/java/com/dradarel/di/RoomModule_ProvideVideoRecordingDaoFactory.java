/*
 * Supplies a SpeedCaptureDao to Dagger through RoomModule.provideVideoRecordingDao, which receives
 * the application Context drawn from the injected provider. Each get() pulls the Context again and
 * invokes the module again, with no caching in this class.
 */
package com.dradarel.di;

import android.content.Context;

import com.dradarel.room.SpeedCaptureDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RoomModule_ProvideVideoRecordingDaoFactory implements Factory<SpeedCaptureDao> {
  private final RoomModule module;

  private final Provider<Context> appContextProvider;

  private RoomModule_ProvideVideoRecordingDaoFactory(RoomModule module,
      Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public SpeedCaptureDao get() {
    return provideVideoRecordingDao(module, appContextProvider.get());
  }

  public static RoomModule_ProvideVideoRecordingDaoFactory create(RoomModule module,
      Provider<Context> appContextProvider) {
    return new RoomModule_ProvideVideoRecordingDaoFactory(module, appContextProvider);
  }

  /**
   * checkNotNullFromProvides throws when the module returns null, so a null DAO never reaches an
   * injection site.
   */
  public static SpeedCaptureDao provideVideoRecordingDao(RoomModule instance, Context appContext) {
    return Preconditions.checkNotNullFromProvides(instance.provideVideoRecordingDao(appContext));
  }
}

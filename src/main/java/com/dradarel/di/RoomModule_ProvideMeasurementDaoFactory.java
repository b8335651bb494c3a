/*
 * Supplies MeasurementDao to Dagger. Each get() pulls a Context from the provider and hands it
 * with the stored RoomModule to provideMeasurementDao, which calls the module method and converts
 * a null return into a NullPointerException via checkNotNullFromProvides.
 */
package com.dradarel.di;

import android.content.Context;

import com.dradarel.room.MeasurementDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RoomModule_ProvideMeasurementDaoFactory implements Factory<MeasurementDao> {
  private final RoomModule module;

  private final Provider<Context> appContextProvider;

  private RoomModule_ProvideMeasurementDaoFactory(RoomModule module,
      Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  /**
   * No caching happens here; every call goes back to the provider and module.
   */
  @Override
  public MeasurementDao get() {
    return provideMeasurementDao(module, appContextProvider.get());
  }

  public static RoomModule_ProvideMeasurementDaoFactory create(RoomModule module,
      Provider<Context> appContextProvider) {
    return new RoomModule_ProvideMeasurementDaoFactory(module, appContextProvider);
  }

  public static MeasurementDao provideMeasurementDao(RoomModule instance, Context appContext) {
    return Preconditions.checkNotNullFromProvides(instance.provideMeasurementDao(appContext));
  }
}

/*
 * Supplies DeviceDao to Dagger: get() takes a Context from the provider and passes it, with the
 * held RoomModule, to provideDeviceDao, which calls the module method and turns a null result into
 * a NullPointerException through checkNotNullFromProvides.
 */
package com.dradarel.di;

import android.content.Context;

import com.dradarel.room.DeviceDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RoomModule_ProvideDeviceDaoFactory implements Factory<DeviceDao> {
  /**
   * Fixed at create() time; every DeviceDao request goes through this same module object.
   */
  private final RoomModule module;

  private final Provider<Context> appContextProvider;

  private RoomModule_ProvideDeviceDaoFactory(RoomModule module,
      Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public DeviceDao get() {
    return provideDeviceDao(module, appContextProvider.get());
  }

  public static RoomModule_ProvideDeviceDaoFactory create(RoomModule module,
      Provider<Context> appContextProvider) {
    return new RoomModule_ProvideDeviceDaoFactory(module, appContextProvider);
  }

  public static DeviceDao provideDeviceDao(RoomModule instance, Context appContext) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceDao(appContext));
  }
}

/*
 * Supplies SettingsDao to Dagger. Each get() fetches a Context from the provider and hands it with
 * the RoomModule captured at create() time to provideSettingsDao, which calls the module and
 * throws NullPointerException through checkNotNullFromProvides on a null return.
 */
package com.dradarel.di;

import android.content.Context;

import com.dradarel.room.SettingsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RoomModule_ProvideSettingsDaoFactory implements Factory<SettingsDao> {
  /**
   * Fixed for the life of the factory; all requests share it.
   */
  private final RoomModule module;

  private final Provider<Context> appContextProvider;

  private RoomModule_ProvideSettingsDaoFactory(RoomModule module,
      Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public SettingsDao get() {
    return provideSettingsDao(module, appContextProvider.get());
  }

  public static RoomModule_ProvideSettingsDaoFactory create(RoomModule module,
      Provider<Context> appContextProvider) {
    return new RoomModule_ProvideSettingsDaoFactory(module, appContextProvider);
  }

  public static SettingsDao provideSettingsDao(RoomModule instance, Context appContext) {
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsDao(appContext));
  }
}

/*
 * Supplies EmployeeSettingsDao to Dagger. get() reads a Context from the provider and forwards it,
 * together with the RoomModule captured at create() time, to provideEmployeeSettingsDao, which
 * calls the module method and throws NullPointerException through checkNotNullFromProvides if the
 * module returns null.
 */
package com.dradarel.di;

import android.content.Context;

import com.dradarel.room.EmployeeSettingsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RoomModule_ProvideEmployeeSettingsDaoFactory implements Factory<EmployeeSettingsDao> {
  private final RoomModule module;

  private final Provider<Context> appContextProvider;

  private RoomModule_ProvideEmployeeSettingsDaoFactory(RoomModule module,
      Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public EmployeeSettingsDao get() {
    return provideEmployeeSettingsDao(module, appContextProvider.get());
  }

  public static RoomModule_ProvideEmployeeSettingsDaoFactory create(RoomModule module,
      Provider<Context> appContextProvider) {
    return new RoomModule_ProvideEmployeeSettingsDaoFactory(module, appContextProvider);
  }

  /**
   * Static so callers holding a module and Context can obtain the DAO without creating the
   * factory.
   */
  public static EmployeeSettingsDao provideEmployeeSettingsDao(RoomModule instance,
      Context appContext) {
    return Preconditions.checkNotNullFromProvides(instance.provideEmployeeSettingsDao(appContext));
  }
}

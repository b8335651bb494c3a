/*
 * Supplies SportActivityDao to Dagger: get() pulls a Context from the provider and passes it, with
 * the stored RoomModule, to provideSportActivityDao, which calls the module method and converts a
 * null DAO into a NullPointerException via checkNotNullFromProvides.
 */
package com.dradarel.di;

import android.content.Context;

import com.dradarel.room.SportActivityDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RoomModule_ProvideSportActivityDaoFactory implements Factory<SportActivityDao> {
  private final RoomModule module;

  private final Provider<Context> appContextProvider;

  private RoomModule_ProvideSportActivityDaoFactory(RoomModule module,
      Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public SportActivityDao get() {
    return provideSportActivityDao(module, appContextProvider.get());
  }

  public static RoomModule_ProvideSportActivityDaoFactory create(RoomModule module,
      Provider<Context> appContextProvider) {
    return new RoomModule_ProvideSportActivityDaoFactory(module, appContextProvider);
  }

  /**
   * Static so callers with a module and Context can reach the DAO without a factory instance.
   */
  public static SportActivityDao provideSportActivityDao(RoomModule instance, Context appContext) {
    return Preconditions.checkNotNullFromProvides(instance.provideSportActivityDao(appContext));
  }
}

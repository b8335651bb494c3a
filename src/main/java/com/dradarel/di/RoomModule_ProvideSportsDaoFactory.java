/*
 * Supplies SportsDao to Dagger: each get() fetches a Context from the provider and passes it with
 * the RoomModule from create() to provideSportsDao, which calls the module method and rejects a
 * null result via checkNotNullFromProvides.
 */
package com.dradarel.di;

import android.content.Context;

import com.dradarel.room.SportsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RoomModule_ProvideSportsDaoFactory implements Factory<SportsDao> {
  private final RoomModule module;

  private final Provider<Context> appContextProvider;

  private RoomModule_ProvideSportsDaoFactory(RoomModule module,
      Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  /**
   * Nothing is cached, so each call goes back to the provider and the module.
   */
  @Override
  public SportsDao get() {
    return provideSportsDao(module, appContextProvider.get());
  }

  public static RoomModule_ProvideSportsDaoFactory create(RoomModule module,
      Provider<Context> appContextProvider) {
    return new RoomModule_ProvideSportsDaoFactory(module, appContextProvider);
  }

  public static SportsDao provideSportsDao(RoomModule instance, Context appContext) {
    return Preconditions.checkNotNullFromProvides(instance.provideSportsDao(appContext));
  }
}

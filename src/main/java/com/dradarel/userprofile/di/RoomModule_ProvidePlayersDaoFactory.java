/*
 * Builds PlayerDao instances for Dagger from a RoomModule object plus an application Context:
 * get() resolves the Context, then the static providePlayersDao calls the module's instance method
 * and throws on a null result.
 */
package com.dradarel.userprofile.di;

import android.content.Context;

import com.dradarel.room.PlayerDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RoomModule_ProvidePlayersDaoFactory implements Factory<PlayerDao> {
  /**
   * This module is an instance rather than a singleton, so it must be passed to create and is then
   * held for every later get().
   */
  private final RoomModule module;

  private final Provider<Context> appContextProvider;

  private RoomModule_ProvidePlayersDaoFactory(RoomModule module,
      Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public PlayerDao get() {
    return providePlayersDao(module, appContextProvider.get());
  }

  public static RoomModule_ProvidePlayersDaoFactory create(RoomModule module,
      Provider<Context> appContextProvider) {
    return new RoomModule_ProvidePlayersDaoFactory(module, appContextProvider);
  }

  public static PlayerDao providePlayersDao(RoomModule instance, Context appContext) {
    return Preconditions.checkNotNullFromProvides(instance.providePlayersDao(appContext));
  }
}

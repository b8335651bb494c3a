/*
 * Supplies SportDao to Dagger: get() takes a Context from the provider and forwards it with the
 * held RoomModule to provideSportDao, which calls the module and throws NullPointerException
 * through checkNotNullFromProvides if it returns null.
 */
package com.dradarel.di;

import android.content.Context;

import com.dradarel.room.SportDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RoomModule_ProvideSportDaoFactory implements Factory<SportDao> {
  private final RoomModule module;

  /**
   * Queried on every get(); the Context is not kept.
   */
  private final Provider<Context> appContextProvider;

  private RoomModule_ProvideSportDaoFactory(RoomModule module,
      Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public SportDao get() {
    return provideSportDao(module, appContextProvider.get());
  }

  public static RoomModule_ProvideSportDaoFactory create(RoomModule module,
      Provider<Context> appContextProvider) {
    return new RoomModule_ProvideSportDaoFactory(module, appContextProvider);
  }

  public static SportDao provideSportDao(RoomModule instance, Context appContext) {
    return Preconditions.checkNotNullFromProvides(instance.provideSportDao(appContext));
  }
}

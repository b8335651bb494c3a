/*
 * Supplies NewSessionDao to Dagger: get() takes a Context from the provider and passes it,
 * alongside the RoomModule given to create(), to provideNewSessionDao. That method calls the
 * module and turns a null DAO into a NullPointerException through checkNotNullFromProvides.
 */
package com.dradarel.di;

import android.content.Context;

import com.dradarel.room.NewSessionDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RoomModule_ProvideNewSessionDaoFactory implements Factory<NewSessionDao> {
  private final RoomModule module;

  private final Provider<Context> appContextProvider;

  private RoomModule_ProvideNewSessionDaoFactory(RoomModule module,
      Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public NewSessionDao get() {
    return provideNewSessionDao(module, appContextProvider.get());
  }

  public static RoomModule_ProvideNewSessionDaoFactory create(RoomModule module,
      Provider<Context> appContextProvider) {
    return new RoomModule_ProvideNewSessionDaoFactory(module, appContextProvider);
  }

  /**
   * Static so it serves both get() and direct callers.
   */
  public static NewSessionDao provideNewSessionDao(RoomModule instance, Context appContext) {
    return Preconditions.checkNotNullFromProvides(instance.provideNewSessionDao(appContext));
  }
}

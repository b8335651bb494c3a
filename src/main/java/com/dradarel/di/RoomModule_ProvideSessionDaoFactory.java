/*
 * Supplies SessionDao to Dagger: get() reads a Context from the provider and passes it with the
 * stored RoomModule to provideSessionDao, which calls the module method and rejects a null result
 * with a NullPointerException via checkNotNullFromProvides.
 */
package com.dradarel.di;

import android.content.Context;

import com.dradarel.room.SessionDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RoomModule_ProvideSessionDaoFactory implements Factory<SessionDao> {
  private final RoomModule module;

  /**
   * Asked for a Context on each get(); nothing is cached here.
   */
  private final Provider<Context> appContextProvider;

  private RoomModule_ProvideSessionDaoFactory(RoomModule module,
      Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public SessionDao get() {
    return provideSessionDao(module, appContextProvider.get());
  }

  public static RoomModule_ProvideSessionDaoFactory create(RoomModule module,
      Provider<Context> appContextProvider) {
    return new RoomModule_ProvideSessionDaoFactory(module, appContextProvider);
  }

  public static SessionDao provideSessionDao(RoomModule instance, Context appContext) {
    return Preconditions.checkNotNullFromProvides(instance.provideSessionDao(appContext));
  }
}

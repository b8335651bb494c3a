/*
 * Supplies UserDao to Dagger: get() reads a Context from the provider and hands it with the stored
 * RoomModule to provideUserDao, which calls the module and turns a null return into a
 * NullPointerException via checkNotNullFromProvides.
 */
package com.dradarel.di;

import android.content.Context;

import com.dradarel.room.UserDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RoomModule_ProvideUserDaoFactory implements Factory<UserDao> {
  /**
   * Set once at construction and shared by every get() call.
   */
  private final RoomModule module;

  private final Provider<Context> appContextProvider;

  private RoomModule_ProvideUserDaoFactory(RoomModule module,
      Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public UserDao get() {
    return provideUserDao(module, appContextProvider.get());
  }

  public static RoomModule_ProvideUserDaoFactory create(RoomModule module,
      Provider<Context> appContextProvider) {
    return new RoomModule_ProvideUserDaoFactory(module, appContextProvider);
  }

  public static UserDao provideUserDao(RoomModule instance, Context appContext) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserDao(appContext));
  }
}

/*
 * Supplies a UserProfileDao to Dagger by passing the application Context from the injected
 * provider into RoomModule.provideUserProfileDao. Every get() fetches the Context again and calls
 * the module again, and nothing is cached in this class.
 */
package com.dradarel.di;

import android.content.Context;

import com.dradarel.room.UserProfileDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RoomModule_ProvideUserProfileDaoFactory implements Factory<UserProfileDao> {
  private final RoomModule module;

  private final Provider<Context> appContextProvider;

  private RoomModule_ProvideUserProfileDaoFactory(RoomModule module,
      Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public UserProfileDao get() {
    return provideUserProfileDao(module, appContextProvider.get());
  }

  public static RoomModule_ProvideUserProfileDaoFactory create(RoomModule module,
      Provider<Context> appContextProvider) {
    return new RoomModule_ProvideUserProfileDaoFactory(module, appContextProvider);
  }

  /**
   * Static, so a caller that already holds a module and a Context can skip the factory; a null
   * result from the module throws here rather than being returned.
   */
  public static UserProfileDao provideUserProfileDao(RoomModule instance, Context appContext) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserProfileDao(appContext));
  }
}

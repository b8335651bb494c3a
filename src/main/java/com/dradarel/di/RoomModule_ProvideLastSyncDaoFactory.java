/*
 * Supplies LastSyncDao to Dagger: get() fetches a Context from the provider and passes it, with
 * the RoomModule held since create(), to provideLastSyncDao, which calls the module and throws
 * NullPointerException through checkNotNullFromProvides on a null result.
 */
package com.dradarel.di;

import android.content.Context;

import com.dradarel.room.LastSyncDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RoomModule_ProvideLastSyncDaoFactory implements Factory<LastSyncDao> {
  private final RoomModule module;

  /**
   * Queried once per get() call; the Context is never stored.
   */
  private final Provider<Context> appContextProvider;

  private RoomModule_ProvideLastSyncDaoFactory(RoomModule module,
      Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public LastSyncDao get() {
    return provideLastSyncDao(module, appContextProvider.get());
  }

  public static RoomModule_ProvideLastSyncDaoFactory create(RoomModule module,
      Provider<Context> appContextProvider) {
    return new RoomModule_ProvideLastSyncDaoFactory(module, appContextProvider);
  }

  public static LastSyncDao provideLastSyncDao(RoomModule instance, Context appContext) {
    return Preconditions.checkNotNullFromProvides(instance.provideLastSyncDao(appContext));
  }
}

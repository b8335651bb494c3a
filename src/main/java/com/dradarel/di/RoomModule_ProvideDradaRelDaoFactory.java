/*
 * Supplies DradaRelDao to Dagger: each get() fetches a Context from the provider and hands it with
 * the stored RoomModule to provideDradaRelDao. That static method calls the module and rejects a
 * null DAO with a NullPointerException via checkNotNullFromProvides.
 */
package com.dradarel.di;

import android.content.Context;

import com.dradarel.room.DradaRelDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RoomModule_ProvideDradaRelDaoFactory implements Factory<DradaRelDao> {
  private final RoomModule module;

  /**
   * Asked for a Context on every get(), so the factory itself keeps no Context.
   */
  private final Provider<Context> appContextProvider;

  private RoomModule_ProvideDradaRelDaoFactory(RoomModule module,
      Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public DradaRelDao get() {
    return provideDradaRelDao(module, appContextProvider.get());
  }

  public static RoomModule_ProvideDradaRelDaoFactory create(RoomModule module,
      Provider<Context> appContextProvider) {
    return new RoomModule_ProvideDradaRelDaoFactory(module, appContextProvider);
  }

  public static DradaRelDao provideDradaRelDao(RoomModule instance, Context appContext) {
    return Preconditions.checkNotNullFromProvides(instance.provideDradaRelDao(appContext));
  }
}

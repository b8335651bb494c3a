/*
 * Supplies HistorySessionDao to Dagger by forwarding a provider-supplied Context and the stored
 * RoomModule to provideHistorySession. That static method calls the module's provideHistorySession
 * and turns a null return into a NullPointerException via checkNotNullFromProvides.
 */
package com.dradarel.di;

import android.content.Context;

import com.dradarel.room.HistorySessionDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RoomModule_ProvideHistorySessionFactory implements Factory<HistorySessionDao> {
  private final RoomModule module;

  private final Provider<Context> appContextProvider;

  private RoomModule_ProvideHistorySessionFactory(RoomModule module,
      Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  /**
   * Whether each call returns a fresh DAO depends on the module method, since nothing is cached
   * here.
   */
  @Override
  public HistorySessionDao get() {
    return provideHistorySession(module, appContextProvider.get());
  }

  public static RoomModule_ProvideHistorySessionFactory create(RoomModule module,
      Provider<Context> appContextProvider) {
    return new RoomModule_ProvideHistorySessionFactory(module, appContextProvider);
  }

  public static HistorySessionDao provideHistorySession(RoomModule instance, Context appContext) {
    return Preconditions.checkNotNullFromProvides(instance.provideHistorySession(appContext));
  }
}

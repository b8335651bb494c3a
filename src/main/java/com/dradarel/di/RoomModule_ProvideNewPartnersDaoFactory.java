/*
 * Supplies PartnersDao to Dagger through the module method provideNewPartnersDao: get() fetches a
 * Context from the provider and passes it with the held RoomModule to the static helper, which
 * throws NullPointerException via checkNotNullFromProvides if the module returns null.
 */
package com.dradarel.di;

import android.content.Context;

import com.dradarel.room.PartnersDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RoomModule_ProvideNewPartnersDaoFactory implements Factory<PartnersDao> {
  /**
   * Set once in the constructor and shared by all get() calls.
   */
  private final RoomModule module;

  private final Provider<Context> appContextProvider;

  private RoomModule_ProvideNewPartnersDaoFactory(RoomModule module,
      Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public PartnersDao get() {
    return provideNewPartnersDao(module, appContextProvider.get());
  }

  public static RoomModule_ProvideNewPartnersDaoFactory create(RoomModule module,
      Provider<Context> appContextProvider) {
    return new RoomModule_ProvideNewPartnersDaoFactory(module, appContextProvider);
  }

  public static PartnersDao provideNewPartnersDao(RoomModule instance, Context appContext) {
    return Preconditions.checkNotNullFromProvides(instance.provideNewPartnersDao(appContext));
  }
}

/*
 * Dagger factory for PartnersService. get() obtains Retrofit from retrofitProvider and calls the
 * static providesPartnerService, which delegates to NetworkModule. No instance is stored here, so
 * each get() builds through the module again.
 */
package com.dradarel.home.di;

import com.dradarel.data.api.PartnersService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesPartnerServiceFactory implements Factory<PartnersService> {
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvidesPartnerServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PartnersService get() {
    return providesPartnerService(retrofitProvider.get());
  }

  public static NetworkModule_ProvidesPartnerServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesPartnerServiceFactory(retrofitProvider);
  }

  public static PartnersService providesPartnerService(Retrofit retrofit) {
    // checkNotNullFromProvides rejects a null module result with NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesPartnerService(retrofit));
  }
}

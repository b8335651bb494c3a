/*
 * Builds a SportActivityServiceImpl for Dagger from Retrofit. get() fetches Retrofit from the
 * provider and calls the static providesSportActivityService, which forwards to
 * NetworkModule.INSTANCE. The factory keeps no result, so every get() goes back to the module.
 */
package com.dradarel.home.di;

import com.dradarel.data.api.SportActivityServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesSportActivityServiceFactory implements Factory<SportActivityServiceImpl> {
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvidesSportActivityServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SportActivityServiceImpl get() {
    return providesSportActivityService(retrofitProvider.get());
  }

  public static NetworkModule_ProvidesSportActivityServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesSportActivityServiceFactory(retrofitProvider);
  }

  public static SportActivityServiceImpl providesSportActivityService(Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so
    // callers always get a service.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesSportActivityService(retrofit));
  }
}

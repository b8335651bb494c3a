/*
 * Dagger factory for SportServiceImpl. get() takes Retrofit from retrofitProvider and delegates to
 * providesSportService, which calls NetworkModule. create() is the only way to build the factory,
 * because the constructor is private.
 */
package com.dradarel.home.di;

import com.dradarel.data.api.SportServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesSportServiceFactory implements Factory<SportServiceImpl> {
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvidesSportServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SportServiceImpl get() {
    return providesSportService(retrofitProvider.get());
  }

  public static NetworkModule_ProvidesSportServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesSportServiceFactory(retrofitProvider);
  }

  public static SportServiceImpl providesSportService(Retrofit retrofit) {
    // checkNotNullFromProvides rejects a null module result with NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesSportService(retrofit));
  }
}

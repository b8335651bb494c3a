/*
 * Supplies SportService objects to Dagger: get() takes a Retrofit from the held provider and hands
 * it to the static providesSportService, which asks the NetworkModule singleton for the service.
 */
package com.dradarel.userprofile.di;

import com.dradarel.userprofile.data.api.SportService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesSportServiceFactory implements Factory<SportService> {
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvidesSportServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SportService get() {
    return providesSportService(retrofitProvider.get());
  }

  public static NetworkModule_ProvidesSportServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesSportServiceFactory(retrofitProvider);
  }

  public static SportService providesSportService(Retrofit retrofit) {
    // checkNotNullFromProvides throws if the module method returns null, so callers of get() never
    // receive a null service.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesSportService(retrofit));
  }
}

/*
 * Dagger factory for FeaturesService. get() pulls Retrofit from retrofitProvider and delegates to
 * the static providesFeaturesService, which forwards to NetworkModule.INSTANCE. create() is how
 * the factory is built, since the constructor is private.
 */
package com.dradarel.home.di;

import com.dradarel.data.api.FeaturesService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesFeaturesServiceFactory implements Factory<FeaturesService> {
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvidesFeaturesServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FeaturesService get() {
    return providesFeaturesService(retrofitProvider.get());
  }

  public static NetworkModule_ProvidesFeaturesServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesFeaturesServiceFactory(retrofitProvider);
  }

  public static FeaturesService providesFeaturesService(Retrofit retrofit) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException, so
    // consumers never receive null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesFeaturesService(retrofit));
  }
}

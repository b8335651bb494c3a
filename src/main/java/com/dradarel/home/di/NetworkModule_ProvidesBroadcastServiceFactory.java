/*
 * Supplies a BroadcastService for Dagger. Each get() asks the Retrofit provider for an instance
 * and routes it through providesBroadcastService to NetworkModule. The factory itself keeps no
 * service, so every call reaches the module again.
 */
package com.dradarel.home.di;

import com.dradarel.data.api.BroadcastService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesBroadcastServiceFactory implements Factory<BroadcastService> {
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvidesBroadcastServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BroadcastService get() {
    return providesBroadcastService(retrofitProvider.get());
  }

  public static NetworkModule_ProvidesBroadcastServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesBroadcastServiceFactory(retrofitProvider);
  }

  public static BroadcastService providesBroadcastService(Retrofit retrofit) {
    // A null result from the module is rejected here with NullPointerException rather than handed
    // to the caller.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesBroadcastService(retrofit));
  }
}

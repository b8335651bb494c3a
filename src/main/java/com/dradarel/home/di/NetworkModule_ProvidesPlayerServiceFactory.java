/*
 * Supplies a PlayerServiceImpl to Dagger. Each get() asks the provider for Retrofit and passes it
 * through providesPlayerService to NetworkModule.INSTANCE. create() wraps the provider because the
 * constructor is private.
 */
package com.dradarel.home.di;

import com.dradarel.data.api.PlayerServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesPlayerServiceFactory implements Factory<PlayerServiceImpl> {
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvidesPlayerServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PlayerServiceImpl get() {
    return providesPlayerService(retrofitProvider.get());
  }

  public static NetworkModule_ProvidesPlayerServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesPlayerServiceFactory(retrofitProvider);
  }

  public static PlayerServiceImpl providesPlayerService(Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so get()
    // never yields null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesPlayerService(retrofit));
  }
}

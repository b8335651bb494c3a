/*
 * Dagger factory producing a SessionsServiceImpl. get() resolves Retrofit through retrofitProvider
 * and delegates to providesSessionService, which calls NetworkModule. The static method also works
 * without a factory object when a Retrofit is already available.
 */
package com.dradarel.home.di;

import com.dradarel.home.data.api.SessionsServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesSessionServiceFactory implements Factory<SessionsServiceImpl> {
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvidesSessionServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SessionsServiceImpl get() {
    return providesSessionService(retrofitProvider.get());
  }

  public static NetworkModule_ProvidesSessionServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesSessionServiceFactory(retrofitProvider);
  }

  public static SessionsServiceImpl providesSessionService(Retrofit retrofit) {
    // A null from the module is turned into a NullPointerException here, so no null session
    // service escapes.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesSessionService(retrofit));
  }
}

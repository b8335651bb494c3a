/*
 * Supplies a SignInService by passing a Retrofit from its provider to the module's
 * providesSignInService. It keeps only that provider, so each get asks it again and calls the
 * module again.
 */
package com.dradarel.identity.di;

import com.dradarel.identity.data.api.SignInService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesSignInServiceFactory implements Factory<SignInService> {
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvidesSignInServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SignInService get() {
    return providesSignInService(retrofitProvider.get());
  }

  public static NetworkModule_ProvidesSignInServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesSignInServiceFactory(retrofitProvider);
  }

  public static SignInService providesSignInService(Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers never get null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesSignInService(retrofit));
  }
}

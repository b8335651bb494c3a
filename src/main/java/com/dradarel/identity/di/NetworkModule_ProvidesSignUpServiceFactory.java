/*
 * Supplies a SignUpService by passing a Retrofit from its provider to the module's
 * providesSignUpService. It holds no service, so each get asks the provider again and calls the
 * module again.
 */
package com.dradarel.identity.di;

import com.dradarel.identity.data.api.SignUpService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesSignUpServiceFactory implements Factory<SignUpService> {
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvidesSignUpServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SignUpService get() {
    return providesSignUpService(retrofitProvider.get());
  }

  public static NetworkModule_ProvidesSignUpServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesSignUpServiceFactory(retrofitProvider);
  }

  public static SignUpService providesSignUpService(Retrofit retrofit) {
    // A null from the module fails here with a NullPointerException and never reaches a caller.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesSignUpService(retrofit));
  }
}

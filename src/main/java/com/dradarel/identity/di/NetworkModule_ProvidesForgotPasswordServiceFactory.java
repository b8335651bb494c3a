/*
 * Supplies a ForgotPasswordService by passing a Retrofit from its provider to the module's
 * providesForgotPasswordService. The factory keeps no service of its own, so each get asks the
 * provider for a Retrofit and calls the module again.
 */
package com.dradarel.identity.di;

import com.dradarel.identity.data.api.ForgotPasswordService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesForgotPasswordServiceFactory implements Factory<ForgotPasswordService> {
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvidesForgotPasswordServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ForgotPasswordService get() {
    return providesForgotPasswordService(retrofitProvider.get());
  }

  public static NetworkModule_ProvidesForgotPasswordServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesForgotPasswordServiceFactory(retrofitProvider);
  }

  public static ForgotPasswordService providesForgotPasswordService(Retrofit retrofit) {
    // A null result from the module is turned into a NullPointerException here and is never handed
    // to a caller.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesForgotPasswordService(retrofit));
  }
}

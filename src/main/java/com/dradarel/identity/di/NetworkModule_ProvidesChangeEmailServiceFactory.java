/*
 * Supplies a ChangeEmailService by taking a Retrofit from its provider and passing it to the
 * module's providesChangeEmailService. The factory holds only that provider, so each get asks it
 * for a Retrofit and calls the module again.
 */
package com.dradarel.identity.di;

import com.dradarel.identity.data.api.ChangeEmailService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesChangeEmailServiceFactory implements Factory<ChangeEmailService> {
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvidesChangeEmailServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ChangeEmailService get() {
    return providesChangeEmailService(retrofitProvider.get());
  }

  public static NetworkModule_ProvidesChangeEmailServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesChangeEmailServiceFactory(retrofitProvider);
  }

  public static ChangeEmailService providesChangeEmailService(Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so get
    // never returns null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesChangeEmailService(retrofit));
  }
}

/*
 * Dagger factory that supplies a BillingService built from Retrofit. get() fetches Retrofit from
 * the injected provider and passes it to the static helper, which calls NetworkModule's
 * providesBillingService. Callers that already hold a Retrofit can use the helper directly.
 */
package com.dradarel.home.di;

import com.dradarel.billing.api.BillingService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesBillingServiceFactory implements Factory<BillingService> {
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvidesBillingServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BillingService get() {
    return providesBillingService(retrofitProvider.get());
  }

  public static NetworkModule_ProvidesBillingServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesBillingServiceFactory(retrofitProvider);
  }

  public static BillingService providesBillingService(Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so this
    // never yields null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesBillingService(retrofit));
  }
}

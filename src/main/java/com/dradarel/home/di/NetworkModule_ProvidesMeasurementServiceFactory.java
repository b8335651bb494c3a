/*
 * Produces a MeasurementServiceImpl for Dagger from a Retrofit instance. get() resolves Retrofit
 * from the provider on every call and hands it to providesMeasurementService. That method forwards
 * to NetworkModule and can also be called directly with a Retrofit in hand.
 */
package com.dradarel.home.di;

import com.dradarel.home.data.api.MeasurementServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesMeasurementServiceFactory implements Factory<MeasurementServiceImpl> {
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvidesMeasurementServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MeasurementServiceImpl get() {
    return providesMeasurementService(retrofitProvider.get());
  }

  public static NetworkModule_ProvidesMeasurementServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesMeasurementServiceFactory(retrofitProvider);
  }

  public static MeasurementServiceImpl providesMeasurementService(Retrofit retrofit) {
    // If NetworkModule returns null, checkNotNullFromProvides throws NullPointerException instead
    // of passing the null on.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesMeasurementService(retrofit));
  }
}

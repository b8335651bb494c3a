/*
 * Supplies the Retrofit instance to Dagger through the NetworkModule.INSTANCE singleton, passing
 * the FileProvider fetched on each get() call.
 */
package com.dradarel.di;

import com.dradarel.android.ninterface.FileProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final Provider<FileProvider> fileProvider;

  private NetworkModule_ProvideRetrofitFactory(Provider<FileProvider> fileProvider) {
    this.fileProvider = fileProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofit(fileProvider.get());
  }

  public static NetworkModule_ProvideRetrofitFactory create(Provider<FileProvider> fileProvider) {
    return new NetworkModule_ProvideRetrofitFactory(fileProvider);
  }

  /**
   * Static entry point that get() also uses; a null from provideRetrofit becomes a
   * NullPointerException in checkNotNullFromProvides.
   */
  public static Retrofit provideRetrofit(FileProvider fileProvider) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRetrofit(fileProvider));
  }
}

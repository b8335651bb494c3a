/*
 * Supplies a UserDeviceAndSettingsService to Dagger. Each get() resolves Retrofit from the
 * provider and passes it through the static providesUserDeviceAndSettingsService to
 * NetworkModule.INSTANCE. Code that already holds a Retrofit can call that static method without
 * creating a factory.
 */
package com.dradarel.home.di;

import com.dradarel.data.api.UserDeviceAndSettingsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesUserDeviceAndSettingsServiceFactory implements Factory<UserDeviceAndSettingsService> {
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvidesUserDeviceAndSettingsServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserDeviceAndSettingsService get() {
    return providesUserDeviceAndSettingsService(retrofitProvider.get());
  }

  public static NetworkModule_ProvidesUserDeviceAndSettingsServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesUserDeviceAndSettingsServiceFactory(retrofitProvider);
  }

  public static UserDeviceAndSettingsService providesUserDeviceAndSettingsService(Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException if NetworkModule returns null, so get()
    // never hands out null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesUserDeviceAndSettingsService(retrofit));
  }
}

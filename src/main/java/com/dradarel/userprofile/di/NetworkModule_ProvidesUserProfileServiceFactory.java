/*
 * Supplies UserProfileService objects to Dagger by resolving a Retrofit through the held provider
 * on every get() and passing it to providesUserProfileService, which delegates to
 * NetworkModule.INSTANCE. Nothing is cached here, so repeated get() calls each go back to the
 * module.
 */
package com.dradarel.userprofile.di;

import com.dradarel.userprofile.data.api.UserProfileService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesUserProfileServiceFactory implements Factory<UserProfileService> {
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvidesUserProfileServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserProfileService get() {
    return providesUserProfileService(retrofitProvider.get());
  }

  public static NetworkModule_ProvidesUserProfileServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesUserProfileServiceFactory(retrofitProvider);
  }

  public static UserProfileService providesUserProfileService(Retrofit retrofit) {
    // A null from the module method makes this throw rather than return null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesUserProfileService(retrofit));
  }
}

/*
 * Constructs UserProfileDataSource objects for Dagger: get() resolves a UserProfileService and
 * hands it to newInstance, so each call yields a new data source. Callers that already hold a
 * service can call newInstance on its own.
 */
package com.dradarel.userprofile.domain.datasources;

import com.dradarel.userprofile.data.api.UserProfileService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UserProfileDataSource_Factory implements Factory<UserProfileDataSource> {
  private final Provider<UserProfileService> serviceProvider;

  private UserProfileDataSource_Factory(Provider<UserProfileService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public UserProfileDataSource get() {
    return newInstance(serviceProvider.get());
  }

  public static UserProfileDataSource_Factory create(Provider<UserProfileService> serviceProvider) {
    return new UserProfileDataSource_Factory(serviceProvider);
  }

  public static UserProfileDataSource newInstance(UserProfileService service) {
    return new UserProfileDataSource(service);
  }
}

/*
 * Builds UserProfileRepositoryImpl objects from three dependencies: a UserProfileDataSource, a
 * UserProfileDao and a SignInRepository. get() resolves each provider and passes the results to
 * newInstance, which calls the constructor, so each get() produces a new repository. Whether the
 * underlying dependencies are shared depends on what the providers return.
 */
package com.dradarel.userprofile.domain.repositories;

import com.dradarel.repository.SignInRepository;
import com.dradarel.room.UserProfileDao;
import com.dradarel.userprofile.domain.datasources.UserProfileDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UserProfileRepositoryImpl_Factory implements Factory<UserProfileRepositoryImpl> {
  private final Provider<UserProfileDataSource> userProfileDataSourceProvider;

  private final Provider<UserProfileDao> userProfileDaoProvider;

  private final Provider<SignInRepository> signInRepositoryProvider;

  private UserProfileRepositoryImpl_Factory(
      Provider<UserProfileDataSource> userProfileDataSourceProvider,
      Provider<UserProfileDao> userProfileDaoProvider,
      Provider<SignInRepository> signInRepositoryProvider) {
    this.userProfileDataSourceProvider = userProfileDataSourceProvider;
    this.userProfileDaoProvider = userProfileDaoProvider;
    this.signInRepositoryProvider = signInRepositoryProvider;
  }

  @Override
  public UserProfileRepositoryImpl get() {
    // Providers are resolved left to right, data source first, so an exception from an earlier
    // provider stops the later ones from being called.
    return newInstance(userProfileDataSourceProvider.get(), userProfileDaoProvider.get(), signInRepositoryProvider.get());
  }

  public static UserProfileRepositoryImpl_Factory create(
      Provider<UserProfileDataSource> userProfileDataSourceProvider,
      Provider<UserProfileDao> userProfileDaoProvider,
      Provider<SignInRepository> signInRepositoryProvider) {
    return new UserProfileRepositoryImpl_Factory(userProfileDataSourceProvider, userProfileDaoProvider, signInRepositoryProvider);
  }

  /**
   * Lets a caller that already holds all three dependencies skip the providers; the argument order
   * follows the UserProfileRepositoryImpl constructor.
   */
  public static UserProfileRepositoryImpl newInstance(
      UserProfileDataSource userProfileDataSource, UserProfileDao userProfileDao,
      SignInRepository signInRepository) {
    return new UserProfileRepositoryImpl(userProfileDataSource, userProfileDao, signInRepository);
  }
}

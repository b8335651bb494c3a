/*
 * Assembles SportActivityRepositoryImpl objects from a SportActivityDataSource, a LastSyncDao, a
 * SportActivityDao and a SignInRepository. create captures the four providers and leaves them
 * unresolved until get, which obtains each dependency and hands them to newInstance for direct
 * construction. Nothing is cached, so every get yields a separate repository.
 */
package com.dradarel.repository;

import com.dradarel.domain.datasource.SportActivityDataSource;
import com.dradarel.room.LastSyncDao;
import com.dradarel.room.SportActivityDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SportActivityRepositoryImpl_Factory implements Factory<SportActivityRepositoryImpl> {
  private final Provider<SportActivityDataSource> dataSourceProvider;

  private final Provider<LastSyncDao> lastSyncDaoProvider;

  private final Provider<SportActivityDao> daoProvider;

  private final Provider<SignInRepository> signInRepositoryProvider;

  /**
   * Being private, this constructor is reached only through create, which passes the providers in
   * the same order as the fields.
   */
  private SportActivityRepositoryImpl_Factory(
      Provider<SportActivityDataSource> dataSourceProvider,
      Provider<LastSyncDao> lastSyncDaoProvider, Provider<SportActivityDao> daoProvider,
      Provider<SignInRepository> signInRepositoryProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.lastSyncDaoProvider = lastSyncDaoProvider;
    this.daoProvider = daoProvider;
    this.signInRepositoryProvider = signInRepositoryProvider;
  }

  @Override
  public SportActivityRepositoryImpl get() {
    // Providers run left to right; if one throws, the later providers are not called.
    return newInstance(dataSourceProvider.get(), lastSyncDaoProvider.get(), daoProvider.get(), signInRepositoryProvider.get());
  }

  public static SportActivityRepositoryImpl_Factory create(
      Provider<SportActivityDataSource> dataSourceProvider,
      Provider<LastSyncDao> lastSyncDaoProvider, Provider<SportActivityDao> daoProvider,
      Provider<SignInRepository> signInRepositoryProvider) {
    return new SportActivityRepositoryImpl_Factory(dataSourceProvider, lastSyncDaoProvider, daoProvider, signInRepositoryProvider);
  }

  public static SportActivityRepositoryImpl newInstance(SportActivityDataSource dataSource,
      LastSyncDao lastSyncDao, SportActivityDao dao, SignInRepository signInRepository) {
    return new SportActivityRepositoryImpl(dataSource, lastSyncDao, dao, signInRepository);
  }
}

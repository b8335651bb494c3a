/*
 * Creates SportRepositoryImpl objects from a SportDataSource, a LastSyncDao, a SportDao and a
 * SignInRepository, each supplied by its own provider. create wires the providers in and get
 * resolves them in declaration order. newInstance passes them to the constructor unchanged.
 */
package com.dradarel.repository;

import com.dradarel.domain.datasource.SportDataSource;
import com.dradarel.room.LastSyncDao;
import com.dradarel.room.SportDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SportRepositoryImpl_Factory implements Factory<SportRepositoryImpl> {
  private final Provider<SportDataSource> dataSourceProvider;

  private final Provider<LastSyncDao> lastSyncDaoProvider;

  private final Provider<SportDao> daoProvider;

  private final Provider<SignInRepository> signInRepositoryProvider;

  private SportRepositoryImpl_Factory(Provider<SportDataSource> dataSourceProvider,
      Provider<LastSyncDao> lastSyncDaoProvider, Provider<SportDao> daoProvider,
      Provider<SignInRepository> signInRepositoryProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.lastSyncDaoProvider = lastSyncDaoProvider;
    this.daoProvider = daoProvider;
    this.signInRepositoryProvider = signInRepositoryProvider;
  }

  @Override
  public SportRepositoryImpl get() {
    // Because arguments are evaluated left to right, the data source is obtained first and the
    // sign-in repository last. A failure part-way leaves no repository built.
    return newInstance(dataSourceProvider.get(), lastSyncDaoProvider.get(), daoProvider.get(), signInRepositoryProvider.get());
  }

  public static SportRepositoryImpl_Factory create(
      Provider<SportDataSource> dataSourceProvider, Provider<LastSyncDao> lastSyncDaoProvider,
      Provider<SportDao> daoProvider, Provider<SignInRepository> signInRepositoryProvider) {
    return new SportRepositoryImpl_Factory(dataSourceProvider, lastSyncDaoProvider, daoProvider, signInRepositoryProvider);
  }

  public static SportRepositoryImpl newInstance(SportDataSource dataSource, LastSyncDao lastSyncDao,
      SportDao dao, SignInRepository signInRepository) {
    // Callers holding all four dependencies can use this directly and skip the providers.
    return new SportRepositoryImpl(dataSource, lastSyncDao, dao, signInRepository);
  }
}

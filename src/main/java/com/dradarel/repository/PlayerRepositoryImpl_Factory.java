/*
 * Builds PlayerRepositoryImpl objects from a PlayerDataSource, a LastSyncDao, a PlayerDao and a
 * SignInRepository, each held as a provider until needed. create is the only public way to build
 * the factory. get resolves all four and forwards them through newInstance to the constructor.
 * Because resolution is deferred to get, no dependency is requested while the factory is being
 * wired.
 */
package com.dradarel.repository;

import com.dradarel.domain.datasource.PlayerDataSource;
import com.dradarel.room.LastSyncDao;
import com.dradarel.room.PlayerDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PlayerRepositoryImpl_Factory implements Factory<PlayerRepositoryImpl> {
  private final Provider<PlayerDataSource> dataSourceProvider;

  private final Provider<LastSyncDao> lastSyncDaoProvider;

  private final Provider<PlayerDao> daoProvider;

  private final Provider<SignInRepository> signInRepositoryProvider;

  private PlayerRepositoryImpl_Factory(Provider<PlayerDataSource> dataSourceProvider,
      Provider<LastSyncDao> lastSyncDaoProvider, Provider<PlayerDao> daoProvider,
      Provider<SignInRepository> signInRepositoryProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.lastSyncDaoProvider = lastSyncDaoProvider;
    this.daoProvider = daoProvider;
    this.signInRepositoryProvider = signInRepositoryProvider;
  }

  @Override
  public PlayerRepositoryImpl get() {
    // The four providers are called left to right. An exception from any of them stops the rest,
    // and no repository is returned.
    return newInstance(dataSourceProvider.get(), lastSyncDaoProvider.get(), daoProvider.get(), signInRepositoryProvider.get());
  }

  public static PlayerRepositoryImpl_Factory create(
      Provider<PlayerDataSource> dataSourceProvider,
      Provider<LastSyncDao> lastSyncDaoProvider, Provider<PlayerDao> daoProvider,
      Provider<SignInRepository> signInRepositoryProvider) {
    return new PlayerRepositoryImpl_Factory(dataSourceProvider, lastSyncDaoProvider, daoProvider, signInRepositoryProvider);
  }

  public static PlayerRepositoryImpl newInstance(PlayerDataSource dataSource,
      LastSyncDao lastSyncDao, PlayerDao dao, SignInRepository signInRepository) {
    // Parameter order here mirrors get and the constructor, so adding a dependency means changing
    // this method, get, create and the private constructor together.
    return new PlayerRepositoryImpl(dataSource, lastSyncDao, dao, signInRepository);
  }
}

/*
 * Produces NewSyncRepositoryImplTemplate objects from four providers: a NewSyncDataSourceTemplate,
 * a LastSyncDao, a NewSyncDaoTemplate and a SignInRepository. create captures the providers and
 * leaves them unresolved until get. get then obtains each dependency and forwards the results to
 * newInstance, which passes them to the constructor in the same positional order.
 */
package com.dradarel.repository;

import com.dradarel.domain.datasource.NewSyncDataSourceTemplate;
import com.dradarel.room.LastSyncDao;
import com.dradarel.room.NewSyncDaoTemplate;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NewSyncRepositoryImplTemplate_Factory implements Factory<NewSyncRepositoryImplTemplate> {
  private final Provider<NewSyncDataSourceTemplate> dataSourceProvider;

  private final Provider<LastSyncDao> lastSyncDaoProvider;

  private final Provider<NewSyncDaoTemplate> daoProvider;

  private final Provider<SignInRepository> signInRepositoryProvider;

  private NewSyncRepositoryImplTemplate_Factory(
      Provider<NewSyncDataSourceTemplate> dataSourceProvider,
      Provider<LastSyncDao> lastSyncDaoProvider, Provider<NewSyncDaoTemplate> daoProvider,
      Provider<SignInRepository> signInRepositoryProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.lastSyncDaoProvider = lastSyncDaoProvider;
    this.daoProvider = daoProvider;
    this.signInRepositoryProvider = signInRepositoryProvider;
  }

  @Override
  public NewSyncRepositoryImplTemplate get() {
    // Providers are queried left to right: data source, last-sync DAO, template DAO, then sign-in
    // repository. If one throws, the later ones are never asked and no repository is built.
    return newInstance(dataSourceProvider.get(), lastSyncDaoProvider.get(), daoProvider.get(), signInRepositoryProvider.get());
  }

  public static NewSyncRepositoryImplTemplate_Factory create(
      Provider<NewSyncDataSourceTemplate> dataSourceProvider,
      Provider<LastSyncDao> lastSyncDaoProvider, Provider<NewSyncDaoTemplate> daoProvider,
      Provider<SignInRepository> signInRepositoryProvider) {
    return new NewSyncRepositoryImplTemplate_Factory(dataSourceProvider, lastSyncDaoProvider, daoProvider, signInRepositoryProvider);
  }

  public static NewSyncRepositoryImplTemplate newInstance(
      NewSyncDataSourceTemplate dataSource, LastSyncDao lastSyncDao, NewSyncDaoTemplate dao,
      SignInRepository signInRepository) {
    // A caller that already holds all four dependencies can construct the repository here without
    // going through providers.
    return new NewSyncRepositoryImplTemplate(dataSource, lastSyncDao, dao, signInRepository);
  }
}

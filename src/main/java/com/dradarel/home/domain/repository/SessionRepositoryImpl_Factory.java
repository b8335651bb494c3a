/*
 * Builds SessionRepositoryImpl for Dagger from five providers: the session data source, the
 * last-sync DAO, the session DAO, the history-session DAO and the sign-in repository. create()
 * stores the providers. get() resolves them all and passes the results through newInstance(), the
 * single place that calls the constructor. The factory holds no instance, so each get() yields a
 * new repository.
 */
package com.dradarel.home.domain.repository;

import com.dradarel.home.domain.datasources.SessionDataSource;
import com.dradarel.repository.SignInRepository;
import com.dradarel.room.HistorySessionDao;
import com.dradarel.room.LastSyncDao;
import com.dradarel.room.SessionDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SessionRepositoryImpl_Factory implements Factory<SessionRepositoryImpl> {
  private final Provider<SessionDataSource> dataSourceProvider;

  private final Provider<LastSyncDao> lastSyncDaoProvider;

  private final Provider<SessionDao> daoProvider;

  private final Provider<HistorySessionDao> historySessionDaoProvider;

  private final Provider<SignInRepository> signInRepositoryProvider;

  private SessionRepositoryImpl_Factory(Provider<SessionDataSource> dataSourceProvider,
      Provider<LastSyncDao> lastSyncDaoProvider, Provider<SessionDao> daoProvider,
      Provider<HistorySessionDao> historySessionDaoProvider,
      Provider<SignInRepository> signInRepositoryProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.lastSyncDaoProvider = lastSyncDaoProvider;
    this.daoProvider = daoProvider;
    this.historySessionDaoProvider = historySessionDaoProvider;
    this.signInRepositoryProvider = signInRepositoryProvider;
  }

  @Override
  public SessionRepositoryImpl get() {
    // The five providers are queried in constructor order, and a failure in any one aborts the
    // call before the remaining providers are touched.
    return newInstance(dataSourceProvider.get(), lastSyncDaoProvider.get(), daoProvider.get(), historySessionDaoProvider.get(), signInRepositoryProvider.get());
  }

  public static SessionRepositoryImpl_Factory create(
      Provider<SessionDataSource> dataSourceProvider, Provider<LastSyncDao> lastSyncDaoProvider,
      Provider<SessionDao> daoProvider, Provider<HistorySessionDao> historySessionDaoProvider,
      Provider<SignInRepository> signInRepositoryProvider) {
    return new SessionRepositoryImpl_Factory(dataSourceProvider, lastSyncDaoProvider, daoProvider, historySessionDaoProvider, signInRepositoryProvider);
  }

  /**
   * Callers that already hold the five dependencies can use this directly; the parameters must
   * keep the constructor's order because they are forwarded unchanged.
   */
  public static SessionRepositoryImpl newInstance(SessionDataSource dataSource,
      LastSyncDao lastSyncDao, SessionDao dao, HistorySessionDao historySessionDao,
      SignInRepository signInRepository) {
    return new SessionRepositoryImpl(dataSource, lastSyncDao, dao, historySessionDao, signInRepository);
  }
}

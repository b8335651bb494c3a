/*
 * Assembles MeasurementRepositoryImpl for Dagger from four providers: the measurement data source,
 * the last-sync DAO, the measurement DAO and the sign-in repository. create() captures the
 * providers, and get() resolves each one and forwards the results through newInstance() to the
 * constructor. Because nothing is cached here, reuse of the repository or of its parts is left to
 * how each provider is scoped.
 */
package com.dradarel.home.domain.repository;

import com.dradarel.home.domain.datasources.MeasurementDataSource;
import com.dradarel.repository.SignInRepository;
import com.dradarel.room.LastSyncDao;
import com.dradarel.room.MeasurementDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MeasurementRepositoryImpl_Factory implements Factory<MeasurementRepositoryImpl> {
  private final Provider<MeasurementDataSource> dataSourceProvider;

  private final Provider<LastSyncDao> lastSyncDaoProvider;

  private final Provider<MeasurementDao> daoProvider;

  private final Provider<SignInRepository> signInRepositoryProvider;

  private MeasurementRepositoryImpl_Factory(Provider<MeasurementDataSource> dataSourceProvider,
      Provider<LastSyncDao> lastSyncDaoProvider, Provider<MeasurementDao> daoProvider,
      Provider<SignInRepository> signInRepositoryProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.lastSyncDaoProvider = lastSyncDaoProvider;
    this.daoProvider = daoProvider;
    this.signInRepositoryProvider = signInRepositoryProvider;
  }

  @Override
  public MeasurementRepositoryImpl get() {
    // The providers are resolved left to right in constructor order, so any provider that throws
    // stops the build before later ones run.
    return newInstance(dataSourceProvider.get(), lastSyncDaoProvider.get(), daoProvider.get(), signInRepositoryProvider.get());
  }

  public static MeasurementRepositoryImpl_Factory create(
      Provider<MeasurementDataSource> dataSourceProvider,
      Provider<LastSyncDao> lastSyncDaoProvider, Provider<MeasurementDao> daoProvider,
      Provider<SignInRepository> signInRepositoryProvider) {
    return new MeasurementRepositoryImpl_Factory(dataSourceProvider, lastSyncDaoProvider, daoProvider, signInRepositoryProvider);
  }

  /**
   * The argument order must match MeasurementRepositoryImpl's constructor, since the values are
   * passed straight through with no checks.
   */
  public static MeasurementRepositoryImpl newInstance(MeasurementDataSource dataSource,
      LastSyncDao lastSyncDao, MeasurementDao dao, SignInRepository signInRepository) {
    return new MeasurementRepositoryImpl(dataSource, lastSyncDao, dao, signInRepository);
  }
}

/*
 * Supplies PartnerRepositoryImpl objects by pairing a PartnerDataSource with a SignInRepository,
 * each from its own provider. create stores the two providers. get resolves them and calls
 * newInstance, which constructs the repository.
 */
package com.dradarel.repository;

import com.dradarel.domain.datasource.PartnerDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PartnerRepositoryImpl_Factory implements Factory<PartnerRepositoryImpl> {
  private final Provider<PartnerDataSource> datasourceProvider;

  private final Provider<SignInRepository> signInRepositoryProvider;

  private PartnerRepositoryImpl_Factory(Provider<PartnerDataSource> datasourceProvider,
      Provider<SignInRepository> signInRepositoryProvider) {
    this.datasourceProvider = datasourceProvider;
    this.signInRepositoryProvider = signInRepositoryProvider;
  }

  @Override
  public PartnerRepositoryImpl get() {
    // Arguments are evaluated left to right, so the data source provider runs first. Nothing is
    // cached, so each call returns a new repository.
    return newInstance(datasourceProvider.get(), signInRepositoryProvider.get());
  }

  public static PartnerRepositoryImpl_Factory create(
      Provider<PartnerDataSource> datasourceProvider,
      Provider<SignInRepository> signInRepositoryProvider) {
    return new PartnerRepositoryImpl_Factory(datasourceProvider, signInRepositoryProvider);
  }

  public static PartnerRepositoryImpl newInstance(PartnerDataSource datasource,
      SignInRepository signInRepository) {
    return new PartnerRepositoryImpl(datasource, signInRepository);
  }
}

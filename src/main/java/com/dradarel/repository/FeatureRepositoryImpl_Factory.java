/*
 * Assembles FeatureRepositoryImpl objects from a FeaturesDataSource and a SignInRepository, each
 * taken from its own provider. create is the only way to obtain the factory. get resolves both
 * dependencies in that order and passes them to newInstance. No instance is cached here, so
 * repeated get calls yield separate repositories.
 */
package com.dradarel.repository;

import com.dradarel.domain.datasource.FeaturesDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FeatureRepositoryImpl_Factory implements Factory<FeatureRepositoryImpl> {
  private final Provider<FeaturesDataSource> datasourceProvider;

  private final Provider<SignInRepository> signInRepositoryProvider;

  private FeatureRepositoryImpl_Factory(Provider<FeaturesDataSource> datasourceProvider,
      Provider<SignInRepository> signInRepositoryProvider) {
    this.datasourceProvider = datasourceProvider;
    this.signInRepositoryProvider = signInRepositoryProvider;
  }

  @Override
  public FeatureRepositoryImpl get() {
    // The data source provider is called before the sign-in provider because Java evaluates
    // arguments left to right.
    return newInstance(datasourceProvider.get(), signInRepositoryProvider.get());
  }

  public static FeatureRepositoryImpl_Factory create(
      Provider<FeaturesDataSource> datasourceProvider,
      Provider<SignInRepository> signInRepositoryProvider) {
    return new FeatureRepositoryImpl_Factory(datasourceProvider, signInRepositoryProvider);
  }

  /**
   * Direct construction for callers that already hold a FeaturesDataSource and a SignInRepository.
   */
  public static FeatureRepositoryImpl newInstance(FeaturesDataSource datasource,
      SignInRepository signInRepository) {
    return new FeatureRepositoryImpl(datasource, signInRepository);
  }
}

package com.dradarel.repository;

import com.dradarel.domain.datasource.FeaturesDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Factory for FeatureRepositoryImpl. Construction waits until get(), which resolves the data
 * source provider each time.
 */
public final class FeatureRepositoryImpl_Factory implements Factory<FeatureRepositoryImpl> {
  private final Provider<FeaturesDataSource> datasourceProvider;

  private FeatureRepositoryImpl_Factory(Provider<FeaturesDataSource> datasourceProvider) {
    this.datasourceProvider = datasourceProvider;
  }

  @Override
  public FeatureRepositoryImpl get() {
    return newInstance(datasourceProvider.get());
  }

  public static FeatureRepositoryImpl_Factory create(
      Provider<FeaturesDataSource> datasourceProvider) {
    return new FeatureRepositoryImpl_Factory(datasourceProvider);
  }

  /**
   * Direct construction for callers that already hold a FeaturesDataSource.
   */
  public static FeatureRepositoryImpl newInstance(FeaturesDataSource datasource) {
    return new FeatureRepositoryImpl(datasource);
  }
}

/*
 * Builds a BillingRepositoryImpl from a Context and a BillingDataSource. create stores the two
 * Providers. Each get call fetches one value from each Provider and passes them to newInstance,
 * which calls the constructor. Nothing is cached here, so each get yields a new repository.
 */
package com.dradarel.billing.domain;

import android.content.Context;

import com.dradarel.billing.domain.datasource.BillingDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BillingRepositoryImpl_Factory implements Factory<BillingRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<BillingDataSource> datasourceProvider;

  private BillingRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<BillingDataSource> datasourceProvider) {
    this.contextProvider = contextProvider;
    this.datasourceProvider = datasourceProvider;
  }

  @Override
  public BillingRepositoryImpl get() {
    return newInstance(contextProvider.get(), datasourceProvider.get());
  }

  public static BillingRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<BillingDataSource> datasourceProvider) {
    return new BillingRepositoryImpl_Factory(contextProvider, datasourceProvider);
  }

  // Takes the context first and then the datasource, matching the constructor. It can build an
  // instance from values supplied directly, without any Providers.
  public static BillingRepositoryImpl newInstance(Context context,
      BillingDataSource datasource) {
    return new BillingRepositoryImpl(context, datasource);
  }
}

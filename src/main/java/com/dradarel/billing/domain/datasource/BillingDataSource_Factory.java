/*
 * Builds BillingDataSource objects for Dagger: get() pulls a BillingService from the provider and
 * hands it to newInstance, which calls the constructor, so each get() call yields a new
 * BillingDataSource.
 */
package com.dradarel.billing.domain.datasource;

import com.dradarel.billing.api.BillingService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BillingDataSource_Factory implements Factory<BillingDataSource> {
  /**
   * Queried on every get(), so each data source receives whatever service the provider returns at
   * that moment.
   */
  private final Provider<BillingService> serviceProvider;

  private BillingDataSource_Factory(Provider<BillingService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public BillingDataSource get() {
    return newInstance(serviceProvider.get());
  }

  public static BillingDataSource_Factory create(Provider<BillingService> serviceProvider) {
    return new BillingDataSource_Factory(serviceProvider);
  }

  public static BillingDataSource newInstance(BillingService service) {
    return new BillingDataSource(service);
  }
}

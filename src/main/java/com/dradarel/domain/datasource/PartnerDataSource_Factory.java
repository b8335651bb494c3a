/*
 * Builds PartnerDataSource objects for Dagger, each wrapping the PartnersService returned by the
 * provider given to create().
 */
package com.dradarel.domain.datasource;

import com.dradarel.data.api.PartnersService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PartnerDataSource_Factory implements Factory<PartnerDataSource> {
  private final Provider<PartnersService> serviceProvider;

  private PartnerDataSource_Factory(Provider<PartnersService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  /**
   * Constructs a new data source on every call; whether the PartnersService is shared depends only
   * on what the provider returns.
   */
  @Override
  public PartnerDataSource get() {
    return newInstance(serviceProvider.get());
  }

  public static PartnerDataSource_Factory create(Provider<PartnersService> serviceProvider) {
    return new PartnerDataSource_Factory(serviceProvider);
  }

  public static PartnerDataSource newInstance(PartnersService service) {
    return new PartnerDataSource(service);
  }
}

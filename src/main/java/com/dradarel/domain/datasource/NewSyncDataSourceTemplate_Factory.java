/*
 * Produces NewSyncDataSourceTemplate objects for Dagger from a NewSyncServiceImplTemplate that the
 * injected provider supplies. Only create() can build the factory, because the constructor is
 * private.
 */
package com.dradarel.domain.datasource;

import com.dradarel.data.api.NewSyncServiceImplTemplate;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NewSyncDataSourceTemplate_Factory implements Factory<NewSyncDataSourceTemplate> {
  private final Provider<NewSyncServiceImplTemplate> serviceProvider;

  private NewSyncDataSourceTemplate_Factory(
      Provider<NewSyncServiceImplTemplate> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  /**
   * Asks the provider for the service and constructs a fresh data source on every call, with
   * nothing kept between calls.
   */
  @Override
  public NewSyncDataSourceTemplate get() {
    return newInstance(serviceProvider.get());
  }

  public static NewSyncDataSourceTemplate_Factory create(
      Provider<NewSyncServiceImplTemplate> serviceProvider) {
    return new NewSyncDataSourceTemplate_Factory(serviceProvider);
  }

  public static NewSyncDataSourceTemplate newInstance(NewSyncServiceImplTemplate service) {
    return new NewSyncDataSourceTemplate(service);
  }
}

/*
 * Produces WebSocketDataSource objects for Dagger, each wrapping the WebSocketService that the
 * injected provider returns.
 */
package com.dradarel.domain.datasource;

import com.dradarel.data.api.WebSocketService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class WebSocketDataSource_Factory implements Factory<WebSocketDataSource> {
  private final Provider<WebSocketService> serviceProvider;

  private WebSocketDataSource_Factory(Provider<WebSocketService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  /**
   * Builds a new data source on every call; whether the WebSocketService instance is shared
   * depends only on the provider.
   */
  @Override
  public WebSocketDataSource get() {
    return newInstance(serviceProvider.get());
  }

  public static WebSocketDataSource_Factory create(Provider<WebSocketService> serviceProvider) {
    return new WebSocketDataSource_Factory(serviceProvider);
  }

  public static WebSocketDataSource newInstance(WebSocketService service) {
    return new WebSocketDataSource(service);
  }
}

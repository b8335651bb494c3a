/*
 * Supplies WebSocketRepositoryImpl objects for Dagger from a WebSocketDataSource provider. Because
 * the constructor is private, create is the only entry point. get resolves the data source, and
 * newInstance constructs the repository around it.
 */
package com.dradarel.repository;

import com.dradarel.domain.datasource.WebSocketDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class WebSocketRepositoryImpl_Factory implements Factory<WebSocketRepositoryImpl> {
  private final Provider<WebSocketDataSource> webSocketDataSourceProvider;

  private WebSocketRepositoryImpl_Factory(
      Provider<WebSocketDataSource> webSocketDataSourceProvider) {
    this.webSocketDataSourceProvider = webSocketDataSourceProvider;
  }

  @Override
  public WebSocketRepositoryImpl get() {
    // Each call builds a new repository; whether repositories share one data source depends on the
    // provider.
    return newInstance(webSocketDataSourceProvider.get());
  }

  public static WebSocketRepositoryImpl_Factory create(
      Provider<WebSocketDataSource> webSocketDataSourceProvider) {
    return new WebSocketRepositoryImpl_Factory(webSocketDataSourceProvider);
  }

  public static WebSocketRepositoryImpl newInstance(WebSocketDataSource webSocketDataSource) {
    return new WebSocketRepositoryImpl(webSocketDataSource);
  }
}

/*
 * Creates PlayerDataSource objects for Dagger around a PlayerServiceImpl taken from the injected
 * provider.
 */
package com.dradarel.domain.datasource;

import com.dradarel.data.api.PlayerServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PlayerDataSource_Factory implements Factory<PlayerDataSource> {
  private final Provider<PlayerServiceImpl> serviceProvider;

  private PlayerDataSource_Factory(Provider<PlayerServiceImpl> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  /**
   * Constructs a new data source on each call; the static newInstance does the same for a caller
   * that already has the service.
   */
  @Override
  public PlayerDataSource get() {
    return newInstance(serviceProvider.get());
  }

  public static PlayerDataSource_Factory create(Provider<PlayerServiceImpl> serviceProvider) {
    return new PlayerDataSource_Factory(serviceProvider);
  }

  public static PlayerDataSource newInstance(PlayerServiceImpl service) {
    return new PlayerDataSource(service);
  }
}

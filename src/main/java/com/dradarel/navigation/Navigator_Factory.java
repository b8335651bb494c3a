/*
 * Builds Navigator objects for Dagger from a stored NavController provider. Each get() call asks
 * that provider for a NavController and passes it to newInstance, which constructs a new
 * Navigator. The static create method wraps a provider, and newInstance can also be called
 * directly with a NavController.
 */
package com.dradarel.navigation;

import androidx.navigation.NavController;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class Navigator_Factory implements Factory<Navigator> {
  private final Provider<NavController> navControllerProvider;

  public Navigator_Factory(Provider<NavController> navControllerProvider) {
    this.navControllerProvider = navControllerProvider;
  }

  @Override
  public Navigator get() {
    return newInstance(navControllerProvider.get());
  }

  public static Navigator_Factory create(Provider<NavController> navControllerProvider) {
    return new Navigator_Factory(navControllerProvider);
  }

  public static Navigator newInstance(NavController navController) {
    return new Navigator(navController);
  }
}

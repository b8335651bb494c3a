/*
 * Builds ToFlowNavigationImpl objects for Dagger from a stored Navigator provider. Each get() call
 * asks the provider for a Navigator and passes it to newInstance, which constructs a new
 * ToFlowNavigationImpl. The static create method wraps a provider, and newInstance can also be
 * called directly.
 */
package com.dradarel.navigation;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ToFlowNavigationImpl_Factory implements Factory<ToFlowNavigationImpl> {
  private final Provider<Navigator> navigatorProvider;

  public ToFlowNavigationImpl_Factory(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public ToFlowNavigationImpl get() {
    return newInstance(navigatorProvider.get());
  }

  public static ToFlowNavigationImpl_Factory create(Provider<Navigator> navigatorProvider) {
    return new ToFlowNavigationImpl_Factory(navigatorProvider);
  }

  public static ToFlowNavigationImpl newInstance(Navigator navigator) {
    return new ToFlowNavigationImpl(navigator);
  }
}

/*
 * Supplies a ToFlowNavigation to the Dagger graph by asking the provider for the application
 * Context on every get() and handing it to NavigationModule's companion method. The static
 * providesToFlowNavigation lets callers build the value without a factory object.
 */
package com.dradarel.di;

import android.content.Context;

import com.dradarel.navigation.ToFlowNavigation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NavigationModule_Companion_ProvidesToFlowNavigationFactory implements Factory<ToFlowNavigation> {
  private final Provider<Context> appContextProvider;

  public NavigationModule_Companion_ProvidesToFlowNavigationFactory(
      Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public ToFlowNavigation get() {
    // Each call obtains a fresh Context lookup and a new module call; this class does no caching.
    return providesToFlowNavigation(appContextProvider.get());
  }

  public static NavigationModule_Companion_ProvidesToFlowNavigationFactory create(
      Provider<Context> appContextProvider) {
    return new NavigationModule_Companion_ProvidesToFlowNavigationFactory(appContextProvider);
  }

  public static ToFlowNavigation providesToFlowNavigation(Context appContext) {
    // A null result from the module method raises a NullPointerException here instead of reaching
    // the injection site.
    return Preconditions.checkNotNullFromProvides(NavigationModule.Companion.providesToFlowNavigation(appContext));
  }
}

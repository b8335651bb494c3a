/*
 * Supplies a Navigator to the Dagger graph. On each get() it reads the application Context from
 * the injected provider and passes it to NavigationModule's companion method. This class caches no
 * instance.
 */
package com.dradarel.di;

import android.content.Context;

import com.dradarel.navigation.Navigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NavigationModule_Companion_ProvidesNavigatorFactory implements Factory<Navigator> {
  // Resolved lazily, once per get() call, rather than once at construction.
  private final Provider<Context> appContextProvider;

  public NavigationModule_Companion_ProvidesNavigatorFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public Navigator get() {
    return providesNavigator(appContextProvider.get());
  }

  public static NavigationModule_Companion_ProvidesNavigatorFactory create(
      Provider<Context> appContextProvider) {
    return new NavigationModule_Companion_ProvidesNavigatorFactory(appContextProvider);
  }

  public static Navigator providesNavigator(Context appContext) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null Navigator is never injected.
    return Preconditions.checkNotNullFromProvides(NavigationModule.Companion.providesNavigator(appContext));
  }
}

/*
 * Supplies the ComposeNavigator to Dagger by calling the static providesComposeNavigator on
 * NavigationModule's Companion with FirebaseAnalytics taken from the provider, so no module
 * instance is held. Each get() asks the provider again, and checkNotNullFromProvides turns a null
 * result into a NullPointerException before it reaches injected code.
 */
package com.dradarel.di;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dradarel.navigation.ComposeNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NavigationModule_Companion_ProvidesComposeNavigatorFactory implements Factory<ComposeNavigator> {
  /**
   * The sole dependency; its get() runs once for every get() on this factory.
   */
  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private NavigationModule_Companion_ProvidesComposeNavigatorFactory(
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  @Override
  public ComposeNavigator get() {
    return providesComposeNavigator(firebaseAnalyticsProvider.get());
  }

  public static NavigationModule_Companion_ProvidesComposeNavigatorFactory create(
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new NavigationModule_Companion_ProvidesComposeNavigatorFactory(firebaseAnalyticsProvider);
  }

  public static ComposeNavigator providesComposeNavigator(FirebaseAnalytics firebaseAnalytics) {
    return Preconditions.checkNotNullFromProvides(NavigationModule.Companion.providesComposeNavigator(firebaseAnalytics));
  }
}

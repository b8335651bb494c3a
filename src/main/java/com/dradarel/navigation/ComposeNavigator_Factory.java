/*
 * Builds ComposeNavigator objects under Dagger's Factory contract from a held FirebaseAnalytics
 * provider. The constructor is private, so callers obtain the factory through create and then call
 * get for each navigator.
 */
package com.dradarel.navigation;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ComposeNavigator_Factory implements Factory<ComposeNavigator> {
  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private ComposeNavigator_Factory(Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  @Override
  public ComposeNavigator get() {
    // The provider is asked on every call and a new navigator is built each time. Whether the
    // analytics object is shared between navigators depends on the provider.
    return newInstance(firebaseAnalyticsProvider.get());
  }

  public static ComposeNavigator_Factory create(
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new ComposeNavigator_Factory(firebaseAnalyticsProvider);
  }

  public static ComposeNavigator newInstance(FirebaseAnalytics firebaseAnalytics) {
    return new ComposeNavigator(firebaseAnalytics);
  }
}

/*
 * Fills the navigator and firebaseAnalytics fields of a HomeTabActivity for Dagger. The
 * constructor keeps one provider for each field, and injectMembers asks each provider for a value
 * and assigns it through the matching static inject method, navigator first and analytics second.
 * Those static methods can also be called directly with values that are already built. The static
 * create method is shorthand for the constructor.
 */
package com.dradarel.ui;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dradarel.navigation.Navigator;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class HomeTabActivity_MembersInjector implements MembersInjector<HomeTabActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public HomeTabActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.navigatorProvider = navigatorProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  public static MembersInjector<HomeTabActivity> create(
      Provider<Navigator> navigatorProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new HomeTabActivity_MembersInjector(navigatorProvider, firebaseAnalyticsProvider);
  }

  @Override
  public void injectMembers(HomeTabActivity instance) {
    // Each call fetches values from the providers again, and the fields are overwritten in place
    // with no null checks.
    injectNavigator(instance, navigatorProvider.get());
    injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
  }

  public static void injectNavigator(HomeTabActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectFirebaseAnalytics(HomeTabActivity instance,
      FirebaseAnalytics firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }
}

/*
 * Writes a FirebaseAnalytics instance into a BaseFragment's field from a Dagger provider. create
 * wraps the provider. Each injectMembers call takes one value from the provider and passes it to
 * the static injectFirebaseAnalytics, which assigns the field directly.
 */
package com.dradarel.ui;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private BaseFragment_MembersInjector(Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    // The provider is queried again on every call, so its scoping decides whether fragments share
    // one instance.
    injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
  }

  public static MembersInjector<BaseFragment> create(
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new BaseFragment_MembersInjector(firebaseAnalyticsProvider);
  }

  public static void injectFirebaseAnalytics(BaseFragment instance,
      FirebaseAnalytics firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }
}

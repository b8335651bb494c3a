/*
 * Fills the dependency fields of a BaseSessionFragment. The constructor and create store one
 * FirebaseAnalytics provider and one Syncer provider. injectMembers later takes a value from each,
 * passes analytics to the shared BaseFragment injector and assigns the Syncer to the fragment's
 * syncer field.
 */
package com.dradarel.home.ui;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dradarel.ui.BaseFragment_MembersInjector;
import com.dradarel.workers.Syncer;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseSessionFragment_MembersInjector implements MembersInjector<BaseSessionFragment> {
  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<Syncer> syncerProvider;

  public BaseSessionFragment_MembersInjector(
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider, Provider<Syncer> syncerProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.syncerProvider = syncerProvider;
  }

  public static MembersInjector<BaseSessionFragment> create(
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider, Provider<Syncer> syncerProvider) {
    return new BaseSessionFragment_MembersInjector(firebaseAnalyticsProvider, syncerProvider);
  }

  @Override
  public void injectMembers(BaseSessionFragment instance) {
    // Both providers are queried on each injectMembers call, analytics first and then syncer.
    BaseFragment_MembersInjector.injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
    injectSyncer(instance, syncerProvider.get());
  }

  // A static helper, so the Syncer field can be set without an injector instance.
  public static void injectSyncer(BaseSessionFragment instance, Syncer syncer) {
    instance.syncer = syncer;
  }
}

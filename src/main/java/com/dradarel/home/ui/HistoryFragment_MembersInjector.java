/*
 * Fills the dependency fields of a HistoryFragment from two stored providers. create and the
 * constructor only keep the providers. On injectMembers, the FirebaseAnalytics value goes through
 * the shared BaseFragment injector and the Syncer value is written straight into the fragment's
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
public final class HistoryFragment_MembersInjector implements MembersInjector<HistoryFragment> {
  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<Syncer> syncerProvider;

  public HistoryFragment_MembersInjector(Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<Syncer> syncerProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.syncerProvider = syncerProvider;
  }

  public static MembersInjector<HistoryFragment> create(
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider, Provider<Syncer> syncerProvider) {
    return new HistoryFragment_MembersInjector(firebaseAnalyticsProvider, syncerProvider);
  }

  @Override
  public void injectMembers(HistoryFragment instance) {
    // The order is analytics then syncer, and fresh get calls are made every time injectMembers
    // runs.
    BaseFragment_MembersInjector.injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
    injectSyncer(instance, syncerProvider.get());
  }

  // Static, so a Syncer can be assigned directly, without providers.
  public static void injectSyncer(HistoryFragment instance, Syncer syncer) {
    instance.syncer = syncer;
  }
}

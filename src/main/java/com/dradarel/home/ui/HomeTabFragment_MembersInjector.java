/*
 * Fills the dependency fields of a HomeTabFragment. The providers for FirebaseAnalytics and Syncer
 * are stored at construction and read only inside injectMembers. There, analytics is delegated to
 * the shared BaseFragment injector and the Syncer is placed in the fragment's syncer field.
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
public final class HomeTabFragment_MembersInjector implements MembersInjector<HomeTabFragment> {
  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<Syncer> syncerProvider;

  public HomeTabFragment_MembersInjector(Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<Syncer> syncerProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.syncerProvider = syncerProvider;
  }

  public static MembersInjector<HomeTabFragment> create(
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider, Provider<Syncer> syncerProvider) {
    return new HomeTabFragment_MembersInjector(firebaseAnalyticsProvider, syncerProvider);
  }

  @Override
  public void injectMembers(HomeTabFragment instance) {
    // Each injectMembers call asks both providers again, setting analytics before syncer.
    BaseFragment_MembersInjector.injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
    injectSyncer(instance, syncerProvider.get());
  }

  // Static, so the field can be set with a ready Syncer and no injector instance.
  public static void injectSyncer(HomeTabFragment instance, Syncer syncer) {
    instance.syncer = syncer;
  }
}

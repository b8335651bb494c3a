/*
 * Injects the dependencies of a BaseMeasurementCaptureComposeFragment after it has been created.
 * The FirebaseAnalytics instance is set through BaseFragment_MembersInjector's static setter,
 * which covers the base-class field. The Syncer field is assigned through this class's own
 * injectSyncer().
 */
package com.dradarel.home.ui;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dradarel.ui.BaseFragment_MembersInjector;
import com.dradarel.workers.Syncer;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class BaseMeasurementCaptureComposeFragment_MembersInjector implements MembersInjector<BaseMeasurementCaptureComposeFragment> {
  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<Syncer> syncerProvider;

  private BaseMeasurementCaptureComposeFragment_MembersInjector(
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<Syncer> syncerProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.syncerProvider = syncerProvider;
  }

  public static MembersInjector<BaseMeasurementCaptureComposeFragment> create(
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<Syncer> syncerProvider) {
    return new BaseMeasurementCaptureComposeFragment_MembersInjector(firebaseAnalyticsProvider, syncerProvider);
  }

  @Override
  public void injectMembers(BaseMeasurementCaptureComposeFragment instance) {
    // The inherited analytics field is filled first, through the base injector's setter, before
    // the subclass's syncer.
    BaseFragment_MembersInjector.injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
    injectSyncer(instance, syncerProvider.get());
  }

  /**
   * Writes the field directly, so syncer must stay accessible from this package.
   */
  public static void injectSyncer(BaseMeasurementCaptureComposeFragment instance, Syncer syncer) {
    instance.syncer = syncer;
  }
}

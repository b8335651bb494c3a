/*
 * Fills the dependency fields of a BaseMeasurementCaptureFragment for any binding type. The create
 * factory and the constructor only store a FirebaseAnalytics provider and a Syncer provider, so
 * neither value is requested until injectMembers runs. That method hands the analytics value to
 * the shared BaseFragment injector and writes the Syncer into the fragment's syncer field.
 */
package com.dradarel.home.ui;

import androidx.viewbinding.ViewBinding;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dradarel.ui.BaseFragment_MembersInjector;
import com.dradarel.workers.Syncer;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseMeasurementCaptureFragment_MembersInjector<Binding extends ViewBinding> implements MembersInjector<BaseMeasurementCaptureFragment<Binding>> {
  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<Syncer> syncerProvider;

  public BaseMeasurementCaptureFragment_MembersInjector(
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider, Provider<Syncer> syncerProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.syncerProvider = syncerProvider;
  }

  public static <Binding extends ViewBinding> MembersInjector<BaseMeasurementCaptureFragment<Binding>> create(
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider, Provider<Syncer> syncerProvider) {
    return new BaseMeasurementCaptureFragment_MembersInjector<Binding>(firebaseAnalyticsProvider, syncerProvider);
  }

  @Override
  public void injectMembers(BaseMeasurementCaptureFragment<Binding> instance) {
    // Analytics is set before syncer, and every injectMembers call asks both providers again
    // instead of reusing earlier values.
    BaseFragment_MembersInjector.injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
    injectSyncer(instance, syncerProvider.get());
  }

  // Being static, this lets a caller assign a given Syncer directly, without going through
  // providers.
  public static <Binding extends ViewBinding> void injectSyncer(
      BaseMeasurementCaptureFragment<Binding> instance, Syncer syncer) {
    instance.syncer = syncer;
  }
}

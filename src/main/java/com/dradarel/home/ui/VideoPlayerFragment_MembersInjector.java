/*
 * Fills the dependency fields of a VideoPlayerFragment. It holds a FirebaseAnalytics provider and
 * a FileProvider provider, and reads them only in injectMembers. The analytics value goes through
 * the shared BaseFragment injector, and the FileProvider is written into the fragment's provider
 * field.
 */
package com.dradarel.home.ui;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dradarel.android.ninterface.FileProvider;
import com.dradarel.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VideoPlayerFragment_MembersInjector implements MembersInjector<VideoPlayerFragment> {
  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  // Supplies the FileProvider that injectProvider stores in the fragment.
  private final Provider<FileProvider> providerProvider;

  public VideoPlayerFragment_MembersInjector(Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<FileProvider> providerProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.providerProvider = providerProvider;
  }

  public static MembersInjector<VideoPlayerFragment> create(
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<FileProvider> providerProvider) {
    return new VideoPlayerFragment_MembersInjector(firebaseAnalyticsProvider, providerProvider);
  }

  @Override
  public void injectMembers(VideoPlayerFragment instance) {
    BaseFragment_MembersInjector.injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
    // This runs after analytics is set, and each injectMembers call takes a new value from each
    // provider.
    injectProvider(instance, providerProvider.get());
  }

  // Static, so a FileProvider can be assigned directly, without providers.
  public static void injectProvider(VideoPlayerFragment instance, FileProvider provider) {
    instance.provider = provider;
  }
}

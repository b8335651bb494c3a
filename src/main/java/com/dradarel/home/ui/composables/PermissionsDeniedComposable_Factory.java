/*
 * Builds PermissionsDeniedComposable objects from a Context provider and a VideoRecorderViewModel
 * provider. create stores both providers, and get resolves them and hands the values to
 * newInstance, which calls the constructor.
 */
package com.dradarel.home.ui.composables;

import android.content.Context;

import com.dradarel.home.ui.viewModels.VideoRecorderViewModel;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PermissionsDeniedComposable_Factory implements Factory<PermissionsDeniedComposable> {
  private final Provider<Context> contextProvider;

  private final Provider<VideoRecorderViewModel> videoRecorderViewModelProvider;

  private PermissionsDeniedComposable_Factory(Provider<Context> contextProvider,
      Provider<VideoRecorderViewModel> videoRecorderViewModelProvider) {
    this.contextProvider = contextProvider;
    this.videoRecorderViewModelProvider = videoRecorderViewModelProvider;
  }

  @Override
  public PermissionsDeniedComposable get() {
    // The Context is resolved before the view model, and a fresh PermissionsDeniedComposable is
    // built on every call.
    return newInstance(contextProvider.get(), videoRecorderViewModelProvider.get());
  }

  public static PermissionsDeniedComposable_Factory create(Provider<Context> contextProvider,
      Provider<VideoRecorderViewModel> videoRecorderViewModelProvider) {
    return new PermissionsDeniedComposable_Factory(contextProvider, videoRecorderViewModelProvider);
  }

  /**
   * Bypasses the providers for callers that already hold both values.
   */
  public static PermissionsDeniedComposable newInstance(Context context,
      VideoRecorderViewModel videoRecorderViewModel) {
    return new PermissionsDeniedComposable(context, videoRecorderViewModel);
  }
}

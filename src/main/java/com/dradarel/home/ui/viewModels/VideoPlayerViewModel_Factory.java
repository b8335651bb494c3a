/*
 * Creates VideoPlayerViewModel through its no-argument constructor. get delegates to newInstance,
 * and since the factory holds no state, create hands out one shared instance kept in
 * InstanceHolder.
 */
package com.dradarel.home.ui.viewModels;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VideoPlayerViewModel_Factory implements Factory<VideoPlayerViewModel> {
  @Override
  public VideoPlayerViewModel get() {
    return newInstance();
  }

  public static VideoPlayerViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VideoPlayerViewModel newInstance() {
    return new VideoPlayerViewModel();
  }

  private static final class InstanceHolder {
    static final VideoPlayerViewModel_Factory INSTANCE = new VideoPlayerViewModel_Factory();
  }
}

/*
 * Declares the call through which dependencies are injected into a VideoPlayerFragment.
 */
package com.dradarel.home.ui;

public interface VideoPlayerFragment_GeneratedInjector {
  void injectVideoPlayerFragment(VideoPlayerFragment videoPlayerFragment);
}

/*
 * Declares the call through which dependencies are injected into a VideoRecorderFragment.
 */
package com.dradarel.home.ui;

public interface VideoRecorderFragment_GeneratedInjector {
  void injectVideoRecorderFragment(VideoRecorderFragment videoRecorderFragment);
}

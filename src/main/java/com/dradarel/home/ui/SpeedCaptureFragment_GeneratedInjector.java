/*
 * Declares the call through which dependencies are injected into a SpeedCaptureFragment.
 */
package com.dradarel.home.ui;

public interface SpeedCaptureFragment_GeneratedInjector {
  void injectSpeedCaptureFragment(SpeedCaptureFragment speedCaptureFragment);
}

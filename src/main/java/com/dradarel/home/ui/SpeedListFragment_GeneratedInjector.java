/*
 * Declares the call through which dependencies are injected into a SpeedListFragment.
 */
package com.dradarel.home.ui;

public interface SpeedListFragment_GeneratedInjector {
  void injectSpeedListFragment(SpeedListFragment speedListFragment);
}

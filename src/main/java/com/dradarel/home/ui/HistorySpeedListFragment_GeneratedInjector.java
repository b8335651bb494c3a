/*
 * Declares the call through which dependencies are injected into a HistorySpeedListFragment.
 */
package com.dradarel.home.ui;

public interface HistorySpeedListFragment_GeneratedInjector {
  void injectHistorySpeedListFragment(HistorySpeedListFragment historySpeedListFragment);
}

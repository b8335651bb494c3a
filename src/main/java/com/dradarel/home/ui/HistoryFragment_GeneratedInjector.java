/*
 * Declares the call through which dependencies are injected into a HistoryFragment.
 */
package com.dradarel.home.ui;

public interface HistoryFragment_GeneratedInjector {
  void injectHistoryFragment(HistoryFragment historyFragment);
}

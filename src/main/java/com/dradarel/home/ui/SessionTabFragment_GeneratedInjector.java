/*
 * Declares the call through which dependencies are injected into a SessionTabFragment.
 */
package com.dradarel.home.ui;

public interface SessionTabFragment_GeneratedInjector {
  void injectSessionTabFragment(SessionTabFragment sessionTabFragment);
}

/*
 * Declares the call through which dependencies are injected into a BaseSessionFragment.
 */
package com.dradarel.home.ui;

public interface BaseSessionFragment_GeneratedInjector {
  void injectBaseSessionFragment(BaseSessionFragment baseSessionFragment);
}

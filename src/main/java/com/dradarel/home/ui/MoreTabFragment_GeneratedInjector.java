/*
 * Declares the call through which dependencies are injected into a MoreTabFragment.
 */
package com.dradarel.home.ui;

public interface MoreTabFragment_GeneratedInjector {
  void injectMoreTabFragment(MoreTabFragment moreTabFragment);
}

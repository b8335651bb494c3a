/*
 * Declares the call through which dependencies are injected into a HomeTabFragment.
 */
package com.dradarel.home.ui;

public interface HomeTabFragment_GeneratedInjector {
  void injectHomeTabFragment(HomeTabFragment homeTabFragment);
}

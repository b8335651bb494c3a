/*
 * Declares the call through which dependencies are injected into an AccountFragment.
 */
package com.dradarel.home.ui;

public interface AccountFragment_GeneratedInjector {
  void injectAccountFragment(AccountFragment accountFragment);
}

/*
 * Declares the call through which dependencies are injected into a SettingsFragment.
 */
package com.dradarel.home.ui;

public interface SettingsFragment_GeneratedInjector {
  void injectSettingsFragment(SettingsFragment settingsFragment);
}

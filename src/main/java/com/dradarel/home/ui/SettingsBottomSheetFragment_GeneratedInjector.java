package com.dradarel.home.ui;

/**
 * A component implements this to inject an already created SettingsBottomSheetFragment.
 */
public interface SettingsBottomSheetFragment_GeneratedInjector {
  void injectSettingsBottomSheetFragment(SettingsBottomSheetFragment settingsBottomSheetFragment);
}

/*
 * Names the class behind the KeyModule map key; the string must match SettingsViewModel's fully
 * qualified name.
 */
package com.dradarel.home.ui.viewModels;

public final class SettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.dradarel.home.ui.viewModels.SettingsViewModel";

  @SuppressWarnings("unused")
  static SettingsViewModel keepFieldType;
}

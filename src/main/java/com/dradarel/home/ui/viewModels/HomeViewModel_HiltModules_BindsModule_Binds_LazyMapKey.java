/*
 * Stores HomeViewModel's qualified name as the Binds map key, with a typed field that retains the
 * class.
 */
package com.dradarel.home.ui.viewModels;

public final class HomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static HomeViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dradarel.home.ui.viewModels.HomeViewModel";
}

/*
 * Holds SignOutViewModel's full class name as a string for the BindsModule lazy map key.
 */
package com.dradarel.identity.ui.viewModels;

public final class SignOutViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SignOutViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dradarel.identity.ui.viewModels.SignOutViewModel";
}

/*
 * Holds UserProfileViewModel's full class name as a string, for the BindsModule lazy class map
 * key.
 */
package com.dradarel.identity.ui.viewModels;

public final class UserProfileViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static UserProfileViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dradarel.identity.ui.viewModels.UserProfileViewModel";
}

package com.dradarel.userprofile.ui.viewModels;

/**
 * Must equal UserProfileViewModel's fully qualified name; update it if the class moves.
 */
public final class UserProfileViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Type of the keyed ViewModel
  static UserProfileViewModel keepFieldType;

  // Class name used as the lazy map key
  public static String lazyClassKeyName = "com.dradarel.userprofile.ui.viewModels.UserProfileViewModel";
}

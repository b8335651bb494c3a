package com.dradarel.userprofile.ui.viewModels;

/**
 * Must equal PlayerViewModel's fully qualified name; update it if the class moves.
 */
public final class PlayerViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Type of the keyed ViewModel
  static PlayerViewModel keepFieldType;

  // Class name used as the lazy map key
  public static String lazyClassKeyName = "com.dradarel.userprofile.ui.viewModels.PlayerViewModel";
}

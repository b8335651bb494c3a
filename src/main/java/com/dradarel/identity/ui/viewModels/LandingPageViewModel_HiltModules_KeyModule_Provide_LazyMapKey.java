/*
 * Holds LandingPageViewModel's full class name as a string, for the KeyModule lazy class map key.
 */
package com.dradarel.identity.ui.viewModels;

public final class LandingPageViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static LandingPageViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dradarel.identity.ui.viewModels.LandingPageViewModel";
}

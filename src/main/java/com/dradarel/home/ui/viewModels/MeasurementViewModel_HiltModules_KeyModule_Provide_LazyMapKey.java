/*
 * Names the class behind the KeyModule map key; lazyClassKeyName must equal MeasurementViewModel's
 * fully qualified name.
 */
package com.dradarel.home.ui.viewModels;

public final class MeasurementViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.dradarel.home.ui.viewModels.MeasurementViewModel";

  @SuppressWarnings("unused")
  static MeasurementViewModel keepFieldType;
}

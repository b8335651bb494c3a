/*
 * Names the class behind the KeyModule map key; lazyClassKeyName must equal
 * VideoRecorderViewModel's fully qualified name.
 */
package com.dradarel.home.ui.viewModels;

public final class VideoRecorderViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.dradarel.home.ui.viewModels.VideoRecorderViewModel";

  @SuppressWarnings("unused")
  static VideoRecorderViewModel keepFieldType;
}

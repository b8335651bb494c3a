/*
 * Names the class behind the BindsModule map key; lazyClassKeyName must equal
 * VideoPlayerViewModel's fully qualified name.
 */
package com.dradarel.home.ui.viewModels;

public final class VideoPlayerViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.dradarel.home.ui.viewModels.VideoPlayerViewModel";

  @SuppressWarnings("unused")
  static VideoPlayerViewModel keepFieldType;
}

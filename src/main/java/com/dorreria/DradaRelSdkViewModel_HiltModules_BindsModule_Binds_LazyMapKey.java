/*
 * Names DradaRelSdkViewModel as a string key for the BindsModule map entry.
 */
package com.dorreria;

public final class DradaRelSdkViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.dorreria.DradaRelSdkViewModel";

  static DradaRelSdkViewModel keepFieldType;
}

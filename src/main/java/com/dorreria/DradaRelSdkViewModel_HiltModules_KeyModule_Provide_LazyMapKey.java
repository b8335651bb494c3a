/*
 * Names DradaRelSdkViewModel as a string key for the KeyModule map entry.
 */
package com.dorreria;

public final class DradaRelSdkViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.dorreria.DradaRelSdkViewModel";

  static DradaRelSdkViewModel keepFieldType;
}

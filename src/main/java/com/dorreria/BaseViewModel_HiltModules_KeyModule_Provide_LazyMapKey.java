/*
 * Names BaseViewModel as a string key for the KeyModule map entry.
 */
package com.dorreria;

public final class BaseViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.dorreria.BaseViewModel";

  static BaseViewModel keepFieldType;
}

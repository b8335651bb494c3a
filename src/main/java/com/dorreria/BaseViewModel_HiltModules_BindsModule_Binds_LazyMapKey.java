/*
 * Names BaseViewModel as a string key for the BindsModule map entry.
 */
package com.dorreria;

public final class BaseViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.dorreria.BaseViewModel";

  static BaseViewModel keepFieldType;
}

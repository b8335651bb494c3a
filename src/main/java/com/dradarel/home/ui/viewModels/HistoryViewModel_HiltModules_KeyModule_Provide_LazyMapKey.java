/*
 * Stores HistoryViewModel's qualified name as the KeyModule map key, with a typed field that
 * retains the class.
 */
package com.dradarel.home.ui.viewModels;

public final class HistoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static HistoryViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dradarel.home.ui.viewModels.HistoryViewModel";
}

/*
 * Declares one method that injects a FilterSortBottomSheetFragment's dependencies.
 */
package com.dradarel.home.ui;

public interface FilterSortBottomSheetFragment_GeneratedInjector {
  void injectFilterSortBottomSheetFragment(
      FilterSortBottomSheetFragment filterSortBottomSheetFragment);
}

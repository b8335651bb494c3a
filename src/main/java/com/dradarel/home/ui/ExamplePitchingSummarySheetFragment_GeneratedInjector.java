/*
 * Declares one method that injects an ExamplePitchingSummarySheetFragment's dependencies in place.
 */
package com.dradarel.home.ui;

public interface ExamplePitchingSummarySheetFragment_GeneratedInjector {
  void injectExamplePitchingSummarySheetFragment(
      ExamplePitchingSummarySheetFragment examplePitchingSummarySheetFragment);
}

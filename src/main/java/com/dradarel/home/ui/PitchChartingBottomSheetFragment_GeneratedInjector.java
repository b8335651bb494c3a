package com.dradarel.home.ui;

/**
 * A component implements this to inject an already created PitchChartingBottomSheetFragment.
 */
public interface PitchChartingBottomSheetFragment_GeneratedInjector {
  void injectPitchChartingBottomSheetFragment(
      PitchChartingBottomSheetFragment pitchChartingBottomSheetFragment);
}

/*
 * Declares the method through which the fragment receives its injected members.
 */
package com.dradarel.home.ui;

public interface VideoQualityBottomSheetFragment_GeneratedInjector {
  void injectVideoQualityBottomSheetFragment(VideoQualityBottomSheetFragment videoQualityBottomSheetFragment);
}

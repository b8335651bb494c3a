/*
 * Declares the call through which dependencies are injected into a ChangeEmailBottomSheetFragment.
 */
package com.dradarel.home.ui;

public interface ChangeEmailBottomSheetFragment_GeneratedInjector {
  void injectChangeEmailBottomSheetFragment(
      ChangeEmailBottomSheetFragment changeEmailBottomSheetFragment);
}

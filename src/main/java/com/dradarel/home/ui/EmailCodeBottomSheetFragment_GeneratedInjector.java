/*
 * Declares the call through which dependencies are injected into an EmailCodeBottomSheetFragment.
 */
package com.dradarel.home.ui;

public interface EmailCodeBottomSheetFragment_GeneratedInjector {
  void injectEmailCodeBottomSheetFragment(
      EmailCodeBottomSheetFragment emailCodeBottomSheetFragment);
}

/*
 * Declares the call through which dependencies are injected into a ChangePasswordBottomSheet.
 */
package com.dradarel.home.ui;

public interface ChangePasswordBottomSheet_GeneratedInjector {
  void injectChangePasswordBottomSheet(ChangePasswordBottomSheet changePasswordBottomSheet);
}

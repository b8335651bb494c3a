/*
 * Declares one void method that takes a ConfirmSmartCoachFragment to inject its members.
 */
package com.dradarel.userprofile.ui;

public interface ConfirmSmartCoachFragment_GeneratedInjector {
  void injectConfirmSmartCoachFragment(ConfirmSmartCoachFragment confirmSmartCoachFragment);
}

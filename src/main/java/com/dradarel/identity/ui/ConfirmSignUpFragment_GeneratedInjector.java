/*
 * Declares one void method that takes a ConfirmSignUpFragment to inject its members.
 */
package com.dradarel.identity.ui;

public interface ConfirmSignUpFragment_GeneratedInjector {
  void injectConfirmSignUpFragment(ConfirmSignUpFragment confirmSignUpFragment);
}

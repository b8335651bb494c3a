/*
 * Declares one void method that takes a ForgotPasswordFragment to inject its members.
 */
package com.dradarel.identity.ui;

public interface ForgotPasswordFragment_GeneratedInjector {
  void injectForgotPasswordFragment(ForgotPasswordFragment forgotPasswordFragment);
}

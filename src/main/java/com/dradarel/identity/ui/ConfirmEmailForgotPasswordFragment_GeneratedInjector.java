/*
 * Declares a single void method that receives a ConfirmEmailForgotPasswordFragment for member
 * injection.
 */
package com.dradarel.identity.ui;

public interface ConfirmEmailForgotPasswordFragment_GeneratedInjector {
  void injectConfirmEmailForgotPasswordFragment(
      ConfirmEmailForgotPasswordFragment confirmEmailForgotPasswordFragment);
}

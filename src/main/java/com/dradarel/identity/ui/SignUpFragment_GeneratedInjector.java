/*
 * Declares one void method that takes a SignUpFragment to inject its members.
 */
package com.dradarel.identity.ui;

public interface SignUpFragment_GeneratedInjector {
  void injectSignUpFragment(SignUpFragment signUpFragment);
}

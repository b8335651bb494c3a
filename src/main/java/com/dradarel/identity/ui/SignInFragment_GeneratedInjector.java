/*
 * Declares one void method that takes a SignInFragment to inject its members.
 */
package com.dradarel.identity.ui;

public interface SignInFragment_GeneratedInjector {
  void injectSignInFragment(SignInFragment signInFragment);
}

/*
 * Declares one void method that takes a SignInActivity to inject its members.
 */
package com.dradarel.ui;

public interface SignInActivity_GeneratedInjector {
  void injectSignInActivity(SignInActivity signInActivity);
}

/*
 * Declares one void method that takes a CreateNewPasswordFragment to inject its members.
 */
package com.dradarel.identity.ui;

public interface CreateNewPasswordFragment_GeneratedInjector {
  void injectCreateNewPasswordFragment(CreateNewPasswordFragment createNewPasswordFragment);
}

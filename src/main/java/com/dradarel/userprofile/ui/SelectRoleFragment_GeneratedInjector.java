/*
 * Declares one void method that takes a SelectRoleFragment to inject its members.
 */
package com.dradarel.userprofile.ui;

public interface SelectRoleFragment_GeneratedInjector {
  void injectSelectRoleFragment(SelectRoleFragment selectRoleFragment);
}

/*
 * Declares one void method that takes a PlayerManagementFragment to inject its members.
 */
package com.dradarel.userprofile.ui;

public interface PlayerManagementFragment_GeneratedInjector {
  void injectPlayerManagementFragment(PlayerManagementFragment playerManagementFragment);
}

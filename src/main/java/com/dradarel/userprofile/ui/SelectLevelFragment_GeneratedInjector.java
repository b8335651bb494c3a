/*
 * Declares one void method that takes a SelectLevelFragment to inject its members.
 */
package com.dradarel.userprofile.ui;

public interface SelectLevelFragment_GeneratedInjector {
  void injectSelectLevelFragment(SelectLevelFragment selectLevelFragment);
}

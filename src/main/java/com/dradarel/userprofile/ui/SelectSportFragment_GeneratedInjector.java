/*
 * Declares one void method that takes a SelectSportFragment to inject its members.
 */
package com.dradarel.userprofile.ui;

public interface SelectSportFragment_GeneratedInjector {
  void injectSelectSportFragment(SelectSportFragment selectSportFragment);
}

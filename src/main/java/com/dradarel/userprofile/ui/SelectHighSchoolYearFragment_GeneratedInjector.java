/*
 * Declares one void method that takes a SelectHighSchoolYearFragment to inject its members.
 */
package com.dradarel.userprofile.ui;

public interface SelectHighSchoolYearFragment_GeneratedInjector {
  void injectSelectHighSchoolYearFragment(
      SelectHighSchoolYearFragment selectHighSchoolYearFragment);
}

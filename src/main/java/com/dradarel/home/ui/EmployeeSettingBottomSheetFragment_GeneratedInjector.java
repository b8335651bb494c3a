/*
 * Declares one method that injects an EmployeeSettingBottomSheetFragment's dependencies.
 */
package com.dradarel.home.ui;

public interface EmployeeSettingBottomSheetFragment_GeneratedInjector {
  void injectEmployeeSettingBottomSheetFragment(
      EmployeeSettingBottomSheetFragment employeeSettingBottomSheetFragment);
}

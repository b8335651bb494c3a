/*
 * Declares the call through which dependencies are injected into an EmployeeSettingsFragment.
 */
package com.dradarel.home.ui;

public interface EmployeeSettingsFragment_GeneratedInjector {
  void injectEmployeeSettingsFragment(EmployeeSettingsFragment employeeSettingsFragment);
}

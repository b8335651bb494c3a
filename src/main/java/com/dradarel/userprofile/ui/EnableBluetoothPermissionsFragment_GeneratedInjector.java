/*
 * Declares a single void method that receives an EnableBluetoothPermissionsFragment for member
 * injection.
 */
package com.dradarel.userprofile.ui;

public interface EnableBluetoothPermissionsFragment_GeneratedInjector {
  void injectEnableBluetoothPermissionsFragment(
      EnableBluetoothPermissionsFragment enableBluetoothPermissionsFragment);
}

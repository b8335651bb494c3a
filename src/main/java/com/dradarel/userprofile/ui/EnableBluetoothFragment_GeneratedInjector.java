/*
 * Declares one void method that takes an EnableBluetoothFragment to inject its members.
 */
package com.dradarel.userprofile.ui;

public interface EnableBluetoothFragment_GeneratedInjector {
  void injectEnableBluetoothFragment(EnableBluetoothFragment enableBluetoothFragment);
}

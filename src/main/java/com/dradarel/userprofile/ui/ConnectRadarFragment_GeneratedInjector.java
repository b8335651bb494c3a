/*
 * Declares one void method that takes a ConnectRadarFragment to inject its members.
 */
package com.dradarel.userprofile.ui;

public interface ConnectRadarFragment_GeneratedInjector {
  void injectConnectRadarFragment(ConnectRadarFragment connectRadarFragment);
}

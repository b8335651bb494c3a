/*
 * Declares one hook that injects fields into a MainActivity instance.
 */
package com.dradarel.android.ui;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}

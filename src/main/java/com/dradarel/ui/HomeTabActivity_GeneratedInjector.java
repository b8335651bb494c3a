/*
 * Declares one void method that takes a HomeTabActivity to inject its members.
 */
package com.dradarel.ui;

public interface HomeTabActivity_GeneratedInjector {
  void injectHomeTabActivity(HomeTabActivity homeTabActivity);
}

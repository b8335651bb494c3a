/*
 * Declares one void method that takes a LandingPageFragment to inject its members.
 */
package com.dradarel.identity.ui;

public interface LandingPageFragment_GeneratedInjector {
  void injectLandingPageFragment(LandingPageFragment landingPageFragment);
}

/*
 * Declares one void method that takes a WelcomeLandingPageFragment to inject its members.
 */
package com.dradarel.userprofile.ui;

public interface WelcomeLandingPageFragment_GeneratedInjector {
  void injectWelcomeLandingPageFragment(WelcomeLandingPageFragment welcomeLandingPageFragment);
}

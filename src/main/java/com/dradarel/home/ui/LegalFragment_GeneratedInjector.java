/*
 * Declares the call through which dependencies are injected into a LegalFragment.
 */
package com.dradarel.home.ui;

public interface LegalFragment_GeneratedInjector {
  void injectLegalFragment(LegalFragment legalFragment);
}

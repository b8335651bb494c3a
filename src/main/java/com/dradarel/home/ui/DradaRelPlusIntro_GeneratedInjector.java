package com.dradarel.home.ui;

/**
 * Declares the call that injects dependencies into a DradaRelPlusIntro instance.
 */
public interface DradaRelPlusIntro_GeneratedInjector {
  void injectDradaRelPlusIntro(DradaRelPlusIntro dradaRelPlusIntro);
}

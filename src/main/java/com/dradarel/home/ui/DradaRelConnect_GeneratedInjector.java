package com.dradarel.home.ui;

/**
 * Declares the call that injects dependencies into a DradaRelConnect instance.
 */
public interface DradaRelConnect_GeneratedInjector {
  void injectDradaRelConnect(DradaRelConnect dradaRelConnect);
}

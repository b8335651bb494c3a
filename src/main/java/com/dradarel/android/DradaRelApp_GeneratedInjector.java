/*
 * Declares one method that injects a DradaRelApp; SingletonC implements it.
 */
package com.dradarel.android;

public interface DradaRelApp_GeneratedInjector {
  void injectDradaRelApp(DradaRelApp dradaRelApp);
}

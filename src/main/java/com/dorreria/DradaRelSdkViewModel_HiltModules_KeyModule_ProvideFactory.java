/*
 * Dagger factory for KeyModule's constant true entry, shared as a single lazily created instance.
 */
package com.dorreria;

import dagger.internal.Factory;

public final class DradaRelSdkViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DradaRelSdkViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder is initialized on first use, so every create call returns the same stateless
    // factory.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DradaRelSdkViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final DradaRelSdkViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DradaRelSdkViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

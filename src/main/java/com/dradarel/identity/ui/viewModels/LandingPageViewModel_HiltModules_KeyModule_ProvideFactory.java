/*
 * Wraps KeyModule.provide as a Dagger factory of Boolean. The create method returns one shared
 * instance, and get boxes the true that provide always returns, so every call yields the same
 * value.
 */
package com.dradarel.identity.ui.viewModels;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LandingPageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LandingPageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LandingPageViewModel_HiltModules.KeyModule.provide();
  }

  // The holder class defers building the singleton until create first touches INSTANCE.
  private static final class InstanceHolder {
    static final LandingPageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LandingPageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

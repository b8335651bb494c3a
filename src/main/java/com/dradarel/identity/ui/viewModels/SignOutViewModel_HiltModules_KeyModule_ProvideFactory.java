/*
 * Wraps KeyModule.provide as a Dagger factory of Boolean. The create method returns one shared
 * instance, and get boxes the constant true from provide.
 */
package com.dradarel.identity.ui.viewModels;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SignOutViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SignOutViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SignOutViewModel_HiltModules.KeyModule.provide();
  }

  // The holder class builds the singleton lazily, the first time create reads INSTANCE.
  private static final class InstanceHolder {
    static final SignOutViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SignOutViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

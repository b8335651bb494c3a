/*
 * Supplies KeyModule's constant true entry through one shared factory: create returns the holder's
 * instance, and get boxes the result of provide.
 */
package com.dradarel.home.ui.viewModels;

import dagger.internal.Factory;

public final class EmployeeSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EmployeeSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EmployeeSettingsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class defers building the instance until create first touches it, relying on JVM
   * class initialization for one-time, thread-safe setup.
   */
  private static final class InstanceHolder {
    static final EmployeeSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EmployeeSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Wraps KeyModule's boolean binding as a Factory. get and provide both call KeyModule.provide, and
 * create returns one shared instance, since the factory has no fields.
 */
package com.dradarel.home.ui.viewModels;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VideoRecorderViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static VideoRecorderViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return VideoRecorderViewModel_HiltModules.KeyModule.provide();
  }

  // The JVM initializes this holder only once, when create first touches it, so every caller gets
  // the same factory object.
  private static final class InstanceHolder {
    static final VideoRecorderViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VideoRecorderViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

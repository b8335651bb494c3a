package com.dorreria;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DradaRelSdkViewModel_HiltModules {
  private DradaRelSdkViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds DradaRelSdkViewModel to the key map. Only the key's presence matters; the value is
     * always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(DradaRelSdkViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes DradaRelSdkViewModel as a ViewModel under the same class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(DradaRelSdkViewModel.class)
    public abstract ViewModel binds(DradaRelSdkViewModel viewmodel);
  }
}

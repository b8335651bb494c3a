/*
 * Registers BaseViewModel in two Dagger multibinding maps keyed by its class. KeyModule marks the
 * key present with a constant true, and BindsModule maps the same key to the instance typed as
 * ViewModel.
 */
package com.dorreria;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BaseViewModel_HiltModules {
  private BaseViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BaseViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BaseViewModel.class)
    public abstract ViewModel binds(BaseViewModel viewmodel);
  }
}

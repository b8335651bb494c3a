/*
 * Registers BillingViewModel in two maps, each keyed lazily by its class. BindsModule binds the
 * view model itself as a ViewModel, and KeyModule stores true under the same key. The outer class
 * only groups the two modules and cannot be created.
 */
package com.dradarel.billing.domain;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BillingViewModel_HiltModules {
  private BillingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BillingViewModel.class)
  public abstract ViewModel binds(BillingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BillingViewModel.class)
    @SuppressWarnings("KotlinInternal")
    public static boolean provide() {
      // The value only marks the class as present; the key carries the meaning.
      return true;
    }
  }
}

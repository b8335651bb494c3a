/*
 * Registers EmployeeSettingsViewModel in two Dagger maps keyed by class. BindsModule maps the key
 * to the view model itself, typed as ViewModel, and KeyModule maps the same key to true.
 */
package com.dradarel.home.ui.viewModels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EmployeeSettingsViewModel_HiltModules {
  private EmployeeSettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(EmployeeSettingsViewModel.class)
    public abstract ViewModel binds(EmployeeSettingsViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EmployeeSettingsViewModel.class)
    public static boolean provide() {
      // Constant true, so the entry records only that the key is present.
      return true;
    }
  }
}

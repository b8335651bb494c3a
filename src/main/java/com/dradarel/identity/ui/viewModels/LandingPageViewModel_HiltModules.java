/*
 * Registers LandingPageViewModel under one lazy class key in two Dagger map multibindings.
 * BindsModule maps the key to the view model, exposed as a ViewModel. KeyModule's provide method
 * maps the same key to a constant true, adding the class to a map of booleans.
 */
package com.dradarel.identity.ui.viewModels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LandingPageViewModel_HiltModules {
  private LandingPageViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LandingPageViewModel.class)
    public abstract ViewModel binds(LandingPageViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LandingPageViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

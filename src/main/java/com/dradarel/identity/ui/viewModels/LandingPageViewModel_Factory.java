/*
 * Supplies LandingPageViewModel instances through its no-argument constructor. The create method
 * always returns one shared factory, while get builds a new view model on every call.
 */
package com.dradarel.identity.ui.viewModels;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LandingPageViewModel_Factory implements Factory<LandingPageViewModel> {
  @Override
  public LandingPageViewModel get() {
    return newInstance();
  }

  public static LandingPageViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LandingPageViewModel newInstance() {
    return new LandingPageViewModel();
  }

  // The holder class builds the shared factory only when create first reads INSTANCE.
  private static final class InstanceHolder {
    static final LandingPageViewModel_Factory INSTANCE = new LandingPageViewModel_Factory();
  }
}

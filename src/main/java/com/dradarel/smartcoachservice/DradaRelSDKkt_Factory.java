package com.dradarel.smartcoachservice;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Each get() call builds a new DradaRelSDKkt from the current Context; this factory caches
 * nothing between calls.
 */
public final class DradaRelSDKkt_Factory implements Factory<DradaRelSDKkt> {
  private final Provider<Context> contextProvider;

  private DradaRelSDKkt_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DradaRelSDKkt get() {
    return newInstance(contextProvider.get());
  }

  public static DradaRelSDKkt_Factory create(Provider<Context> contextProvider) {
    return new DradaRelSDKkt_Factory(contextProvider);
  }

  /**
   * Builds directly from a given Context without going through the provider.
   */
  public static DradaRelSDKkt newInstance(Context context) {
    return new DradaRelSDKkt(context);
  }
}

/*
 * Supplies the DradaRelSDKkt object to Dagger: get() resolves an application Context, and
 * providesSdk forwards it to SdkModule.Companion.providesSdk, throwing if that returns null.
 */
package com.dradarel.userprofile.di;

import android.content.Context;

import com.dradarel.smartcoachservice.DradaRelSDKkt;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SdkModule_Companion_ProvidesSdkFactory implements Factory<DradaRelSDKkt> {
  private final Provider<Context> appContextProvider;

  private SdkModule_Companion_ProvidesSdkFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public DradaRelSDKkt get() {
    // The context is resolved on each get(); this factory keeps no DradaRelSDKkt instance.
    return providesSdk(appContextProvider.get());
  }

  public static SdkModule_Companion_ProvidesSdkFactory create(
      Provider<Context> appContextProvider) {
    return new SdkModule_Companion_ProvidesSdkFactory(appContextProvider);
  }

  /**
   * Static, so a caller already holding a Context can obtain the SDK object without creating this
   * factory.
   */
  public static DradaRelSDKkt providesSdk(Context appContext) {
    return Preconditions.checkNotNullFromProvides(SdkModule.Companion.providesSdk(appContext));
  }
}

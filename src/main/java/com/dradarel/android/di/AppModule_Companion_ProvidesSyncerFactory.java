/*
 * Supplies a Syncer built from the application Context and a SignInRepository. get pulls one value
 * from each Provider and passes them to providesSyncer. That method delegates to
 * AppModule.Companion.providesSyncer and rejects a null result through
 * Preconditions.checkNotNullFromProvides, so callers receive either a non-null Syncer or an
 * exception.
 */
package com.dradarel.android.di;

import android.content.Context;

import com.dradarel.repository.SignInRepository;
import com.dradarel.workers.Syncer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_Companion_ProvidesSyncerFactory implements Factory<Syncer> {
  private final Provider<Context> appContextProvider;

  private final Provider<SignInRepository> signInRepositoryProvider;

  private AppModule_Companion_ProvidesSyncerFactory(Provider<Context> appContextProvider,
      Provider<SignInRepository> signInRepositoryProvider) {
    this.appContextProvider = appContextProvider;
    this.signInRepositoryProvider = signInRepositoryProvider;
  }

  // Nothing is cached here: each call asks both Providers again and calls the module method again.
  @Override
  public Syncer get() {
    return providesSyncer(appContextProvider.get(), signInRepositoryProvider.get());
  }

  public static AppModule_Companion_ProvidesSyncerFactory create(
      Provider<Context> appContextProvider, Provider<SignInRepository> signInRepositoryProvider) {
    return new AppModule_Companion_ProvidesSyncerFactory(appContextProvider, signInRepositoryProvider);
  }

  public static Syncer providesSyncer(Context appContext, SignInRepository signInRepository) {
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.providesSyncer(appContext, signInRepository));
  }
}

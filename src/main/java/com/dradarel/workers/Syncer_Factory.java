/*
 * Builds a Syncer from an application Context and a SignInRepository. create records both
 * providers. get resolves them when it is called, context first and then the repository, and
 * passes them to newInstance, which calls the Syncer constructor. Nothing is cached, so each get
 * returns a new Syncer.
 */
package com.dradarel.workers;

import android.content.Context;

import com.dradarel.repository.SignInRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class Syncer_Factory implements Factory<Syncer> {
  private final Provider<Context> appContextProvider;

  private final Provider<SignInRepository> signInRepositoryProvider;

  private Syncer_Factory(Provider<Context> appContextProvider,
      Provider<SignInRepository> signInRepositoryProvider) {
    this.appContextProvider = appContextProvider;
    this.signInRepositoryProvider = signInRepositoryProvider;
  }

  @Override
  public Syncer get() {
    // Both providers are resolved before construction, so an exception from either one leaves no
    // Syncer built.
    return newInstance(appContextProvider.get(), signInRepositoryProvider.get());
  }

  public static Syncer_Factory create(Provider<Context> appContextProvider,
      Provider<SignInRepository> signInRepositoryProvider) {
    return new Syncer_Factory(appContextProvider, signInRepositoryProvider);
  }

  public static Syncer newInstance(Context appContext, SignInRepository signInRepository) {
    return new Syncer(appContext, signInRepository);
  }
}

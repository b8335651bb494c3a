/*
 * Supplies AuthenticatingRepository instances under Dagger's Factory interface from a
 * SignInRepository provider. Since the constructor is private, create is the only entry point. get
 * then resolves the sign-in repository and hands it to newInstance, which constructs the
 * repository directly.
 */
package com.dradarel.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AuthenticatingRepository_Factory implements Factory<AuthenticatingRepository> {
  private final Provider<SignInRepository> signInRepositoryProvider;

  private AuthenticatingRepository_Factory(
      Provider<SignInRepository> signInRepositoryProvider) {
    this.signInRepositoryProvider = signInRepositoryProvider;
  }

  @Override
  public AuthenticatingRepository get() {
    return newInstance(signInRepositoryProvider.get());
  }

  public static AuthenticatingRepository_Factory create(
      Provider<SignInRepository> signInRepositoryProvider) {
    return new AuthenticatingRepository_Factory(signInRepositoryProvider);
  }

  public static AuthenticatingRepository newInstance(SignInRepository signInRepository) {
    // This skips the provider, so a caller that already holds a SignInRepository can build one
    // without a factory.
    return new AuthenticatingRepository(signInRepository);
  }
}

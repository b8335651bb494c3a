/*
 * Builds ChangePasswordViewModel instances for Dagger. The create method stores two providers.
 * Each get call then pulls one ForgotPasswordRepository and one SignInRepository from them and
 * passes both to newInstance, which calls the constructor. newInstance can also be called directly
 * when both repositories are already at hand.
 */
package com.dradarel.identity.ui.viewModels;

import com.dradarel.identity.domain.repository.ForgotPasswordRepository;
import com.dradarel.repository.SignInRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChangePasswordViewModel_Factory implements Factory<ChangePasswordViewModel> {
  // Read once on every get call, so whether view models share a repository depends on what this
  // provider returns.
  private final Provider<ForgotPasswordRepository> forgotPasswordRepositoryProvider;

  private final Provider<SignInRepository> signInRepositoryProvider;

  private ChangePasswordViewModel_Factory(
      Provider<ForgotPasswordRepository> forgotPasswordRepositoryProvider,
      Provider<SignInRepository> signInRepositoryProvider) {
    this.forgotPasswordRepositoryProvider = forgotPasswordRepositoryProvider;
    this.signInRepositoryProvider = signInRepositoryProvider;
  }

  @Override
  public ChangePasswordViewModel get() {
    // Argument order must match the view model constructor: the forgot-password repository first,
    // then the sign-in repository.
    return newInstance(forgotPasswordRepositoryProvider.get(), signInRepositoryProvider.get());
  }

  public static ChangePasswordViewModel_Factory create(
      Provider<ForgotPasswordRepository> forgotPasswordRepositoryProvider,
      Provider<SignInRepository> signInRepositoryProvider) {
    return new ChangePasswordViewModel_Factory(forgotPasswordRepositoryProvider, signInRepositoryProvider);
  }

  public static ChangePasswordViewModel newInstance(
      ForgotPasswordRepository forgotPasswordRepository, SignInRepository signInRepository) {
    return new ChangePasswordViewModel(forgotPasswordRepository, signInRepository);
  }
}

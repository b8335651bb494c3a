/*
 * Builds SignOutViewModel instances from a single SignInRepository provider. The create method
 * wraps the provider, and get reads it once per call. The repository is passed to newInstance,
 * which calls the constructor.
 */
package com.dradarel.identity.ui.viewModels;

import com.dradarel.repository.SignInRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SignOutViewModel_Factory implements Factory<SignOutViewModel> {
  private final Provider<SignInRepository> userRepositoryProvider;

  private SignOutViewModel_Factory(Provider<SignInRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public SignOutViewModel get() {
    return newInstance(userRepositoryProvider.get());
  }

  public static SignOutViewModel_Factory create(
      Provider<SignInRepository> userRepositoryProvider) {
    return new SignOutViewModel_Factory(userRepositoryProvider);
  }

  // Lets callers that already hold a repository build the view model without going through a
  // provider.
  public static SignOutViewModel newInstance(SignInRepository userRepository) {
    return new SignOutViewModel(userRepository);
  }
}

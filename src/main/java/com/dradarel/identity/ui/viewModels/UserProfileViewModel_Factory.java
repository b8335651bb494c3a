/*
 * Builds UserProfileViewModel instances from a UserProfileRepository provider. The create method
 * stores the provider. Each get call reads one repository from it and hands it to newInstance,
 * which calls the constructor.
 */
package com.dradarel.identity.ui.viewModels;

import com.dradarel.userprofile.domain.repositories.UserProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserProfileViewModel_Factory implements Factory<UserProfileViewModel> {
  private final Provider<UserProfileRepository> repositoryProvider;

  private UserProfileViewModel_Factory(Provider<UserProfileRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UserProfileViewModel get() {
    // A new view model is built on every call; the repository is shared only if the provider
    // returns the same object each time.
    return newInstance(repositoryProvider.get());
  }

  public static UserProfileViewModel_Factory create(
      Provider<UserProfileRepository> repositoryProvider) {
    return new UserProfileViewModel_Factory(repositoryProvider);
  }

  public static UserProfileViewModel newInstance(UserProfileRepository repository) {
    return new UserProfileViewModel(repository);
  }
}

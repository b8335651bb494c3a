/*
 * Builds BaseViewModel instances for Dagger from three repository providers. create stores the
 * providers, and get resolves each one and passes the results to newInstance, which calls the
 * constructor directly. Nothing is cached, so each get returns a new view model.
 */
package com.dorreria;

import com.dradarel.repository.BroadcastRepository;
import com.dradarel.repository.PartnersRepository;
import com.dradarel.repository.SignInRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BaseViewModel_Factory implements Factory<BaseViewModel> {
  private final Provider<SignInRepository> signInRepositoryProvider;

  private final Provider<PartnersRepository> partnersRepositoryProvider;

  private final Provider<BroadcastRepository> broadcastRepositoryProvider;

  private BaseViewModel_Factory(Provider<SignInRepository> signInRepositoryProvider,
      Provider<PartnersRepository> partnersRepositoryProvider,
      Provider<BroadcastRepository> broadcastRepositoryProvider) {
    this.signInRepositoryProvider = signInRepositoryProvider;
    this.partnersRepositoryProvider = partnersRepositoryProvider;
    this.broadcastRepositoryProvider = broadcastRepositoryProvider;
  }

  @Override
  public BaseViewModel get() {
    // Providers are queried on every call, so whether the repositories are shared between view
    // models is decided by those providers alone.
    return newInstance(signInRepositoryProvider.get(), partnersRepositoryProvider.get(), broadcastRepositoryProvider.get());
  }

  public static BaseViewModel_Factory create(Provider<SignInRepository> signInRepositoryProvider,
      Provider<PartnersRepository> partnersRepositoryProvider,
      Provider<BroadcastRepository> broadcastRepositoryProvider) {
    return new BaseViewModel_Factory(signInRepositoryProvider, partnersRepositoryProvider, broadcastRepositoryProvider);
  }

  /**
   * Lets callers that already hold the three repositories build the view model without going
   * through providers.
   */
  public static BaseViewModel newInstance(SignInRepository signInRepository,
      PartnersRepository partnersRepository, BroadcastRepository broadcastRepository) {
    return new BaseViewModel(signInRepository, partnersRepository, broadcastRepository);
  }
}

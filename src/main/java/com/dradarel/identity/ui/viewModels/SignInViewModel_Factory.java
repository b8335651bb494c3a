/*
 * Builds SignInViewModel instances for Dagger. The create method keeps a SignInRepository provider
 * and a FirebaseAnalytics provider. Each get call fetches one value from each and hands them to
 * newInstance, which invokes the constructor.
 */
package com.dradarel.identity.ui.viewModels;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dradarel.repository.SignInRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SignInViewModel_Factory implements Factory<SignInViewModel> {
  // Source of the repository passed as the first constructor argument.
  private final Provider<SignInRepository> userRepositoryProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private SignInViewModel_Factory(Provider<SignInRepository> userRepositoryProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  @Override
  public SignInViewModel get() {
    // Both providers are queried on every get, so each new view model receives whatever those
    // providers return at that moment.
    return newInstance(userRepositoryProvider.get(), firebaseAnalyticsProvider.get());
  }

  public static SignInViewModel_Factory create(
      Provider<SignInRepository> userRepositoryProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new SignInViewModel_Factory(userRepositoryProvider, firebaseAnalyticsProvider);
  }

  public static SignInViewModel newInstance(SignInRepository userRepository,
      FirebaseAnalytics firebaseAnalytics) {
    return new SignInViewModel(userRepository, firebaseAnalytics);
  }
}

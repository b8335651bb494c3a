/*
 * Produces SessionUpdateWorkMangerFactory instances from a SessionRepository provider. create()
 * stores the provider. get() resolves it and calls newInstance(), which runs the constructor, so
 * each call yields a new factory tied to the repository returned at that time.
 */
package com.dradarel.home.ui;

import com.dradarel.home.domain.repository.SessionRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SessionUpdateWorkMangerFactory_Factory implements Factory<SessionUpdateWorkMangerFactory> {
  private final Provider<SessionRepository> sessionRepositoryProvider;

  private SessionUpdateWorkMangerFactory_Factory(
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public SessionUpdateWorkMangerFactory get() {
    return newInstance(sessionRepositoryProvider.get());
  }

  public static SessionUpdateWorkMangerFactory_Factory create(
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new SessionUpdateWorkMangerFactory_Factory(sessionRepositoryProvider);
  }

  /**
   * Lets callers that already hold a repository build the factory without a provider.
   */
  public static SessionUpdateWorkMangerFactory newInstance(SessionRepository sessionRepository) {
    return new SessionUpdateWorkMangerFactory(sessionRepository);
  }
}

/*
 * Produces a NotificationMangerWorkerFactory around a SessionRepository. get() resolves the
 * provider and delegates to newInstance(), the only caller of the constructor. A new worker
 * factory is made on every get(), and the repository comes from whatever the provider returns at
 * that moment.
 */
package com.dradarel.home.ui;

import com.dradarel.home.domain.repository.SessionRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NotificationMangerWorkerFactory_Factory implements Factory<NotificationMangerWorkerFactory> {
  private final Provider<SessionRepository> sessionRepositoryProvider;

  private NotificationMangerWorkerFactory_Factory(
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public NotificationMangerWorkerFactory get() {
    // Nothing is cached, so reuse of the factory depends on how this binding is scoped.
    return newInstance(sessionRepositoryProvider.get());
  }

  public static NotificationMangerWorkerFactory_Factory create(
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new NotificationMangerWorkerFactory_Factory(sessionRepositoryProvider);
  }

  public static NotificationMangerWorkerFactory newInstance(SessionRepository sessionRepository) {
    return new NotificationMangerWorkerFactory(sessionRepository);
  }
}

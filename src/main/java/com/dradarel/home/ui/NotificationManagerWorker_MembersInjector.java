/*
 * Sets the sessionRepository field of a NotificationManagerWorker that has already been built.
 * injectMembers() resolves the single provider and passes the result to the static setter. That
 * setter can also be called directly when a repository is already at hand.
 */
package com.dradarel.home.ui;

import com.dradarel.home.domain.repository.SessionRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class NotificationManagerWorker_MembersInjector implements MembersInjector<NotificationManagerWorker> {
  private final Provider<SessionRepository> sessionRepositoryProvider;

  private NotificationManagerWorker_MembersInjector(
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  public static MembersInjector<NotificationManagerWorker> create(
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new NotificationManagerWorker_MembersInjector(sessionRepositoryProvider);
  }

  @Override
  public void injectMembers(NotificationManagerWorker instance) {
    injectSessionRepository(instance, sessionRepositoryProvider.get());
  }

  public static void injectSessionRepository(NotificationManagerWorker instance,
      SessionRepository sessionRepository) {
    // A direct field write, so the field must be reachable from this package; any earlier value is
    // replaced.
    instance.sessionRepository = sessionRepository;
  }
}

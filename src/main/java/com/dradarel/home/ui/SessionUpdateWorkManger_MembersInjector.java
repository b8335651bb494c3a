/*
 * Fills the sessionRepository field of an existing SessionUpdateWorkManger. injectMembers() pulls
 * one repository from the provider and hands it to the static setter. The setter assigns the field
 * directly, which needs the field to be visible from this package.
 */
package com.dradarel.home.ui;

import com.dradarel.home.domain.repository.SessionRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SessionUpdateWorkManger_MembersInjector implements MembersInjector<SessionUpdateWorkManger> {
  private final Provider<SessionRepository> sessionRepositoryProvider;

  private SessionUpdateWorkManger_MembersInjector(
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  public static MembersInjector<SessionUpdateWorkManger> create(
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new SessionUpdateWorkManger_MembersInjector(sessionRepositoryProvider);
  }

  @Override
  public void injectMembers(SessionUpdateWorkManger instance) {
    // Resolving the provider on every call means repeated injection may install a different
    // repository, depending on scoping.
    injectSessionRepository(instance, sessionRepositoryProvider.get());
  }

  public static void injectSessionRepository(SessionUpdateWorkManger instance,
      SessionRepository sessionRepository) {
    instance.sessionRepository = sessionRepository;
  }
}

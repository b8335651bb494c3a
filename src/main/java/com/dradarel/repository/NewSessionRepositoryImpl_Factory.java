/*
 * Builds NewSessionRepositoryImpl objects for Dagger from a NewSessionDao provider. The private
 * constructor forces use of create. get resolves the DAO and forwards it to newInstance, which
 * calls the constructor directly.
 */
package com.dradarel.repository;

import com.dradarel.room.NewSessionDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NewSessionRepositoryImpl_Factory implements Factory<NewSessionRepositoryImpl> {
  private final Provider<NewSessionDao> newSessionDaoProvider;

  private NewSessionRepositoryImpl_Factory(Provider<NewSessionDao> newSessionDaoProvider) {
    this.newSessionDaoProvider = newSessionDaoProvider;
  }

  @Override
  public NewSessionRepositoryImpl get() {
    // Each call constructs a new repository; any sharing of the DAO is decided by the provider.
    return newInstance(newSessionDaoProvider.get());
  }

  public static NewSessionRepositoryImpl_Factory create(
      Provider<NewSessionDao> newSessionDaoProvider) {
    return new NewSessionRepositoryImpl_Factory(newSessionDaoProvider);
  }

  public static NewSessionRepositoryImpl newInstance(NewSessionDao newSessionDao) {
    return new NewSessionRepositoryImpl(newSessionDao);
  }
}

/*
 * Produces SpeedCaptureRepositoryImpl objects from a SpeedCaptureDao and a SessionDao, both drawn
 * from providers. create stores the providers and get resolves them in that order. newInstance
 * then constructs the repository with the capture DAO first and the session DAO second.
 */
package com.dradarel.repository;

import com.dradarel.room.SessionDao;
import com.dradarel.room.SpeedCaptureDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SpeedCaptureRepositoryImpl_Factory implements Factory<SpeedCaptureRepositoryImpl> {
  private final Provider<SpeedCaptureDao> speedCaptureDaoProvider;

  private final Provider<SessionDao> sessionDaoProvider;

  private SpeedCaptureRepositoryImpl_Factory(Provider<SpeedCaptureDao> speedCaptureDaoProvider,
      Provider<SessionDao> sessionDaoProvider) {
    this.speedCaptureDaoProvider = speedCaptureDaoProvider;
    this.sessionDaoProvider = sessionDaoProvider;
  }

  @Override
  public SpeedCaptureRepositoryImpl get() {
    // A new repository is built per call. Whether the two DAOs are shared between repositories
    // depends on the providers.
    return newInstance(speedCaptureDaoProvider.get(), sessionDaoProvider.get());
  }

  public static SpeedCaptureRepositoryImpl_Factory create(
      Provider<SpeedCaptureDao> speedCaptureDaoProvider, Provider<SessionDao> sessionDaoProvider) {
    return new SpeedCaptureRepositoryImpl_Factory(speedCaptureDaoProvider, sessionDaoProvider);
  }

  public static SpeedCaptureRepositoryImpl newInstance(SpeedCaptureDao speedCaptureDao,
      SessionDao sessionDao) {
    return new SpeedCaptureRepositoryImpl(speedCaptureDao, sessionDao);
  }
}

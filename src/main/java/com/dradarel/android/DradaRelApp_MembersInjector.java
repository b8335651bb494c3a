/*
 * Injects twelve dependencies into an existing DradaRelApp: eleven worker factories and one
 * FileProvider. An injector is built through create with one Provider per dependency.
 * injectMembers then asks each Provider for one value and hands it to the matching static inject
 * method, which writes that field on the instance. The static inject methods can also be called on
 * their own to set one field without touching the others. The only state held here is the twelve
 * Providers, which are fixed at construction.
 */
package com.dradarel.android;

import com.dradarel.android.ninterface.FileProvider;
import com.dradarel.home.ui.AVClubWorkerFactory;
import com.dradarel.home.ui.NotificationMangerWorkerFactory;
import com.dradarel.home.ui.SessionUpdateWorkMangerFactory;
import com.dradarel.home.ui.SpeedCaptureWorkerFactory;
import com.dradarel.workers.MeasurementWorkerFactory;
import com.dradarel.workers.PlayerWorkerFactory;
import com.dradarel.workers.RefreshWorkerFactory;
import com.dradarel.workers.SessionWorkerFactory;
import com.dradarel.workers.SportActivityWorkerFactory;
import com.dradarel.workers.SportWorkerFactory;
import com.dradarel.workers.SyncReportWorkerFactory;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Fills DradaRelApp's worker factory and file provider fields after the app object exists.
 * Values are assigned directly, so those fields cannot be private.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DradaRelApp_MembersInjector implements MembersInjector<DradaRelApp> {
  // There is one Provider field per injected member. Each is read only inside injectMembers and
  // kept for the life of this injector, so repeated injectMembers calls ask the same Providers
  // again.
  private final Provider<SessionWorkerFactory> syncSessionWorkerFactoryProvider;

  private final Provider<MeasurementWorkerFactory> syncMeasurementWorkerFactoryProvider;

  private final Provider<SportWorkerFactory> syncSportWorkerFactoryProvider;

  private final Provider<SportActivityWorkerFactory> syncSportActivityWorkerFactoryProvider;

  private final Provider<PlayerWorkerFactory> playerWorkerFactoryProvider;

  private final Provider<RefreshWorkerFactory> refreshWorkerFactoryProvider;

  private final Provider<SyncReportWorkerFactory> syncReportWorkerFactoryProvider;

  private final Provider<AVClubWorkerFactory> avClubWorkerFactoryProvider;

  private final Provider<SpeedCaptureWorkerFactory> speedCaptureWorkerFactoryProvider;

  private final Provider<NotificationMangerWorkerFactory> notificationMangerWorkerFactoryProvider;

  private final Provider<SessionUpdateWorkMangerFactory> sessionUpdateWorkMangerFactoryProvider;

  private final Provider<FileProvider> fileProvider;

  // Private, so instances come only through create. It stores the twelve Providers without calling
  // get, so no dependency is resolved until injectMembers runs.
  private DradaRelApp_MembersInjector(
      Provider<SessionWorkerFactory> syncSessionWorkerFactoryProvider,
      Provider<MeasurementWorkerFactory> syncMeasurementWorkerFactoryProvider,
      Provider<SportWorkerFactory> syncSportWorkerFactoryProvider,
      Provider<SportActivityWorkerFactory> syncSportActivityWorkerFactoryProvider,
      Provider<PlayerWorkerFactory> playerWorkerFactoryProvider,
      Provider<RefreshWorkerFactory> refreshWorkerFactoryProvider,
      Provider<SyncReportWorkerFactory> syncReportWorkerFactoryProvider,
      Provider<AVClubWorkerFactory> avClubWorkerFactoryProvider,
      Provider<SpeedCaptureWorkerFactory> speedCaptureWorkerFactoryProvider,
      Provider<NotificationMangerWorkerFactory> notificationMangerWorkerFactoryProvider,
      Provider<SessionUpdateWorkMangerFactory> sessionUpdateWorkMangerFactoryProvider,
      Provider<FileProvider> fileProvider) {
    this.syncSessionWorkerFactoryProvider = syncSessionWorkerFactoryProvider;
    this.syncMeasurementWorkerFactoryProvider = syncMeasurementWorkerFactoryProvider;
    this.syncSportWorkerFactoryProvider = syncSportWorkerFactoryProvider;
    this.syncSportActivityWorkerFactoryProvider = syncSportActivityWorkerFactoryProvider;
    this.playerWorkerFactoryProvider = playerWorkerFactoryProvider;
    this.refreshWorkerFactoryProvider = refreshWorkerFactoryProvider;
    this.syncReportWorkerFactoryProvider = syncReportWorkerFactoryProvider;
    this.avClubWorkerFactoryProvider = avClubWorkerFactoryProvider;
    this.speedCaptureWorkerFactoryProvider = speedCaptureWorkerFactoryProvider;
    this.notificationMangerWorkerFactoryProvider = notificationMangerWorkerFactoryProvider;
    this.sessionUpdateWorkMangerFactoryProvider = sessionUpdateWorkMangerFactoryProvider;
    this.fileProvider = fileProvider;
  }

  // Fills all twelve fields in a fixed order, the session worker factory first and the
  // FileProvider last. If a Provider throws partway through, the fields earlier in the order are
  // already set and the later ones keep their previous values. Calling this twice replaces every
  // field with whatever the Providers return the second time.
  @Override
  public void injectMembers(DradaRelApp instance) {
    injectSyncSessionWorkerFactory(instance, syncSessionWorkerFactoryProvider.get());
    injectSyncMeasurementWorkerFactory(instance, syncMeasurementWorkerFactoryProvider.get());
    injectSyncSportWorkerFactory(instance, syncSportWorkerFactoryProvider.get());
    injectSyncSportActivityWorkerFactory(instance, syncSportActivityWorkerFactoryProvider.get());
    injectPlayerWorkerFactory(instance, playerWorkerFactoryProvider.get());
    injectRefreshWorkerFactory(instance, refreshWorkerFactoryProvider.get());
    injectSyncReportWorkerFactory(instance, syncReportWorkerFactoryProvider.get());
    injectAvClubWorkerFactory(instance, avClubWorkerFactoryProvider.get());
    injectSpeedCaptureWorkerFactory(instance, speedCaptureWorkerFactoryProvider.get());
    injectNotificationMangerWorkerFactory(instance, notificationMangerWorkerFactoryProvider.get());
    injectSessionUpdateWorkMangerFactory(instance, sessionUpdateWorkMangerFactoryProvider.get());
    injectFileProvider(instance, fileProvider.get());
  }

  // Static entry point that only wraps the twelve Providers in a new injector. It resolves nothing
  // and injects nothing, so it is cheap to call before the app object is ready.
  public static MembersInjector<DradaRelApp> create(
      Provider<SessionWorkerFactory> syncSessionWorkerFactoryProvider,
      Provider<MeasurementWorkerFactory> syncMeasurementWorkerFactoryProvider,
      Provider<SportWorkerFactory> syncSportWorkerFactoryProvider,
      Provider<SportActivityWorkerFactory> syncSportActivityWorkerFactoryProvider,
      Provider<PlayerWorkerFactory> playerWorkerFactoryProvider,
      Provider<RefreshWorkerFactory> refreshWorkerFactoryProvider,
      Provider<SyncReportWorkerFactory> syncReportWorkerFactoryProvider,
      Provider<AVClubWorkerFactory> avClubWorkerFactoryProvider,
      Provider<SpeedCaptureWorkerFactory> speedCaptureWorkerFactoryProvider,
      Provider<NotificationMangerWorkerFactory> notificationMangerWorkerFactoryProvider,
      Provider<SessionUpdateWorkMangerFactory> sessionUpdateWorkMangerFactoryProvider,
      Provider<FileProvider> fileProvider) {
    return new DradaRelApp_MembersInjector(syncSessionWorkerFactoryProvider, syncMeasurementWorkerFactoryProvider, syncSportWorkerFactoryProvider, syncSportActivityWorkerFactoryProvider, playerWorkerFactoryProvider, refreshWorkerFactoryProvider, syncReportWorkerFactoryProvider, avClubWorkerFactoryProvider, speedCaptureWorkerFactoryProvider, notificationMangerWorkerFactoryProvider, sessionUpdateWorkMangerFactoryProvider, fileProvider);
  }

  // Each static inject method writes one field directly with no checks, so a null argument leaves
  // that field null. injectMembers delegates to these methods, and any of them can be called alone
  // to set or replace a single dependency.
  public static void injectSyncSessionWorkerFactory(DradaRelApp instance,
      SessionWorkerFactory syncSessionWorkerFactory) {
    instance.syncSessionWorkerFactory = syncSessionWorkerFactory;
  }

  public static void injectSyncMeasurementWorkerFactory(DradaRelApp instance,
      MeasurementWorkerFactory syncMeasurementWorkerFactory) {
    instance.syncMeasurementWorkerFactory = syncMeasurementWorkerFactory;
  }

  public static void injectSyncSportWorkerFactory(DradaRelApp instance,
      SportWorkerFactory syncSportWorkerFactory) {
    instance.syncSportWorkerFactory = syncSportWorkerFactory;
  }

  public static void injectSyncSportActivityWorkerFactory(DradaRelApp instance,
      SportActivityWorkerFactory syncSportActivityWorkerFactory) {
    instance.syncSportActivityWorkerFactory = syncSportActivityWorkerFactory;
  }

  public static void injectPlayerWorkerFactory(DradaRelApp instance,
      PlayerWorkerFactory playerWorkerFactory) {
    instance.playerWorkerFactory = playerWorkerFactory;
  }

  public static void injectRefreshWorkerFactory(DradaRelApp instance,
      RefreshWorkerFactory refreshWorkerFactory) {
    instance.refreshWorkerFactory = refreshWorkerFactory;
  }

  public static void injectSyncReportWorkerFactory(DradaRelApp instance,
      SyncReportWorkerFactory syncReportWorkerFactory) {
    instance.syncReportWorkerFactory = syncReportWorkerFactory;
  }

  public static void injectAvClubWorkerFactory(DradaRelApp instance,
      AVClubWorkerFactory avClubWorkerFactory) {
    instance.avClubWorkerFactory = avClubWorkerFactory;
  }

  public static void injectSpeedCaptureWorkerFactory(DradaRelApp instance,
      SpeedCaptureWorkerFactory speedCaptureWorkerFactory) {
    instance.speedCaptureWorkerFactory = speedCaptureWorkerFactory;
  }

  public static void injectNotificationMangerWorkerFactory(DradaRelApp instance,
      NotificationMangerWorkerFactory notificationMangerWorkerFactory) {
    instance.notificationMangerWorkerFactory = notificationMangerWorkerFactory;
  }

  public static void injectSessionUpdateWorkMangerFactory(DradaRelApp instance,
      SessionUpdateWorkMangerFactory sessionUpdateWorkMangerFactory) {
    instance.sessionUpdateWorkMangerFactory = sessionUpdateWorkMangerFactory;
  }

  // injectMembers sets this field last, after every worker factory has been assigned.
  public static void injectFileProvider(DradaRelApp instance, FileProvider fileProvider) {
    instance.fileProvider = fileProvider;
  }
}

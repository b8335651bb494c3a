/*
 * Starts the app process: Hilt fills the injected worker factories, WorkManager is set up with a
 * configuration that routes worker creation through them, and then the survey library and PostHog
 * analytics are started. The factories are gathered into one DelegatingWorkerFactory. The PostHog
 * config takes its key from getAPIKey and its feature-flag evaluation environments from
 * PostHogFeatureFlags.
 */
package com.dradarel.android

import android.util.Log
import androidx.work.Configuration
import androidx.work.DelegatingWorkerFactory
import androidx.work.WorkManager
import com.dradarel.android.ninterface.FileProvider
import com.dradarel.data.PostHogFeatureFlags
import com.dradarel.home.ui.AVClubWorkerFactory
import com.dradarel.home.ui.NotificationMangerWorkerFactory
import com.dradarel.home.ui.SessionUpdateWorkMangerFactory
import com.dradarel.home.ui.SpeedCaptureWorkerFactory
import com.dradarel.workers.MeasurementWorkerFactory
import com.dradarel.workers.PlayerWorkerFactory
import com.dradarel.workers.RefreshWorkerFactory
import com.dradarel.workers.SessionWorkerFactory
import com.dradarel.workers.SportActivityWorkerFactory
import com.dradarel.workers.SportWorkerFactory
import com.dradarel.workers.SyncReportWorkerFactory
import com.posthog.android.PostHogAndroid
import com.posthog.android.PostHogAndroidConfig
import com.talsano.surveys.Talsano
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject

@HiltAndroidApp
class DradaRelApp : Hilt_DradaRelApp() {

    @Inject
    lateinit var fileProvider: FileProvider

    @Inject
    lateinit var syncMeasurementWorkerFactory: MeasurementWorkerFactory

    @Inject
    lateinit var playerWorkerFactory: PlayerWorkerFactory

    @Inject
    lateinit var refreshWorkerFactory: RefreshWorkerFactory

    @Inject
    lateinit var syncReportWorkerFactory: SyncReportWorkerFactory

    @Inject
    lateinit var syncSessionWorkerFactory: SessionWorkerFactory

    @Inject
    lateinit var syncSportWorkerFactory: SportWorkerFactory

    @Inject
    lateinit var syncSportActivityWorkerFactory: SportActivityWorkerFactory

    @Inject
    lateinit var avClubWorkerFactory: AVClubWorkerFactory

    @Inject
    lateinit var speedCaptureWorkerFactory: SpeedCaptureWorkerFactory

    @Inject
    lateinit var notificationMangerWorkerFactory: NotificationMangerWorkerFactory

    @Inject
    lateinit var sessionUpdateWorkMangerFactory: SessionUpdateWorkMangerFactory

    override fun onCreate() {
        // Hilt injects the lateinit factory fields during super.onCreate. This call must therefore
        // come before getWorkManagerConfiguration reads them, or that read would throw
        // UninitializedPropertyAccessException.
        super.onCreate()
        // WorkManager is initialized explicitly with the custom configuration, so workers are
        // created through the injected factories below.
        WorkManager.initialize(this, getWorkManagerConfiguration())
        Talsano.init(this)
        val config = PostHogAndroidConfig(
            getAPIKey(),
            POSTHOG_HOST,
            false,
            false,
            false,
        ).apply {
            // Feature-flag evaluation is limited to the environments listed by
            // PostHogFeatureFlags, which is set before setup reads the config.
            evaluationEnvironments = PostHogFeatureFlags().postHogEvaluationContexts
        }
        PostHogAndroid.setup(this, config)
    }

    private fun getWorkManagerConfiguration(): Configuration {
        // The delegating factory asks each factory in the order they were added, and the first one
        // that returns a non-null worker for a class name wins. If every factory returns null,
        // WorkManager falls back to its default factory.
        val delegatingWorkerFactory = DelegatingWorkerFactory().apply {
            addFactory(syncSessionWorkerFactory)
            addFactory(syncMeasurementWorkerFactory)
            addFactory(syncSportWorkerFactory)
            addFactory(syncSportActivityWorkerFactory)
            addFactory(playerWorkerFactory)
            addFactory(refreshWorkerFactory)
            addFactory(syncReportWorkerFactory)
            addFactory(avClubWorkerFactory)
            addFactory(speedCaptureWorkerFactory)
            addFactory(notificationMangerWorkerFactory)
            addFactory(sessionUpdateWorkMangerFactory)
        }

        // WorkManager only emits its own log messages at INFO level or above.
        return Configuration.Builder()
            .setMinimumLoggingLevel(Log.INFO)
            .setWorkerFactory(delegatingWorkerFactory)
            .build()
    }

    /**
     * Always returns the production key constant, whatever build is running.
     */
    fun getAPIKey(): String {
        return POSTHOG_PRODUCTION_API_KEY
    }

    companion object {
        val APP_ID = "com.dradarel.android"
        const val POSTHOG_HOST = "https://us.i.posthog.com"
        const val POSTHOG_PRODUCTION_API_KEY = "YOUR_POSTHOG_PRODUCTION_API_KEY"
        const val POSTHOG_STAGING_API_KEY = "YOUR_POSTHOG_STAGING_API_KEY"
    }
}

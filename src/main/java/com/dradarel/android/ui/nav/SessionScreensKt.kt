package com.dradarel.android.ui.nav

import android.app.Activity
import android.content.Context
import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext
import androidx.work.BackoffPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.google.gson.Gson
import com.dradarel.android.R
import com.dradarel.data.HistorySession
import com.dradarel.data.PitchChartActivities
import com.dradarel.data.SettingsEntity
import com.dradarel.data.network.PitchChartShow
import com.dradarel.home.ui.NotificationManagerWorker
import com.dradarel.home.ui.SpeedCaptureWorkManager
import com.dradarel.home.ui.viewModels.HistoryViewModel
import com.dradarel.home.ui.viewModels.SessionViewModel
import com.dradarel.home.ui.viewModels.SettingsViewModel
import com.dradarel.home.ui.viewModels.VideoRecorderViewModel
import com.dradarel.utils.ValidationUtils
import com.dorreria.DradaRelSdkViewModel
import java.util.concurrent.TimeUnit

@Composable
private fun KeepScreenOn() {
    val ctx = LocalContext.current
    DisposableEffect(Unit) {
        // When the context is not an Activity, the flag is never set or cleared. Otherwise it is
        // held from entering composition until disposal.
        val window = (ctx as? Activity)?.window
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        onDispose {
            window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }
}

/**
 * Replaces any pending speed-capture work with a chain of
 * [NotificationManagerWorker] followed by [SpeedCaptureWorkManager].
 * Nothing is queued when no user is signed in.
 */
private fun startSpeedCaptureWorkManager(
    ctx: Context,
    sessionViewModel: SessionViewModel,
    videoRecorderViewModel: VideoRecorderViewModel,
    dradaRelViewModel: DradaRelSdkViewModel
) {
    val workManager = WorkManager.getInstance(ctx)
    // Runs before the user check, so pending capture work is cancelled even when nothing new is
    // queued. Only requests carrying this tag are cancelled; the notification worker below has no
    // tag.
    workManager.cancelAllWorkByTag("Speed Capture")

    val user = sessionViewModel.user.value
    if (user != null) {
        val gson = Gson()
        val toJson = gson.toJson(user)

        // With linear backoff, retries wait about 10 s, then 20 s, then 30 s.
        val toastWorker = OneTimeWorkRequest.Builder(NotificationManagerWorker::class.java)
            .setInputData(
                workDataOf(
                    "TITLE" to ctx.getString(R.string.app_file_name),
                    "TICKER" to ctx.getString(R.string.app_file_name),
                    "CONTENT_TEXT" to ctx.getString(R.string.radar_reading_speeds),
                    "ID" to 1,
                    "USER" to toJson
                )
            ).setBackoffCriteria(
                BackoffPolicy.LINEAR,
                10L,
                TimeUnit.SECONDS
            ).build()
        // Notify the user that
        // speed capture work is beginning

        val session = sessionViewModel.session.value
        // Gson writes the string "null" when there is no session.
        val sessionJsonString = gson.toJson(session)

        val request = OneTimeWorkRequest.Builder(SpeedCaptureWorkManager::class.java)
            .setInputData(
                workDataOf(
                    "session" to sessionJsonString,
                    "radarAddress" to dradaRelViewModel.macAddress.value,
                    "userID" to sessionViewModel.user.value?.userId,
                    "authToken" to videoRecorderViewModel.user.value?.access_token
                )
            ).setBackoffCriteria(
                BackoffPolicy.LINEAR,
                10L,
                TimeUnit.SECONDS
            ).addTag("Speed Capture").build()

        // The capture request starts only after the notification worker succeeds. If that worker
        // fails, WorkManager fails the dependent capture request as well.
        workManager
            .beginWith(toastWorker)
            .then(request)
            .enqueue()
    }
}

private fun applyUserSettingsToRadar(
    settings: SettingsEntity,
    videoRecorderViewModel: VideoRecorderViewModel,
    dradaRelViewModel: DradaRelSdkViewModel
) {
    // Read before the unit and range changes, then reapplied at the end, so the constant-on state
    // from entry is kept.
    val constantOn = dradaRelViewModel.constantOn.value
    videoRecorderViewModel.setAutoEditTimes(settings.before, settings.after)
    videoRecorderViewModel.setAutoEdit(settings.autoEditEnabled)
    videoRecorderViewModel.setMinMaxSpeed(settings.minSpeed, settings.maxSpeed)
    videoRecorderViewModel.setAnnounceSpeed(settings.announceSpeedEnabled)
    videoRecorderViewModel.setExportPhotos(settings.exportToPhotos)
    videoRecorderViewModel.setOptimized(settings.isOptimized)

    videoRecorderViewModel.setMeasurementUnits(settings.measureUnit)
    dradaRelViewModel.changeUnits(settings.measureUnit)
    // In KPH mode both bounds are converted before being sent. toInt() drops any fraction.
    dradaRelViewModel.adjustSpeedRange(
        if (settings.measureUnit == "KPH") ValidationUtils.convertKPHtoMPH(settings.minSpeed.toString()).toInt() else settings.minSpeed.toInt(),
        if (settings.measureUnit == "KPH") ValidationUtils.convertKPHtoMPH(settings.maxSpeed.toString()).toInt() else settings.maxSpeed.toInt()
    )

    dradaRelViewModel.setConstantOnState(constantOn)
}

private fun setScreenSleepLock(ctx: Context, lock: Boolean) {
    // When the context is not an Activity, nothing happens.
    val activity = ctx as? Activity
    if (lock) {
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    } else {
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
}

/**
 * Shows the pitch chart automatically only when the user enabled auto-show, the latest
 * measurement has no pitch chart yet, its activity is one of [PitchChartActivities], the user
 * is licensed ([ValidationUtils.checkForSubscribeOrPlusFlag]) and the chart hasn't been shown
 * ([PitchChartShow.NOT_SHOWN]).
 */
private fun showAutoPitchChart(
    settingsViewModel: SettingsViewModel,
    currentPitch: HistorySession?
): Boolean {
    val settingsEntity = settingsViewModel.userSettings.value
    if (settingsEntity == null || currentPitch?.measurement == null) return false

    // last() throws on an empty list, so a non-null measurement list must have at least one entry.
    val currentMeasurement = currentPitch.measurement.last()
    return settingsEntity.autoShowPitchChart &&
        currentMeasurement.pitchChart == null &&
        PitchChartActivities().activities.any {
            it.key == currentPitch.measurement.last().activityId
        } && ValidationUtils.checkForSubscribeOrPlusFlag(settingsEntity) &&
        currentMeasurement.pitchChartShow == PitchChartShow.NOT_SHOWN
}

private fun startSyncsOnEndSession(
    sessionViewModel: SessionViewModel,
    historyViewModel: HistoryViewModel
) {
    val session = sessionViewModel.currentHistorySession.value
    // Runs only for a session with zero measurements. A null session or a null measurement list
    // skips this block.
    if (session?.measurement?.isEmpty() == true) {
        val networkBasedSession = sessionViewModel.session.value
        if (networkBasedSession != null) {
            historyViewModel.addSelectedSession(networkBasedSession, true)
        }
        // The local session is deleted even when there is no network-based session.
        historyViewModel.deleteSession()
    }
}

/*
 * A background worker that keeps turning radar speed readings into stored measurements until its
 * coroutine is cancelled or fails. doWork reads the user, radar address and token from input data,
 * creates a TextToSpeech engine with the worker as its init listener, then calls listenToSpeeds in
 * an endless loop. listenToSpeeds nests flows of SDK init state, service, speed-capture state and
 * user settings, and hands each reading to handleLatestSpeed on the IO dispatcher. A reading that
 * passes the range check may be spoken and, unless video is recording, is saved through
 * measurementRepository and optionally broadcast. The injected lateinit fields must be set before
 * doWork runs, or reading them throws.
 */
package com.dradarel.home.ui

import android.content.Context
import android.speech.tts.TextToSpeech
import android.util.Log
import androidx.annotation.VisibleForTesting
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dradarel.data.SettingsEntity
import com.dradarel.data.SpeedCapture
import com.dradarel.data.network.Measurement
import com.dradarel.data.network.Result
import com.dradarel.data.network.Session
import com.dradarel.data.network.UnitValuePair
import com.dradarel.home.domain.repository.MeasurementRepository
import com.dradarel.repository.BroadcastRepository
import com.dradarel.repository.SpeedCaptureRepository
import com.dradarel.repository.UserDeviceAndSettingsRepository
import com.dradarel.room.UserDao
import com.dradarel.smartcoachservice.DradaRelSDKkt
import com.dradarel.utils.DateUtils
import com.dradarel.utils.ValidationUtils
import com.dradarel.utils.toLocaleFloat
import java.time.OffsetDateTime
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class SpeedCaptureWorkManager(
    appContext: Context,
    workerParams: WorkerParameters,
) : CoroutineWorker(appContext, workerParams),
    TextToSpeech.OnInitListener {
    @Inject
    lateinit var broadcastRepository: BroadcastRepository

    @Inject
    lateinit var userDao: UserDao

    @Inject
    lateinit var speedCaptureRepository: SpeedCaptureRepository

    @Inject
    lateinit var userDeviceAndSettingsRepository: UserDeviceAndSettingsRepository

    @Inject
    lateinit var measurementRepository: MeasurementRepository

    @Inject
    lateinit var prSDK: DradaRelSDKkt

    /**
     * Created in doWork and nulled in finally, so announceSpeed and onInit do nothing once the
     * worker has ended.
     */
    private var tts: TextToSpeech? = null

    override suspend fun doWork(): ListenableWorker.Result =
        try {
            // The engine starts asynchronously and reports its outcome later to onInit.
            tts = TextToSpeech(applicationContext, this)

            val typeToken = object : TypeToken<Session>() {}.type
            // A missing session string makes fromJson return null, which the non-null declaration
            // rejects with an exception that the catch below turns into failure.
            val session: Session = Gson().fromJson(inputData.getString(SESSION), typeToken)

            // Missing keys become empty strings; an empty radar address is later stored as
            // EMULATOR.
            val radarAddress = inputData.getString(RADAR_ADDRESS) ?: ""
            val userID = inputData.getString(USER_ID) ?: ""
            session.userId = userID
            val authToken = inputData.getString(AUTH_TOKEN) ?: ""

            Timber.d("Entered the work manager")
            Log.d("CameraX", "Entered manager")
            // Start listening again whenever the speed pipeline completes
            while (true) {
                // Suspends until the whole flow chain completes, then subscribes again; cancelling
                // the worker throws out of this call into the catch.
                listenToSpeeds(radarAddress, userID, authToken)
            }
            // Not reached: the loop above only ends by an exception. This gives the try block the
            // worker's result type.
            @Suppress("UNREACHABLE_CODE")
            ListenableWorker.Result.success()
        } catch (exception: Exception) {
            prSDK.clearLatestSpeed()
            // Cancellation is told apart only by a message equal to JOB_CANCELLED, giving success;
            // any other exception gives failure.
            if (exception.message == JOB_CANCELLED) {
                Timber.i(JOB_CANCELLED)
                ListenableWorker.Result.success()
            } else {
                exception.printStackTrace()
                Timber.e("Failure: %s", exception.message)
                ListenableWorker.Result.failure()
            }
        } finally {
            // Runs after either branch, so the engine is released however the loop ends.
            tts?.shutdown()
            tts = null
        }

    private suspend fun listenToSpeeds(
        radarAddress: String,
        userID: String,
        authToken: String,
    ): Unit = coroutineScope {
        // coroutineScope waits for this child, so listenToSpeeds returns only when the chain
        // completes or throws.
        launch {
            // debounce(300) passes an init value only after 300 ms with no newer one, so a burst
            // of changes yields just the last.
            val isSDKInit = prSDK.startDradaRelSDK().debounce(300)
            // Each collectLatest cancels the work below it when a newer value arrives, so a change
            // in init state, service, capture or settings restarts the speed collection with fresh
            // arguments.
            isSDKInit.collectLatest { isInit ->
                prSDK.mService.collectLatest { _ ->
                    speedCaptureRepository.getSpeedCapture(userID).collectLatest { speedCapture ->
                        userDeviceAndSettingsRepository.getDeviceSettingsForUser(userID).collectLatest { settings ->
                            prSDK.clearLatestSpeed()
                            if (isInit) {
                                // A null speed flow means nothing is collected. The launch uses
                                // the outer launch's scope, so handlers already started are not
                                // cancelled when an inner collectLatest restarts.
                                prSDK.getLatestSpeed()?.collect { speed ->
                                    launch(Dispatchers.IO) {
                                        handleLatestSpeed(speed, speedCapture, isInit, settings, radarAddress, userID, authToken)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @VisibleForTesting
    suspend fun handleLatestSpeed(
        speed: Int,
        speedCapture: SpeedCapture?,
        isInit: Boolean,
        settings: SettingsEntity?,
        radarAddress: String,
        userID: String,
        authToken: String,
    ) {
        // Null settings fail the range check, so nothing happens. Example: speed 45 in range,
        // announcements on, no video recording gives speech and a stored measurement.
        if (withinSpeedRange(settings, speed) && speed != -1 && speedCapture != null) {
            // read speed (tts)
            if (settings?.announceSpeedEnabled == true) {
                announceSpeed(speed.toString(), settings.measureUnit)
            }

            // While video is recording, a reading may be announced but is not stored.
            if (!speedCapture.isVideoRecording) {
                // Set before addMeasurement builds the Measurement from this session.
                speedCapture.session.userId = userID
                addMeasurement(
                    speed,
                    speedCapture.session,
                    speedCapture.currentPlayerId,
                    radarAddress,
                    speedCapture.session.activityId,
                    userID,
                    settings?.broadcastToPartners ?: false,
                    authToken,
                    speedCapture.session.title,
                )
            }
        }
    }

    private suspend fun addMeasurement(
        speed: Int,
        session: Session,
        playerID: String,
        radarAddress: String,
        activityID: String,
        userID: String,
        broadcastToPartners: Boolean,
        authToken: String,
        sessionTitle: String?,
    ) = withContext(Dispatchers.IO) {
        val measurement = Measurement(session)
        val now = System.currentTimeMillis()
        measurement.updatePending = true
        measurement.deletePending = false
        // Always stored in MPH; the KPH setting affects only speech. Example: 60 becomes "60",
        // then 60.0 MPH.
        measurement.measurement = UnitValuePair(speed.toString().toLocaleFloat(), MPH)
        measurement.playerId = playerID
        measurement.radarAddress = radarAddress.ifEmpty { EMULATOR }
        measurement.deviceCreatedAt = DateUtils.getISO8601StringFromOffsetDateTime(OffsetDateTime.now())
        measurement.activityId = activityID
        measurement.userId = userID
        // captureTime is epoch milliseconds as text, while deviceCreatedAt above is ISO-8601 from
        // a separate clock read.
        measurement.captureTime = now.toString()
        measurement.sessionTitle = sessionTitle
        // Saved before broadcasting, so the measurement is stored even if the broadcast fails.
        measurementRepository.updateDb(userID, listOf(measurement))
        if (broadcastToPartners) {
            broadcastSpeed(authToken, measurement)
        }
    }

    /**
     * Prefers the token stored in the database over the one passed in. withContext waits for the
     * launched child, so this returns only after the broadcast flow ends; error results are only
     * logged.
     */
    @VisibleForTesting
    suspend fun broadcastSpeed(
        authToken: String,
        measurement: Measurement,
    ): Unit = withContext(Dispatchers.IO) {
        // Use the fallback token by default
        var tokenToUse = authToken

        // Attempt to fetch a fresher token from the database,
        // falling back if reading it fails.
        try {
            val freshUser = userDao.getUser()

            // Only overwrite if we actually found a token
            freshUser?.access_token?.let { token ->
                tokenToUse = token
            }
        } catch (e: Exception) {
            Timber.e("Failed to read token from DB, using fallback: ${e.message}")
        }

        // Broadcast in a child coroutine and log errors
        launch {
            broadcastRepository.broadcastMeasurement(tokenToUse, measurement)
                .collect { result ->
                    if (result.status == com.dradarel.data.network.Result.Status.ERROR) {
                        Timber.e("Broadcast Error: ${result.error}")
                    }
                }
        }
    }

    /**
     * A failure here is only logged; tts stays set, so later speak calls still reach the engine.
     */
    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            // set US English as language for tts
            val result = tts?.setLanguage(Locale.US)
            if (result == TextToSpeech.LANG_MISSING_DATA ||
                result == TextToSpeech.LANG_NOT_SUPPORTED
            ) {
                Timber.tag("TTS").e("The Language specified is not supported!")
            }
        } else {
            Timber.tag("TTS").e("Initilization Failed!")
        }
    }

    private fun announceSpeed(
        speed: String,
        unit: String,
    ) {
        var speedToSpeak = speed
        // Example: unit KPH and speed "60" give the ValidationUtils KPH text; any other unit
        // speaks the raw number.
        if (unit == KPH) speedToSpeak =
            ValidationUtils.convertMPHtoKPHDecimalFormat(speedToSpeak.toLocaleFloat(), false)
        // QUEUE_ADD places the phrase after any pending speech instead of interrupting it; the
        // suffix comes from checkForKPH.
        tts?.speak(speedToSpeak + " " + checkForKPH(unit), TextToSpeech.QUEUE_ADD, null)
    }

    /**
     * Example: "KPH" gives "Kilometers Per Hour", while "MPH" is returned as it is.
     */
    fun checkForKPH(units: String): String = if (units == KPH) KILOMETERS_PER_HOUR else units

    private fun withinSpeedRange(
        settings: SettingsEntity?,
        speed: Int,
    ): Boolean =
        if (settings != null) {
            ValidationUtils.isSpeedInRange(settings, speed.toFloat())
        } else {
            false
        }

    companion object {
        const val MPH = "MPH"
        const val KPH = "KPH"
        const val KILOMETERS_PER_HOUR = "Kilometers Per Hour"
        const val EMULATOR = "Emulator"
        /**
         * SESSION through AUTH_TOKEN are the input data keys read in doWork.
         */
        const val SESSION = "session"
        const val RADAR_ADDRESS = "radarAddress"
        const val USER_ID = "userID"
        const val AUTH_TOKEN = "authToken"
        const val JOB_CANCELLED = "Job was cancelled"
    }
}

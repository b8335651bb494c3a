/*
 * Drives a live speed-capture screen for subclasses: it reads saved preferences, pushes them into
 * activity-scoped view models and subscribes to the radar speed flow, speaking each speed aloud
 * and counting it toward the session. Speeds reach the screen through animateSpeedView, which
 * fades the number in and out, while dotsAnimation pulses three waiting dots. setup also replaces
 * any queued speed-capture work with a new chain of a notification request followed by a
 * speed-capture request. endSessionPressed cancels that work, hands the player and activity back
 * to the session view model and clears state. tearDown releases every animator and the speech
 * engine.
 */
package com.dradarel.home.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf

import com.google.gson.Gson
import com.dradarel.data.HistorySession
import com.dradarel.data.PitchChartActivities
import com.dradarel.data.SettingsEntity
import com.dradarel.data.network.Measurement
import com.dradarel.data.network.PitchChartShow
import com.dradarel.data.network.SportActivity
import com.dradarel.data.network.User
import com.dradarel.home.R
import com.dradarel.home.ui.viewModels.HistoryViewModel
import com.dradarel.home.ui.viewModels.HomeViewModel
import com.dradarel.home.ui.viewModels.MeasurementViewModel
import com.dradarel.home.ui.viewModels.SessionViewModel
import com.dradarel.home.ui.viewModels.SettingsViewModel
import com.dradarel.home.ui.viewModels.VideoPlayerViewModel
import com.dradarel.home.ui.viewModels.VideoRecorderViewModel
import com.dradarel.ui.BaseDataBindingFragment
import com.dradarel.userprofile.ui.PlayerManagementBottomSheetFragment
import com.dradarel.userprofile.ui.viewModels.PlayerViewModel
import com.dradarel.utils.ValidationUtils
import com.dradarel.utils.toLocaleFloat
import com.dradarel.workers.Syncer
import com.dorreria.DradaRelSdkViewModel

import java.io.File
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

@Suppress("TooManyFunctions")
abstract class BaseMeasurementCaptureFragment<Binding : ViewBinding> : BaseDataBindingFragment<Binding>(),
    TextToSpeech.OnInitListener {
    /**
     * All of these view models are scoped to the host activity, so their state outlives this
     * fragment and is shared with the bottom sheets it opens.
     */
    val historyViewModel: HistoryViewModel by activityViewModels()
    val videoRecorderViewModel: VideoRecorderViewModel by activityViewModels()
    val playerViewModel: PlayerViewModel by activityViewModels()
    val sessionViewModel: SessionViewModel by activityViewModels()
    val settingsViewModel: SettingsViewModel by activityViewModels()
    val dradaRelSdkViewModel: DradaRelSdkViewModel by activityViewModels()
    val videoViewModel: VideoRecorderViewModel by activityViewModels()
    val videoPlayerViewModel: VideoPlayerViewModel by activityViewModels()
    val homeViewModel: HomeViewModel by activityViewModels()
    val measurementViewModel by activityViewModels<MeasurementViewModel>()

    /**
     * Created in setup and released in tearDown; while it is null, speech calls in the speed
     * collector do nothing.
     */
    private var tts: TextToSpeech? = null

    /**
     * Holds the current speed fade sequence so that a new speed can cancel the one still running.
     */
    internal var animatorSet: AnimatorSet? = null

    /**
     * Each increase/decrease pair grows or shrinks one waiting dot; dotsAnimation creates them and
     * tearDown releases and clears them.
     */
    var increaseSize: ValueAnimator? = null
    var decreaseSize: ValueAnimator? = null

    var increaseSize2: ValueAnimator? = null
    var decreaseSize2: ValueAnimator? = null

    var increaseSize3: ValueAnimator? = null
    var decreaseSize3: ValueAnimator? = null

    @Inject lateinit var syncer: Syncer

    @SuppressLint("ResourceType")
    override fun setup() {
        // Preferences are read per activity in private mode; if there is no activity, none of this
        // setup runs.
        activity?.getPreferences(Context.MODE_PRIVATE)?.apply {
            // Defaults used when nothing is saved: MPH units, 4 and 6 for the auto-edit start and
            // end, and auto edit turned on.
            val measurementUnitPref: String? = getString("measurementUnitPref", MPH)
            val autoEditBefPref = getInt("autoEditStartPref", 4)
            val autoEditAftPref = getInt("autoEditEndPref", 6)
            val autoEditPref = getBoolean("autoEditPref", true)
            val minSpeedPref = getFloat("minSpeedPref", PlayerViewModel.DEFAULT_MIN_SPEED)
            val maxSpeedPref = getFloat("maxSpeedPref", PlayerViewModel.DEFAULT_MAX_SPEED)
            // The screen is kept awake during capture; endSessionPressed turns this off again.
            setScreenSleepLock(true)
            setTitle("")
            hideBackNav()
            hideBottomNav()
            activity?.let {
                // The application context is passed so the engine is not tied to the activity;
                // onInit is called back when it is ready.
                tts = TextToSpeech(it.applicationContext, this@BaseMeasurementCaptureFragment)
            }

            videoRecorderViewModel.setAutoEditTimes(autoEditBefPref, autoEditAftPref)
            measurementUnitPref?.let { videoRecorderViewModel.setMeasurementUnits(it) }
            videoRecorderViewModel.setAutoEdit(autoEditPref)
            videoRecorderViewModel.setMinMaxSpeed(minSpeedPref, maxSpeedPref)
            videoRecorderViewModel.setMeasurementUnits(measurementUnitPref ?: MPH)
            // Reapplies the current constant-on value so the radar ends up in the state the view
            // model already holds.
            dradaRelViewModel.setConstantOnState(dradaRelViewModel.constantOn.value)
            askVideoAndMicPermissions()
            setCollects()
            // The flag lives in an activity-scoped view model, so handleNewSpeed is started only
            // once, even when this fragment is created again.
            if (!videoRecorderViewModel.startCollectSpeed.value) {
                dradaRelSdkViewModel.handleNewSpeed()
                videoRecorderViewModel.setStartCollectSpeed(true)
            }
            // Cancelling by tag first keeps an earlier speed-capture request from running
            // alongside the one queued next.
            cancelWorkManager()
            runWorkManager()
        }
    }

    /**
     * Applies saved user settings to both the recorder and the radar view models.
     */
    internal fun setUserSettings(data: SettingsEntity) {
        // Captured before the unit and range changes and applied again afterwards, so those calls
        // finish with the constant-on state the radar had before.
        val temp = dradaRelSdkViewModel.constantOn.value
        videoRecorderViewModel.setAutoEditTimes(data.before, data.after)
        videoRecorderViewModel.setAutoEdit(data.autoEditEnabled)
        videoRecorderViewModel.setMinMaxSpeed(data.minSpeed, data.maxSpeed)
        videoRecorderViewModel.setAnnounceSpeed(data.announceSpeedEnabled)
        videoRecorderViewModel.setExportPhotos(data.exportToPhotos)
        videoRecorderViewModel.setOptimized(data.isOptimized)
        videoRecorderViewModel.setMeasurementUnits(data.measureUnit)
        dradaRelSdkViewModel.changeUnits(data.measureUnit)
        // The speed limits are truncated to whole numbers; a maximum of 99.9 becomes 99.
        dradaRelSdkViewModel.adjustSpeedRange(data.minSpeed.toInt(), data.maxSpeed.toInt())
        dradaRelSdkViewModel.setConstantOnState(temp)
    }

    /**
     * Shows one speed reading and then fades it out; the waiting dots are hidden until the
     * sequence ends.
     */
    fun animateSpeedView(
        speed: String,
        speedTextView: TextView,
        defaultColor: Int,
        waitingThirdBall: TextView? = null,
        waitingBalls: ConstraintLayout? = null,
    ) {
        waitingBalls?.visibility = View.GONE
        // Cancelling the previous set stops its colour updates from still writing to the same text
        // view.
        animatorSet?.cancel()
        animatorSet = AnimatorSet()

        val userSetting = settingsViewModel.userSettings.value
        // Speeds arrive in MPH and are converted only for display when the user has chosen KPH;
        // any other setting, or no settings loaded yet, shows the raw string.
        speedTextView.text = if (userSetting?.measureUnit == KPH) {
            ValidationUtils.convertMPHtoKPHDecimalFormat(
                speed.toLocaleFloat(), decimalFormat = false,
            )
        } else {
            speed
        }
        val backAnimationDuration = 3000L
        val colorAnimation1 = ValueAnimator.ofObject(
            ArgbEvaluator(),
            speedTextView.resources.getColor(R.color.transparent),
            defaultColor,
        )
        colorAnimation1.duration = animationDuration

        colorAnimation1.addUpdateListener { animator ->
            speedTextView.setTextColor(animator.animatedValue as Int)
        }

        val colorAnimation2 = ValueAnimator.ofObject(ArgbEvaluator(), defaultColor, defaultColor)
        colorAnimation2.duration = backAnimationDuration

        colorAnimation2.addUpdateListener { animator ->
            speedTextView.setTextColor(animator.animatedValue as Int)
        }

        val colorAnimation3 = ValueAnimator.ofObject(
            ArgbEvaluator(),
            defaultColor,
            speedTextView.resources.getColor(R.color.transparent),
        )
        colorAnimation3.duration = 500L

        colorAnimation3.addUpdateListener { animator ->
            speedTextView.setTextColor(animator.animatedValue as Int)
        }

        // The fade-out is set to play after both of the other animations; nothing orders those
        // two, so the fade-in and the hold start together and the fade-out runs from 3000 to 3500
        // ms.
        animatorSet?.play(colorAnimation3)?.after(colorAnimation2)?.after(colorAnimation1)
        animatorSet?.start()
        // On end the dots come back and the animating flag is cleared; tearDown removes this
        // listener before it cancels the set.
        animatorSet?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                waitingBalls?.visibility = View.VISIBLE
                measurementViewModel.setAnimatingState(false)
            }
        })
    }

    fun openPlayerBottomSheet() {
        val playerBottomSheetFragment = PlayerManagementBottomSheetFragment()
        val bundle = Bundle()
        // Tells the player sheet it is being opened at the start of a session.
        bundle.putBoolean("sessionStart", true)
        playerBottomSheetFragment.arguments = bundle
        playerBottomSheetFragment.show(
            parentFragmentManager,
            PLAYER_SHEET,
        )
    }

    fun openSettingsBottomSheet() {
        SettingsBottomSheetFragment().show(parentFragmentManager, SETTINGS_SHEET)
    }

    fun openPitchChartingBottomSheet(currentMeasurement: Measurement, pitcherView: Boolean) {
        PitchChartingBottomSheetFragment(currentMeasurement, pitcherView).show(parentFragmentManager, PITCH_CHARTING_SHEET)
    }

    /**
     * Shows the three waiting dots in place of the speed and starts a staggered pulse across them.
     */
    fun dotsAnimation(
        speedTextView: TextView,
        waitingFirstBall: TextView,
        waitingSecondBall: TextView,
        waitingThirdBall: TextView,
    ) {
        speedTextView.visibility = View.INVISIBLE
        waitingFirstBall.visibility = View.VISIBLE
        waitingSecondBall.visibility = View.VISIBLE
        waitingThirdBall.visibility = View.VISIBLE

        // Sizes go between 100 and 120 through the text size, so each dot grows or shrinks by 20
        // over one second.
        decreaseSize = ValueAnimator.ofFloat(endSize, startSize)
        increaseSize = ValueAnimator.ofFloat(startSize, endSize)

        decreaseSize2 = ValueAnimator.ofFloat(endSize, startSize)
        increaseSize2 = ValueAnimator.ofFloat(startSize, endSize)

        decreaseSize3 = ValueAnimator.ofFloat(endSize, startSize)
        increaseSize3 = ValueAnimator.ofFloat(startSize, endSize)

        updateAnimationListener(increaseSize, waitingFirstBall, animationDuration)
        updateAnimationListener(decreaseSize, waitingFirstBall, animationDuration)

        updateAnimationListener(increaseSize2, waitingSecondBall, animationDuration)
        updateAnimationListener(decreaseSize2, waitingSecondBall, animationDuration)

        updateAnimationListener(increaseSize3, waitingThirdBall, animationDuration)
        updateAnimationListener(decreaseSize3, waitingThirdBall, animationDuration)

        // Timeline: dot one grows from 0 to 1000 ms; at 1000 ms dot one shrinks while dot two
        // grows; at 2000 ms dot two shrinks while dot three grows.
        increaseSize?.start()

        increaseSize?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                increaseSize2?.start()
                decreaseSize?.start()

                increaseSize2?.addListener(
                    object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            increaseSize3?.start()
                            decreaseSize2?.start()
                        }
                    },
                )
            }
        })
    }

    /**
     * Sets the duration and a listener that copies each animated float into the dot's text size.
     */
    private fun updateAnimationListener(
        animation: ValueAnimator?,
        ball: TextView,
        animationDuration: Long,
    ) {
        animation?.duration = animationDuration
        animation?.addUpdateListener {
            ball.textSize = animation.animatedValue as Float
        }
    }

    /**
     * Sets US English as the speech language; if setup fails, only a log entry is written and
     * later speak calls go on as before.
     */
    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            val result = tts?.setLanguage(Locale.US)
            if (result == TextToSpeech.LANG_MISSING_DATA ||
                result == TextToSpeech.LANG_NOT_SUPPORTED
            ) {
                Log.e("TTS", "The Language specified is not supported!")
            }
        } else {
            Log.e("TTS", "Initilization Failed!")
        }
    }

    /**
     * Records one measurement for a speed; a video path exists only while recording, and the
     * measurement is stored only if an activity is selected.
     */
    fun handleVideoLatestSpeed(speedMPH: String) {
        val photoPath = createMeasurementPath()
        playerViewModel.selectedActivity.value?.let {
            addMeasurement(
                speedMPH = speedMPH,
                radarAddress = dradaRelSdkViewModel.macAddress.value,
                path = photoPath?.path,
                activity = it,
            )
        }
        // Subclasses are notified even when no measurement was stored because no activity was
        // selected.
        measurementAdded(speedMPH)
    }

    /**
     * Runs at the end of a session: when no speeds were counted, the current session is passed to
     * the history selection and then deleteSession is called.
     */
    private fun startSyncs() {
        if (sessionViewModel.sessionCount.value == 0) {
            sessionViewModel.session.value?.let { historyViewModel.addSelectedSession(it, true) }
            historyViewModel.deleteSession()
        }
    }

    private fun setCollects() {
        // Collection is tied to the view lifecycle and restarts each time the fragment reaches
        // STARTED, so speeds are not spoken while it is stopped.
        viewLifecycleOwner.lifecycleScope.launch {
            this@BaseMeasurementCaptureFragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    dradaRelSdkViewModel.recentSpeedFlow.collect { speed ->
                        // QUEUE_FLUSH drops any announcement still playing.
                        tts?.speak(
                            speed.toString(),
                            TextToSpeech.QUEUE_FLUSH,
                            null,
                            "",
                        )
                        // Each emission adds one to the session count.
                        handleLatestSpeed()
                    }
                }
            }
        }
    }

    /**
     * Decides whether to open the pitch chart sheet by itself after a measurement; it returns
     * false if no settings are loaded, no session is given or the session has no measurement list.
     */
    fun showAutoPitchChart(historySession: HistorySession?): Boolean {
        val user = settingsViewModel.userSettings.value ?: return false
        return if (historySession == null) {
            false
        } else {
            val lastMeasurement = historySession.measurement?.last() ?: return false
            // Only prompt when auto show is enabled and the last measurement has no pitch chart yet
            if (!user.autoShowPitchChart || lastMeasurement.pitchChart != null) {
                false
            } else {
                // If last measurement activityId is in the pitchCharActivities list then show auto pitch chart
                val pitchChartActivities = PitchChartActivities().activities
                var autoPitchChart = false

                // The loop writes false on every key that does not match, so only the break keeps
                // a true result. Example: a matching activity, a subscribed or plus user and
                // NOT_SHOWN give true; a matching activity that was already shown gives false.
                for ((key, _) in pitchChartActivities) {
                    autoPitchChart = if (key == lastMeasurement.activityId) {
                        if (ValidationUtils.checkForSubscribeOrPlusFlag(user) &&
                            lastMeasurement.pitchChartShow == PitchChartShow.NOT_SHOWN
                        ) {
                            true
                        } else {
                            false
                        }
                    } else {
                        false
                    }

                    if (autoPitchChart) {
                        break
                    }
                }
                return autoPitchChart
            }
        }
    }

    /**
     * Order matters: work is cancelled and constant-on turned off first, and the player and
     * activity are copied into the session view model before the previous session is set and the
     * current one cleared.
     */
    fun endSessionPressed() {
        cancelWorkManager()
        dradaRelViewModel.setConstantOnState(false)
        navToHomeTab()
        playerViewModel.selectedPlayer.value?.let { sessionViewModel.setSelectedPlayer(it) }
        playerViewModel.selectedActivity.value?.let { sessionViewModel.setActivity(it) }
        sessionViewModel.setPreviousSession()
        sessionViewModel.clearCurrentSession()
        setScreenSleepLock(false)
        stopAndRestTimer()
        showActionBar()
        startSyncs()
        dradaRelSdkViewModel.clearSpeedFlow()
        sessionViewModel.clearMeasurementFlow()
        videoRecorderViewModel.setCameraStarted(false)
        // Called directly as the last step, after all state above has been reset.
        onDestroy()
    }

    /**
     * Hook for subclasses; the base class does nothing here.
     */
    open fun navToHomeTab() {
    }

    /**
     * Called once for each speed emitted by the speed flow.
     */
    internal fun handleLatestSpeed() {
        sessionViewModel.increaseSessionCount()
    }

    open fun stopAndRestTimer() {
    }

    open fun measurementAdded(speedMPH: String) {
        // Override if we want to update any dynamic info
    }

    private fun addMeasurement(
        speedMPH: String,
        radarAddress: String,
        path: String?,
        activity: SportActivity,
    ) {
        sessionViewModel.addMeasurement(
            speedMPH = speedMPH,
            videoPath = path,
            activity = activity,
            autoEdit = videoRecorderViewModel.autoEdit.value,
            elapsedStartTime = videoRecorderViewModel.elapsedStartTime,
            radarAddress = radarAddress,
            broadcast = settingsViewModel.broadCast,
        )
    }

    /**
     * Returns null when not recording. Otherwise it registers a file in the photos directory named
     * from the current time in milliseconds plus "autoEdit" or "fullLength", for example
     * <millis>autoEdit.mp4.
     */
    fun createMeasurementPath(): File? {
        return if (videoRecorderViewModel.recording.value) {
            val inOrOut = if (videoRecorderViewModel.autoEdit.value) "autoEdit" else "fullLength"
            val photoPath = File(
                videoRecorderViewModel.photosDir.value,
                "${System.currentTimeMillis()}$inOrOut.mp4",
            )
            videoRecorderViewModel.addMeasurementPath(photoPath)
            photoPath
        } else {
            null
        }
    }

    /**
     * Used by the debug timer, so it runs on the timer's background thread. With no settings it
     * picks from 50 to 100 inclusive, which is 51 possible values.
     */
    protected fun setRandomDebugSpeed() {
        var settings: SettingsEntity? = null

        runBlocking(context = Dispatchers.IO, block = {
            settings = settingsViewModel.userSettings.value
        })

        val min = settings?.minSpeed?.toInt() ?: 50
        val max = settings?.maxSpeed?.toInt() ?: 100

        val speed = (min..max).random()

        dradaRelViewModel.setLatestSpeed(speed.toString())
    }

    /**
     * Each call flips the timer: if one is running, it is cancelled and cleared; otherwise a new
     * one fires after one second and then every intervalMs.
     */
    protected fun toggleDebugSpeedTimer(intervalMs: Long) {
        debugSpeedTimer?.let {
            it.cancel()
            it.purge()

            debugSpeedTimer = null
            debugSpeedTimerTask = null
        } ?: run {
            debugSpeedTimerTask = object : TimerTask() {
                override fun run() {
                    setRandomDebugSpeed()
                }
            }

            debugSpeedTimer = Timer()
            debugSpeedTimer?.schedule(
                debugSpeedTimerTask,
                1000L,
                intervalMs,
            )
        }
    }

    /**
     * Queues nothing without a user. In the chain, the speed-capture request starts only after the
     * notification request succeeds.
     */
    private fun runWorkManager() {
        val user = sessionViewModel.user.value ?: return

        context?.let {
            WorkManager.getInstance(it)
                .beginWith(startingNotification(user))
                .then(buildSpeedCaptureWorkManager())
                .enqueue()
        }
    }

    private fun cancelWorkManager() {
        context?.let {
            WorkManager.getInstance(it)
                .cancelAllWorkByTag(
                    SPEED_CAPTURE_WORKER,
                )
        }
    }

    /**
     * The speed-capture worker gets the session as JSON, the radar address, the user id and the
     * access token; the tag lets cancelWorkManager find it.
     */
    private fun buildSpeedCaptureWorkManager(): OneTimeWorkRequest {
        val sessionJson = Gson().toJson(sessionViewModel.session.value)
        return OneTimeWorkRequestBuilder<SpeedCaptureWorkManager>()
            .addTag(SPEED_CAPTURE_WORKER)
            .setInputData(
                workDataOf(
                    "session" to sessionJson,
                    "radarAddress" to dradaRelSdkViewModel.macAddress.value,
                    "userID" to sessionViewModel.user.value?.userId,
                    "authToken" to videoRecorderViewModel.user.value?.access_token,
                ),
            )
            .build()
    }

    /**
     * The notification text comes from string resources; if the fragment has no context, those
     * entries are null.
     */
    private fun startingNotification(user: User?): OneTimeWorkRequest {
        val userJson = Gson().toJson(user)

        return OneTimeWorkRequestBuilder<NotificationManagerWorker>()
            .setInputData(
                workDataOf(
                    "TITLE" to context?.getString(R.string.app_file_name),
                    "TICKER" to context?.getString(R.string.app_file_name),
                    "CONTENT_TEXT" to context?.getString(R.string.radar_reading_speeds),
                    "ID" to 1,
                    "USER" to userJson,
                ),
            ).build()
    }

    /**
     * Child animations are torn down before the set itself, and each field is then set to null so
     * a later teardown skips it.
     */
    override fun tearDown() {
        super.tearDown()

        animatorSet?.let { set ->
            set.childAnimations.forEach {
                tearDownAnimator(it)
            }
        }

        tearDownAnimator(animatorSet)
        animatorSet = null

        tearDownAnimator(increaseSize)
        increaseSize = null

        tearDownAnimator(increaseSize2)
        increaseSize2 = null

        tearDownAnimator(increaseSize3)
        increaseSize3 = null

        tearDownAnimator(decreaseSize)
        decreaseSize = null

        tearDownAnimator(decreaseSize2)
        decreaseSize2 = null

        tearDownAnimator(decreaseSize3)
        decreaseSize3 = null

        // Stops any speech in progress and frees the engine; setting the field to null turns later
        // speak calls into no-ops.
        tts?.let {
            it.stop()
            it.shutdown()
        }
        tts = null
    }

    /**
     * Listeners are removed before cancel and end, so end callbacks, such as the one that starts
     * the next dot or resets the animating flag, do not run during teardown.
     */
    private fun tearDownAnimator(
        animator: Animator?,
    ) {
        animator?.let {
            it.removeAllListeners()
            it.cancel()
            it.end()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
        // The measurement flow is cleared each time the fragment pauses.
        sessionViewModel.clearMeasurementFlow()
    }

    companion object {
        const val PLAYER_SHEET = "Player Sheet"
        const val SPEED_CAPTURE_WORKER = "Speed Capture"
        const val SETTINGS_SHEET = "Setting Sheet"
        const val PITCH_CHARTING_SHEET = "Pitch Charting Sheet"
        const val CONNECT_RADAR = "Connect Radar"
        const val MPH = "MPH"
        const val KPH = "KPH"
        /**
         * In milliseconds; it sets the length of the speed fade-in and of each dot step.
         */
        const val animationDuration = 1000L
        /**
         * Dot text sizes, applied through the TextView text size setter.
         */
        const val endSize = 120f
        const val startSize = 100f
        /**
         * The debug timer fields are in the companion, so one timer is shared by all instances and
         * keeps running after a fragment is torn down until it is toggled off.
         */
        private var debugSpeedTimerTask: TimerTask? = null
        private var debugSpeedTimer: Timer? = null
    }
}

/*
 * Base for Compose speed-capture screens. It shows subclass content in a ComposeView, loads saved
 * preferences into activity-scoped view models during setup, and turns each radar speed into a
 * session measurement, with a video file path while recording. Setup also queues two chained
 * WorkManager jobs: a notification worker, then a speed-capture worker. Ending a session reverses
 * this: it cancels the workers, hands player and activity into the session, clears speed and
 * measurement flows, and navigates home. Because state lives in shared view models, other
 * fragments of the same activity see it, and it outlives this fragment.
 */
package com.dradarel.home.ui

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.speech.tts.TextToSpeech
import android.util.Log
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.work.BackoffPolicy
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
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
import com.dradarel.navigation.HomeNavigationFlow
import com.dradarel.ui.BaseFragment
import com.dradarel.userprofile.ui.ActivityBottomSheetFragment
import com.dradarel.userprofile.ui.PlayerManagementBottomSheetFragment
import com.dradarel.userprofile.ui.viewModels.PlayerViewModel
import com.dradarel.utils.ValidationUtils
import com.dradarel.workers.Syncer
import com.dorreria.DradaRelSdkViewModel
import java.io.File
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Subclasses supply BuildCompose and may override the three empty hooks. The class is its own
 * TextToSpeech listener, so the engine built in setup reports back through onInit.
 */
abstract class BaseMeasurementCaptureComposeFragment: BaseFragment(), TextToSpeech.OnInitListener {

    @Composable
    abstract override fun BuildCompose()

    /**
     * The superclass result is discarded; the view actually returned is a ComposeView whose
     * content is the subclass's BuildCompose.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply { setContent { BuildCompose() } }
    }

    @Inject
    lateinit var syncer: Syncer

    /**
     * activityViewModels scopes every model below to the host activity. videoRecorderViewModel and
     * videoViewModel ask for the same class, so both resolve to one shared VideoRecorderViewModel
     * instance.
     */
    val historyViewModel by activityViewModels<HistoryViewModel>()
    val videoRecorderViewModel by activityViewModels<VideoRecorderViewModel>()
    val playerViewModel by activityViewModels<PlayerViewModel>()
    val sessionViewModel by activityViewModels<SessionViewModel>()
    val settingsViewModel by activityViewModels<SettingsViewModel>()
    val dradaRelSdkViewModel by activityViewModels<DradaRelSdkViewModel>()
    val videoViewModel by activityViewModels<VideoRecorderViewModel>()
    val videoPlayerViewModel by activityViewModels<VideoPlayerViewModel>()
    val homeViewModel by activityViewModels<HomeViewModel>()
    val measurementViewModel by activityViewModels<MeasurementViewModel>()

    /**
     * Created in setup and stopped and released in tearDown; it stays null outside that window, so
     * every use goes through a null-safe call.
     */
    private var tts: TextToSpeech? = null

    /**
     * Nothing in this class assigns these animators; tearDown cancels whichever are set and nulls
     * them. They are public vars so other code can hold them.
     */
    private var animatorSet: AnimatorSet? = null
    var decreaseSize: ValueAnimator? = null
    var decreaseSize3: ValueAnimator? = null
    var decreaseSize2: ValueAnimator? = null
    var increaseSize: ValueAnimator? = null
    var increaseSize3: ValueAnimator? = null
    var increaseSize2: ValueAnimator? = null

    companion object {
        const val MPH = "MPH"
        const val KPH = "KPH"
        const val CONNECT_RADAR = "Connect Radar"
        const val PITCH_CHARTING_SHEET = "Pitch Charting Sheet"
        const val ACTIVITY_SHEET = "Pitch Charting Sheet"
        const val SPEED_CAPTURE_WORKER = "Speed Capture"
        const val PLAYER_SHEET = "Player Sheet"
        const val SETTINGS_SHEET = "Setting Sheet"
        /**
         * Kept in the companion, so one debug timer is shared by every instance and outlives a
         * single fragment. toggleDebugSpeedTimer uses whether it is null to decide between
         * starting and stopping.
         */
        private var debugSpeedTimer: Timer? = null
        private var debugSpeedTimerTask: TimerTask? = null
        const val startSize = 100f
        const val endSize = 120f
        const val animationDuration = 1000L
    }

    /**
     * Empty by default. endSessionPressed calls stopAndRestTimer, and handleVideoLatestSpeed calls
     * measurementAdded after each speed. navToHomeTab is not called in this class.
     */
    open fun navToHomeTab() {}

    open fun stopAndRestTimer() {}

    open fun measurementAdded(speedMPH: String) {}

    /**
     * Called by the engine once the TextToSpeech built in setup is ready. It selects US English.
     * Either failure is only logged, and tts stays assigned.
     */
    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            val result = tts?.setLanguage(Locale.US)
            if (result == TextToSpeech.LANG_MISSING_DATA
                || result == TextToSpeech.LANG_NOT_SUPPORTED
            )
                Log.e("TTS", "The Language specified is not supported!")
        } else {
            Log.e("TTS", "Initilization Failed!")
        }
    }

    internal fun handleLatestSpeed() {
        sessionViewModel.increaseSessionCount()
    }

    /**
     * Returns a file only while recording, and null otherwise. The name is the current millisecond
     * time, then "autoEdit" or "fullLength", then ".mp4", e.g. 12345autoEdit.mp4 inside photosDir.
     * The path is registered with the view model before it is returned. The cast fails if
     * photosDir holds no File.
     */
    fun createMeasurementPath(): File? {
        return if (videoRecorderViewModel.recording.value == true) {
            val autoE = if (videoRecorderViewModel.autoEdit.value == true) {
                "autoEdit"
            } else {
                "fullLength"
            }
            val measurementPath =
                File(videoRecorderViewModel.photosDir.value as File, System.currentTimeMillis().toString() + autoE + ".mp4")
            videoRecorderViewModel.addMeasurementPath(measurementPath)
            return measurementPath
        } else {
            null
        }
    }

    /**
     * autoEdit.value!! throws if auto-edit was never set; setup sets it from preferences. A null
     * radar address is stored as an empty string.
     */
    private fun addMeasurement(speedMPH: String, radarAddress: String?, path: String?, sportActivity: SportActivity) {
        sessionViewModel.addMeasurement(
            speedMPH,
            path,
            sportActivity,
            videoRecorderViewModel.autoEdit.value!!,
            videoRecorderViewModel.elapsedStartTime,
            radarAddress.orEmpty(),
            settingsViewModel.broadCast,
        )
    }

    /**
     * A path is created, and registered while recording, even when no activity is selected. The
     * measurement is only stored when an activity is selected, but measurementAdded runs in both
     * cases.
     */
    fun handleVideoLatestSpeed(speedMPH: String) {
        val measurementPath = createMeasurementPath()
        playerViewModel.selectedActivity.value?.let { activity ->
            addMeasurement(speedMPH, dradaRelSdkViewModel.macAddress.value, measurementPath?.path, activity)
        }
        measurementAdded(speedMPH)
    }

    /**
     * Workers are cancelled first, so the speed-capture worker stops before session state is
     * cleared. The selected player and activity are copied into the session before
     * setPreviousSession and clearCurrentSession run.
     */
    fun endSessionPressed() {
        cancelWorkManager()
        dradaRelViewModel.setConstantOnState(false)
        navi.navigateToFlow(HomeNavigationFlow.HomeTab)
        playerViewModel.selectedPlayer.value?.let { sessionViewModel.setSelectedPlayer(it) }
        playerViewModel.selectedActivity.value?.let { sessionViewModel.setActivity(it) }
        sessionViewModel.setPreviousSession()
        sessionViewModel.clearCurrentSession()
        setScreenSleepLock(false)
        stopAndRestTimer()
        startSyncs()
        dradaRelSdkViewModel.clearSpeedFlow()
        sessionViewModel.clearMeasurementFlow()
        videoRecorderViewModel.setCameraStarted(false)
        videoRecorderViewModel.clearCameraExecutor()
        onDestroy()
    }

    /**
     * Listeners are removed before cancel and end, so the cancel and end callbacks those calls
     * fire do not reach listeners tied to this fragment.
     */
    private fun tearDownAnimator(animator: Animator?) {
        animator?.let {
            it.removeAllListeners()
            it.cancel()
            it.end()
        }
    }

    /**
     * Each child of the set is torn down before the set itself, then every reference is nulled so
     * a later tearDown is a no-op. TextToSpeech is stopped, then shut down to release the engine.
     */
    override fun tearDown() {
        super.tearDown()

        animatorSet?.childAnimations?.forEach { animator ->
            tearDownAnimator(animator)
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

        tts?.let {
            it.stop()
            it.shutdown()
        }
        tts = null
    }

    @SuppressLint("CoroutineCreationDuringComposition")
    override fun setup() {
        // Returns early with nothing set up if the fragment has no activity. Missing keys fall
        // back to MPH, 4 and 6 for the auto-edit start and end, auto-edit on, and the
        // PlayerViewModel speed defaults.
        val sharedPref = activity?.getPreferences(Context.MODE_PRIVATE) ?: return
        val savedMeasurementUnitPref = sharedPref.getString("measurementUnitPref", MPH)
        val before = sharedPref.getInt("autoEditStartPref", 4)
        val after = sharedPref.getInt(("autoEditEndPref"), 6)
        val autoEdit = sharedPref.getBoolean("autoEditPref", true)
        val minSpeedPref = sharedPref.getFloat(("minSpeedPref"), PlayerViewModel.DEFAULT_MIN_SPEED)
        val maxSpeedPref = sharedPref.getFloat(("maxSpeedPref"), PlayerViewModel.DEFAULT_MAX_SPEED)

        setScreenSleepLock(true)
        setTitle("")
        hideBackNav()
        hideBottomNav()

        activity?.let {
            tts = TextToSpeech(it.applicationContext, this)
        }
        // Units are set twice. The second call, with the MPH fallback, covers a null preference
        // value.
        videoRecorderViewModel.setAutoEditTimes(before, after)
        savedMeasurementUnitPref?.let { videoRecorderViewModel.setMeasurementUnits(it) }
        videoRecorderViewModel.setAutoEdit(autoEdit)
        videoRecorderViewModel.setMinMaxSpeed(min = minSpeedPref, max = maxSpeedPref)
        videoRecorderViewModel.setMeasurementUnits(savedMeasurementUnitPref ?: MPH)
        // The !! throws if constantOn has no value yet. The current value is written back
        // unchanged.
        val existingConstantOn = dradaRelViewModel.constantOn.value
        dradaRelViewModel.setConstantOnState(constantOn = existingConstantOn!!)

        askVideoAndMicPermissions()

        setCollects()

        // Bound to the view lifecycle, so the callback is removed with the view. While recording,
        // Back only stops the recording; the next Back ends the session.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                if(videoRecorderViewModel.recording.value == true){
                    videoRecorderViewModel.stopRecording()
                    sessionViewModel.setVideoRecording(false)
                } else {
                    endSessionPressed()
                }
            }
        })

        // The flag lives in the activity-scoped model, so speed collection starts once per
        // activity, not on every setup.
        if (videoRecorderViewModel.startCollectSpeed.value == false) {
            dradaRelSdkViewModel.handleNewSpeed()
            videoRecorderViewModel.setStartCollectSpeed(start = true)
        }
        // Cancelling by tag first drops any earlier speed-capture request before the new chain is
        // queued. The notification request carries no tag and is not touched by this cancel.
        cancelWorkManager()
        runWorkManager()
    }

    /**
     * constantOn is read before any change and written back at the end; the !! throws if it is
     * null.
     */
    internal fun setUserSettings(settingsEntity: SettingsEntity) {
        val existingConstantOn = dradaRelSdkViewModel.constantOn.value
        videoRecorderViewModel.setAutoEditTimes(
            settingsEntity.before,
            settingsEntity.after
        )
        videoRecorderViewModel.setAutoEdit(settingsEntity.autoEditEnabled)
        videoRecorderViewModel.setMinMaxSpeed(
            settingsEntity.minSpeed,
            settingsEntity.maxSpeed
        )
        videoRecorderViewModel.setAnnounceSpeed(settingsEntity.announceSpeedEnabled)
        videoRecorderViewModel.setExportPhotos(settingsEntity.exportToPhotos)
        videoRecorderViewModel.setOptimized(settingsEntity.isOptimized)
        videoRecorderViewModel.setMeasurementUnits(settingsEntity.measureUnit)
        dradaRelSdkViewModel.changeUnits(settingsEntity.measureUnit)
        // The radar range is always given in MPH, so KPH limits are converted first. toInt drops
        // any fractional part of either limit.
        val minSpeed = when(settingsEntity.measureUnit == KPH){
            true -> ValidationUtils.convertKPHtoMPH(settingsEntity.minSpeed.toString()).toInt()
            false -> settingsEntity.minSpeed.toInt()
        }
        val maxSpeed = when(settingsEntity.measureUnit == KPH){
            true -> ValidationUtils.convertKPHtoMPH(settingsEntity.maxSpeed.toString()).toInt()
            false -> settingsEntity.maxSpeed.toInt()
        }
        dradaRelSdkViewModel.adjustSpeedRange(
            minSpeed,
            maxSpeed
        )
        dradaRelSdkViewModel.setConstantOnState(constantOn = existingConstantOn!!)
    }

    fun openPlayerBottomSheet() {
        val dialog = PlayerManagementBottomSheetFragment()
        val bundle = Bundle()
        // Marks the player sheet as opened from a session start.
        bundle.putBoolean("sessionStart", true)
        dialog.arguments = bundle
        dialog.show(parentFragmentManager, PLAYER_SHEET)
    }

    fun openSettingsBottomSheet() {
        val dialog = SettingsBottomSheetFragment()
        dialog.show(parentFragmentManager, SETTINGS_SHEET)
    }

    fun openPitchChartingBottomSheet(currentMeasurement: Measurement, pitcherView: Boolean) {
        val dialog = PitchChartingBottomSheetFragment(currentMeasurement, pitcherView)
        dialog.show(parentFragmentManager, PITCH_CHARTING_SHEET)
    }

    fun openActivityBottomSheet() {
        val dialog = ActivityBottomSheetFragment()
        dialog.show(parentFragmentManager, ACTIVITY_SHEET)
    }

    fun openConnectRadarBottomSheet() {
        navi.navigateToFlow(HomeNavigationFlow.ConnectRadar)
    }

    /**
     * If the current session ended without any measurements, hand it to the history
     * view model and then delete it locally.
     * */
    private fun startSyncs() {
        // Acts only when the current history session has a non-null measurement list that is
        // empty. A null session, a null list or any measurement leaves history untouched.
        sessionViewModel.currentHistorySession.value?.let { session ->
            session.measurement?.let { meas ->
                if (meas.isEmpty()) {
                    sessionViewModel.session.value?.let { it1 ->
                        historyViewModel.addSelectedSession(
                            it1, true
                        )
                    }
                    historyViewModel.deleteSession()
                }
            }
        }
    }

    /**
     * repeatOnLifecycle cancels the collectors when the view drops below STARTED and relaunches
     * them when it returns, so they run only while the screen is started.
     */
    private fun setCollects(){
        viewLifecycleOwner.lifecycleScope.launch{
            repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                collectOnStarted(this@BaseMeasurementCaptureComposeFragment)
            }
        }
    }

    /**
     * Returns false unless user settings and a session exist. An empty measurement list makes last
     * throw. When the last measurement has no pitch chart and auto-show is on, true needs three
     * things: its activityId is a key of PitchChartActivities, the subscription check passes, and
     * its pitchChartShow is NOT_SHOWN.
     */
    fun showAutoPitchChart(historySession: HistorySession?) : Boolean{
        var show = false
        val pitchChartsList = PitchChartActivities()
        settingsViewModel.userSettings.value?.let { userSettings ->
            historySession?.let { ses ->
                val meas = ses.measurement
                meas?.let { redoList ->
                    val measurement = redoList.last { true }
                    if(measurement.pitchChart == null && userSettings.autoShowPitchChart){
                        show = pitchChartsList.activities.any { it.key == redoList.last().activityId }
                        show = show && ValidationUtils.checkForSubscribeOrPlusFlag(userSettings)
                        show = show && measurement.pitchChartShow == PitchChartShow.NOT_SHOWN
                    }
                }
            }
        }
        return show
    }

    /// Sets a random speed within the user's min/max speed range
    protected fun setRandomDebugSpeed() {
        var settings: SettingsEntity? = null
        // Blocks the calling thread until settings load; when driven by the debug timer, that is
        // the timer's own thread.
        runBlocking(Dispatchers.IO) {
            settings = settingsViewModel.getUserNow()
        }
        // Defaults to 50 and 100 without settings. The range is inclusive: min 60 and max 62 yield
        // 60, 61 or 62. A min above the max gives an empty range, and random throws.
        val minSpeed = settings?.minSpeed?.toInt() ?: 50
        val maxSpeed = settings?.maxSpeed?.toInt() ?: 100
        val newLatestSpeed = (minSpeed..maxSpeed).random()
        dradaRelViewModel.setLatestSpeed(newLatestSpeed.toString()) // Random new speed
    }

    /**
     * Acts as a toggle. If a timer exists, it is cancelled and both fields cleared. Otherwise a
     * new timer first fires after one second, then every intervalMs, which must be positive for
     * schedule to accept it.
     */
    protected fun toggleDebugSpeedTimer(intervalMs: Long) {
        debugSpeedTimer?.let { timer ->
            timer.cancel()
            timer.purge()
            debugSpeedTimer = null
            debugSpeedTimerTask = null
            return
        }

        val task = object : TimerTask() {
            override fun run() { setRandomDebugSpeed() }
        }

        debugSpeedTimerTask = task
        debugSpeedTimer = Timer()
        debugSpeedTimer?.schedule(task, 1_000, intervalMs)
    }

    /**
     * Runs nothing if no user is loaded or the fragment is detached. then makes speed capture wait
     * until the notification worker succeeds.
     */
    private fun runWorkManager() {
        sessionViewModel.user.value?.let { user ->
            context?.run {
                WorkManager.getInstance(this)
                    .beginWith(startingNotification(user))
                    .then(buildSpeedCaptureWorkManager())
                    .enqueue()
            }
        }
    }

    private fun cancelWorkManager() {
        context?.run {
            WorkManager.getInstance(this).cancelAllWorkByTag(SPEED_CAPTURE_WORKER)
        }
    }

    /**
     * The session travels as a JSON string. With linear backoff, a worker asking for retry waits
     * 10, 20 and then 30 seconds on successive attempts.
     */
    private fun buildSpeedCaptureWorkManager(): OneTimeWorkRequest {
        val session: String = Gson().toJson(sessionViewModel.session.value)

        return OneTimeWorkRequestBuilder<SpeedCaptureWorkManager>()
            .addTag(SPEED_CAPTURE_WORKER)
            .setInputData(Data.Builder()
                .putAll(
                    mapOf(
                        "session" to session,
                        "radarAddress" to dradaRelSdkViewModel.macAddress.value,
                        "userID" to sessionViewModel.user.value?.userId,
                        "authToken" to videoRecorderViewModel.user.value?.access_token
                    )
                ).build()
            )
            .setBackoffCriteria(BackoffPolicy.LINEAR, 10, TimeUnit.SECONDS)
            .build()
    }

    /**
     * Title and ticker use the same string resource. With no context, the texts are null.
     */
    private fun startingNotification(user: User): OneTimeWorkRequest {
        val gsonUser: String = Gson().toJson(user)
        return OneTimeWorkRequestBuilder<NotificationManagerWorker>()
            .setInputData(
                Data.Builder()
                    .putAll(
                        mapOf(
                            "TITLE" to context?.getString(R.string.app_file_name),
                            "TICKER" to context?.getString(R.string.app_file_name),
                            "CONTENT_TEXT" to context?.getString(R.string.radar_reading_speeds),
                            "ID" to 1,
                            "USER" to gsonUser
                        )
                    )
                    .build()
            )
            .build()
    }

    /**
     * Cleared on every pause, so measurements are not kept in the flow while the screen is paused.
     */
    override fun onPause() {
        super.onPause()
        sessionViewModel.clearMeasurementFlow()
    }

    /**
     * Starts one collector per source in this scope, so all of them stop when the scope is
     * cancelled: radar speeds, radar connection, the current user, players, the selected player
     * and the user's settings.
     */
    private fun CoroutineScope.collectOnStarted(fragment: BaseMeasurementCaptureComposeFragment) {
        launch { collectRecentSpeed(fragment) }
        launch { ConnectionStateCollector(fragment).start() }
        launch { CurrentUserCollector(fragment).start() }
        launch { PlayersByIdCollector(fragment).start() }
        launch { SelectedPlayerCollector(fragment).start() }
        launch { UserSettingsCollector(fragment).start() }
    }
}

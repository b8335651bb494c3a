/*
 * Holds the state of a speed-measurement session as StateFlows and persists sessions and
 * measurements through the injected repositories. createSession or updateSession puts a Session
 * into _session and _currentSession, writes it with sessionRepository.updateDb and registers it
 * with speedCaptureRepository. addMeasurement then builds each Measurement against _session. Most
 * writes run in viewModelScope on Dispatchers.IO and first read _user, so loadUser or
 * getUserAndMeasurement must have delivered a user beforehand, or createSession, addMeasurement
 * and setPreviousSession do nothing. Notes and title are staged in their own flows and only
 * applied by saveNotesAndTitleEdits.
 */
package com.dradarel.home.ui.viewModels

import android.util.Log
import android.view.View
import androidx.lifecycle.viewModelScope
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.dradarel.data.HistorySession
import com.dradarel.data.NewSession
import com.dradarel.data.PitchChartActivities
import com.dradarel.data.SettingsEntity
import com.dradarel.data.SpeedCapture
import com.dradarel.data.network.Measurement
import com.dradarel.data.network.PitchChart
import com.dradarel.data.network.PitchChartShow
import com.dradarel.data.network.Player
import com.dradarel.data.network.Session
import com.dradarel.data.network.SportActivity
import com.dradarel.data.network.UnitValuePair
import com.dradarel.data.network.User
import com.dradarel.home.domain.repository.MeasurementRepository
import com.dradarel.home.domain.repository.SessionRepository
import com.dradarel.repository.BroadcastRepository
import com.dradarel.repository.NewSessionRepository
import com.dradarel.repository.PartnersRepository
import com.dradarel.repository.SignInRepository
import com.dradarel.repository.SpeedCaptureRepository
import com.dradarel.repository.SportActivityRepository
import com.dradarel.utils.DateUtils
import com.dradarel.utils.ValidationUtils
import com.dradarel.utils.toLocaleFloat
import com.dorreria.BaseViewModel
import java.time.Instant
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.temporal.ChronoUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class SessionViewModel @Inject constructor(
    private val sessionRepository: SessionRepository,
    signInRepository: SignInRepository,
    private val measurementRepository: MeasurementRepository,
    private val newSessionRepository: NewSessionRepository,
    private val speedCaptureRepository: SpeedCaptureRepository,
    private val sportActivityRepository: SportActivityRepository,
    broadcastRepository: BroadcastRepository,
    partnersRepository: PartnersRepository
) : BaseViewModel(signInRepository, partnersRepository, broadcastRepository) {
    /**
     * _currentSession is the session that note and title edits and history lookups act on, while
     * _session is the one new measurements attach to; createSession, updateSession and
     * saveNotesAndTitleEdits set both.
     */
    private val _currentSession = MutableStateFlow<Session?>(null)
    private val _user = MutableStateFlow<User?>(null)
    private val _session = MutableStateFlow<Session?>(null)
    val session: StateFlow<Session?> = _session
    private val _measurement = MutableStateFlow<Measurement?>(null)
    val measurement: StateFlow<Measurement?> = _measurement
    private val _notes = MutableStateFlow<String?>(null)
    private val _title = MutableStateFlow<String?>(null)
    private val _dateTime = MutableStateFlow<LocalDateTime?>(null)
    private val _selectedPlayer = MutableStateFlow<Player?>(null)
    private val _previousSession = MutableStateFlow<NewSession?>(null)
    private val _activity = MutableStateFlow<SportActivity?>(null)
    /**
     * Measurement count for the active session: updateSession replaces it with the stored count,
     * and increaseSessionCount and resetSessionCount adjust it in memory only.
     */
    private val _sessionCount = MutableStateFlow<Int>(0)
    private val _currentMeasurement = MutableStateFlow<Measurement?>(null)
    private val _currentHistorySession = MutableStateFlow<HistorySession?>(null)
    private val _videoRecordingState = MutableStateFlow(false)
    private val _reviewInfo = MutableStateFlow<ReviewInfo?>(null)
    private val _reviewManager = MutableStateFlow<ReviewManager?>(null)
    private val _sportActivity = MutableStateFlow<SportActivity?>(null)
    private val _previewSet = MutableStateFlow(false)
    val previewSet = _previewSet.asStateFlow()

    val notes : StateFlow<String?> get() = _notes
    val title : StateFlow<String?> get() = _title
    val dateTime : StateFlow<LocalDateTime?> get() = _dateTime
    val selectedPlayer : StateFlow<Player?> get() = _selectedPlayer
    val previousSession : StateFlow<NewSession?> get() = _previousSession
    val activity : StateFlow<SportActivity?> get() = _activity
    /**
     * Exposed with a nullable type, but the backing flow starts at 0 and is only ever given Int
     * values.
     */
    val sessionCount : StateFlow<Int?> get() = _sessionCount
    val currentMeasurement : StateFlow<Measurement?> get() = _currentMeasurement
    val user : StateFlow<User?> get() = _user
    val currentSession : StateFlow<Session?> get() = _currentSession
    val currentHistorySession : StateFlow<HistorySession?> get() = _currentHistorySession
    val videoRecording = _videoRecordingState.asStateFlow()
    val reviewInfo = _reviewInfo.asStateFlow()
    val reviewManager = _reviewManager.asStateFlow()
    val sportActivity = _sportActivity.asStateFlow()

    /**
     * collect keeps running for the life of viewModelScope, so every later emission of the
     * existing user replaces _user, including a null one; each call starts another collector.
     */
    fun loadUser() {
        viewModelScope.launch {
            signInRepository.getExistingUser().collect{
                _user.value = it
            }
        }
    }

    fun setCurMeasurement(measurement: Measurement) {
        _currentMeasurement.value = measurement
    }

    fun setActivity(sportActivity: SportActivity?) { _activity.value = sportActivity }

    private val _userSportPrefs = MutableStateFlow<String?>(null)
    val userSportPrefs = _userSportPrefs.asStateFlow()

    /** Keeps the sport id the user's settings hold as the latest sport. */
    fun updateUserSportPrefs(sportId: String?) { _userSportPrefs.value = sportId }
    /**
     * Only _currentSession is cleared; _session keeps its value, so addMeasurement still attaches
     * to the last session.
     */
    fun clearCurrentSession() { _currentSession.value = null }

    /**
     * Without a user id nothing happens; sessionType is logged and stored as the session's
     * context. With no activity set, activityId.toString() produces the text "null".
     */
    fun createSession(sessionType: String) {
        Log.d("CameraX", sessionType)
        val uUser = _user.value
        val userId = uUser?.userId
        if (userId != null) {
            val session = Session(activityId = _activity.value?.activityId.toString(), userId = userId).apply {
                notes = _notes.value ?: ""
                // Truncating to milliseconds keeps the ISO-8601 text of startDate to at most three
                // fraction digits.
                this.userId = userId; startDate = Instant.now().truncatedTo(
                ChronoUnit.MILLIS).toString(); updatePending = true
                activityId = _activity.value?.activityId.toString()
                title = _title.value ?: ""
                context = sessionType
            }
            // _session is set synchronously, before the IO work, so an addMeasurement call made
            // right after already sees this session; _currentSession is only set once the database
            // write has returned.
            _session.value = session
            viewModelScope.launch(Dispatchers.IO) {
                _user.value?.let {
                    sessionRepository.updateDb(it.userId, listOf(session))
                    _currentSession.value = session
                    speedCaptureRepository.setSession(it.userId, session)
                    // With no selected player, playerId?.toString() yields the text "null", which
                    // is what SpeedCapture then receives.
                    updateVideoRecording(SpeedCapture(userId, session, false, false, _selectedPlayer.value?.playerId.toString()))

                } }
        }
    }

    /**
     * Resumes an existing session as a copy with a fresh updatedAt timestamp and updatePending
     * set; the original object passed in is left unchanged.
     */
    fun updateSession(resumeSession: Session) {
        val ses = resumeSession.copy(
            updatedAtField = DateUtils.getISO8601StringFromOffsetDateTime(OffsetDateTime.now()),
            updatePending = true)
        _session.value = ses
        viewModelScope.launch (Dispatchers.IO) {
            updateVideoRecording(SpeedCapture(ses.userId, ses, false, false, _selectedPlayer.value?.playerId.toString()))
            // The count comes from stored measurements of this session id, so a resumed session
            // continues counting from, say, 5 rather than 0.
            _sessionCount.value = measurementRepository.getMeasurementCountForSession(ses.sessionId)

            _user.value?.let {
                _currentSession.value = ses
                sessionRepository.updateDb(it.userId, listOf(ses))
            }
        }
    }

    /**
     * Nothing is stored unless both a user and _session are present. speedMPH is parsed with
     * toLocaleFloat and always tagged "MPH". showTime is the milliseconds between elapsedStartTime
     * and now, e.g. 1_000_500 minus 1_000_000 gives "500", so elapsedStartTime must come from the
     * same wall clock as System.currentTimeMillis.
     */
    fun addMeasurement(speedMPH: String, videoPath: String?, activity: SportActivity, autoEdit: Boolean, elapsedStartTime: Long, radarAddress: String, broadcast: Boolean) {

        viewModelScope.launch(Dispatchers.IO) {
            val thisUser = _user.value
            if (thisUser != null) {
                val session = _session.value
                if (session != null) {
                    val newMeasurement = Measurement(session)
                    val endPreview = System.currentTimeMillis()
                    val captureTime: String = endPreview.toString()
                    newMeasurement.updatePending = true
                    newMeasurement.measurement = UnitValuePair(speedMPH.toLocaleFloat(), "MPH")
                    newMeasurement.playerId = _selectedPlayer.value?.playerId.toString()
                    // An empty radar address is stored as "Emulator".
                    newMeasurement.radarAddress = radarAddress.ifEmpty { "Emulator" }
                    newMeasurement.deviceCreatedAt =
                        DateUtils.getISO8601StringFromOffsetDateTime(OffsetDateTime.now())

                    newMeasurement.activityId = activity.activityId
                    newMeasurement.userId = thisUser.userId
                    newMeasurement.captureTime = captureTime

                    newMeasurement.sessionTitle = session.title
                    newMeasurement.showTime = (endPreview - elapsedStartTime).toString()
                    if (videoPath != null) {
                        newMeasurement.videoPath = videoPath
                        // videoRendered is the inverse of autoEdit; without a videoPath both
                        // fields keep the Measurement defaults.
                        newMeasurement.videoRendered = !autoEdit
                    }
                    // Broadcasting runs in its own coroutine, so the database write below does not
                    // wait for it.
                    if (broadcast) broadcastSpeed(newMeasurement)

                    measurementRepository.updateDb(thisUser.userId, listOf(newMeasurement))

                    // Publishing happens from the IO dispatcher, which MutableStateFlow permits
                    // since its value updates are thread-safe.
                    setCurMeasurement(newMeasurement)
                }
            }
        }
    }

    fun setDateTime(dateTime: LocalDateTime?) { _dateTime.value = dateTime }
    fun setNotes(notes: String?) { _notes.value = notes }
    fun setTitle(title: String?) { _title.value = title }

    /**
     * Only acts when a current session exists. A staged notes or title that is still null is
     * written as an empty string, overwriting the session's previous text, so callers should stage
     * both before saving.
     */
    fun saveNotesAndTitleEdits() {
        _currentSession.value?.let {
            val noteText = _notes.value ?: ""
            val titleText = _title.value ?: ""
            val ses = it.copy(notes = noteText,
                updatedAtField = DateUtils.getISO8601StringFromOffsetDateTime(OffsetDateTime.now()), title = titleText,
                updatePending = true)
            _currentSession.value = ses
            _session.value = ses
            viewModelScope.launch(Dispatchers.IO) {
                _user.value?.userId?.let { userId ->
                    sessionRepository.updateDb(userId, listOf(ses))
                }
            }
            // Clearing right after launching is fine because the coroutine already holds the
            // finished copy in ses.
            _notes.value = null
            _title.value = null
        }
    }

    /**
     * A null player is logged with a stack trace and ignored, so the previously selected player
     * stays in effect.
     */
    fun setSelectedPlayer(player: Player?) {
        if (player == null) {
            Log.e("sessions", Log.getStackTraceString(Exception("Set selected player to null!")))
            return
        }
        _selectedPlayer.value = player
        updateVideoRecordingPlayer(player)
    }

    /**
     * Stores the user, activity and player combination as a NewSession; any missing user,
     * activity, activity id, player or player id makes this a no-op.
     */
    fun setPreviousSession() {
        viewModelScope.launch(Dispatchers.IO) {
            val thisUser = _user.value
            if (thisUser != null) {
                val activity = _activity.value
                if (activity != null) {
                    val actId = activity.activityId
                    if (actId != null) {
                        val player = _selectedPlayer.value
                        if (player != null) {
                            val ses = player.playerId?.let { NewSession(thisUser.userId, actId, it) }
                            if (ses != null) {
                                newSessionRepository.insertOrUpdateNewSessionForUser(ses)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Adds one to the in-memory count, e.g. 3 becomes 4; nothing is written to the repository.
     */
    fun increaseSessionCount() { _sessionCount.value = _sessionCount.value.plus(1) }
    fun resetSessionCount() { _sessionCount.value = 0 }

    /**
     * The radar address is replaced on the shared Measurement object before broadcasting. The
     * empty collect lambda is needed because the flow does no work until collected.
     */
    private fun broadcastSpeed(measurement: Measurement) {
        if (measurement.radarAddress?.isEmpty() == true) {
            measurement.radarAddress = "emulated_radar"
        }

        viewModelScope.launch(Dispatchers.IO) {
            _user.value?.let { user ->
                broadcastRepository.broadcastMeasurement(user.access_token, measurement).collect {

                }
            }
        }
    }

    /**
     * Filters by measurementId against a set, so each lookup is constant time; only the in-memory
     * history session changes, not the repository. Building a new HistorySession gives the
     * StateFlow a new value to emit.
     */
    fun removeMeasurementsFromCurrentSession(measurements: List<Measurement>) {
        _currentHistorySession.value?.let { addToHs ->
            val measurementIds = measurements.map { it.measurementId }.toSet()
            val filteredMeasurements = addToHs.measurement.filterNot { it.measurementId in measurementIds }
            _currentHistorySession.value = HistorySession(addToHs.session, filteredMeasurements)
        }
    }

    fun clearMeasurementFlow() { _currentMeasurement.value = null }

    /**
     * Suspends for as long as the history flow keeps emitting, so the caller's coroutine stays
     * busy. With no current session the history is cleared; a null emission leaves the previous
     * history in place.
     */
    suspend fun getMeasurementsForHistorySession() {
        val thisUser = _user.value
        if (thisUser != null) {
            if (_currentSession.value == null) {
                _currentHistorySession.value = null
            }
            _currentSession.value?.let {
                sessionRepository.getSpecificHistorySession(thisUser, it.sessionId)
                    .collect { hsession ->
                        if (hsession != null) {
                            val validMeasurements = hsession.measurement.filterNot { m -> m.deletePending }
                            _currentHistorySession.value = HistorySession(hsession.session, validMeasurements)
                        }
                    }
            }
        }
    }

    fun setCurrentSession(session: Session) {
        _currentSession.value = session
    }

    fun setCurrentHistorySession(session: HistorySession?) {
        _currentHistorySession.value = session
    }

    fun setSession(session: Session) {
        _session.value = session
    }

    /**
     * Writes the SpeedCapture record on the IO dispatcher without waiting for completion.
     */
    fun updateVideoRecording(speedCapture: SpeedCapture) {
        viewModelScope.launch(Dispatchers.IO) {
            speedCaptureRepository.updateSpeedCapture(speedCapture)
        }
    }

    /**
     * Persists the chosen player id for the current user; without a user id the choice is only
     * kept in _selectedPlayer.
     */
    fun updateVideoRecordingPlayer(player: Player?) {
        viewModelScope.launch(Dispatchers.IO) {
            if (player != null) {
                user.value?.userId?.let {
                        id-> speedCaptureRepository.setCurrentPlayerId(id, player.playerId)
                }
            }
        }
    }

    /**
     * Copies the stored video-recording flag for the current user into videoRecording.
     */
    fun checkVideoRecording(){
        viewModelScope.launch(Dispatchers.IO) {
            user.value?.userId?.let {
                _videoRecordingState.value = speedCaptureRepository.getVideoRecording( it)
            }
        }
    }

    /**
     * Both the in-memory flag and the stored one change only when a user id is known; otherwise
     * the call has no effect.
     */
    fun setVideoRecording(recording: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            user.value?.userId?.let {
                _videoRecordingState.value = recording
                speedCaptureRepository.setVideoRecording(it, recording)
            }
        }
    }

    /**
     * This parameterless overload clears the history session, the same as passing null to the
     * other one.
     */
    fun setCurrentHistorySession() { _currentHistorySession.value = null; }

    fun setReviewInfo(reviewInfo: ReviewInfo) { _reviewInfo.value = reviewInfo }
    fun setReviewManager(reviewManager: ReviewManager) { _reviewManager.value = reviewManager }

    /**
     * Registers the session with the speed capture store exactly as createSession does, but
     * without writing the session to the database.
     */
    fun setSpeedCapture(session: Session) {
            viewModelScope.launch(Dispatchers.IO) {
                _user.value?.let {
                    speedCaptureRepository.setSession(it.userId, session)
                    updateVideoRecording(SpeedCapture(it.userId, session, false, false, _selectedPlayer.value?.playerId.toString()))

                }
            }
        }

    /**
     * A chart with neither zone nor type is passed as null to clear the stored location; in both
     * branches the measurement is then marked SHOWN.
     */
    fun updateMeasurementPitchLocation(measurement: Measurement, pitchChart: PitchChart){
        viewModelScope.launch (Dispatchers.IO) {
            if (pitchChart.zone == null && pitchChart.type == null){
                measurementRepository.updateMeasurementsPitchChart(measurement, true, null)
            } else {
                measurementRepository.updateMeasurementsPitchChart(measurement, true, pitchChart)
            }
            measurementRepository.updateMeasurementPitchChartShow(measurement, PitchChartShow.SHOWN)
        }
    }

    /**
     * Blank ids are ignored; an id with no stored measurement leaves currentMeasurement unchanged.
     */
    fun getMeasurementById(measurementId: String){
        if (measurementId.isBlank())
            return
       viewModelScope.launch (Dispatchers.IO){
           measurementRepository.getMeasurementById(measurementId)?.let {
               setCurMeasurement(it)
           }
       }
    }

    /**
     * Whatever the repository returns is written to sportActivity.
     */
    fun getActivityById(activityId: String){
        viewModelScope.launch (Dispatchers.IO){
            _sportActivity.value = sportActivityRepository.getSportActivityById(activityId)
        }
    }

    /**
     * An id with no stored session leaves currentSession unchanged.
     */
    fun getSessionById(sessionId: String){
        viewModelScope.launch (Dispatchers.IO){
            sessionRepository.getSessionById(sessionId)?.let {
                setCurrentSession(it)
            }
        }
    }

    fun updateMeasurementPitchChartShow(measurement: Measurement, pitchChartShow: PitchChartShow){
        viewModelScope.launch (Dispatchers.IO) {
            measurementRepository.updateMeasurementPitchChartShow(measurement, pitchChartShow)
        }
    }

    /**
     * Returns 1f when activityId is one of the keys of PitchChartActivities().activities and 0f
     * otherwise; a new PitchChartActivities is built on each call.
     */
    fun showPitchChart(activityId: String): Float {
        PitchChartActivities().activities.forEach {if (it.key == activityId) { return 1f } }
        return 0f
    }

    /**
     * Missing settings, or settings where checkForSubscribeOrPlusFlag is false, give View.GONE;
     * only settings that pass the check give View.VISIBLE.
     */
    fun pitchChartVisibility(settingsEntity: SettingsEntity?): Int{
        return if ( settingsEntity == null || !ValidationUtils.checkForSubscribeOrPlusFlag(settingsEntity) )
            View.GONE
        else View.VISIBLE
    }

    /**
     * Chains three flows: each existing-user emission starts a collectLatest on that user's speed
     * capture, whose session id in turn drives a history lookup. getExistingUser emissions are
     * handled one at a time, and a null user is skipped.
     */
    fun getUserAndMeasurement(){
        viewModelScope.launch {
            signInRepository.getExistingUser().collect {
                it?.let { thisUser ->
                    speedCaptureRepository.getSpeedCapture(thisUser.userId).collectLatest { speedCapture ->
                        speedCapture?.let {
                            // collectLatest cancels the previous session's history lookup whenever
                            // the speed capture changes. As in getMeasurementsForHistorySession,
                            // deletePending measurements are filtered out here.
                            speedCapture.session?.sessionId?.let { sid -> sessionRepository.getSpecificHistorySession(thisUser, sid).collect { sg ->
                                if (sg != null) {
                                    _currentHistorySession.value = HistorySession(sg.session, sg.measurement.filterNot { m -> m.deletePending })
                                }
                            }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Stores whether the preview has been set; the value is only read back through previewSet.
     */
    fun setPreviewSet(set: Boolean) {
        _previewSet.value = set
    }

}

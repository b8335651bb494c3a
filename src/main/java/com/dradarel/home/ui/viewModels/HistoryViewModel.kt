/*
 * Backs the history screens. It tracks the signed-in user, turns that user's sports, activities
 * and players into lookup maps, pages the user's sessions into historyState, and holds selection,
 * sorting, grouping and speed values for the UI. The init block fills _user from the sign-in
 * repository. Every user-dependent flow is built with flatMapLatest on _user, so a new user
 * cancels the old queries and starts fresh ones, and a null user yields empty results. Deletion
 * marks the chosen items as pending, stamps them with a time, and hands them to the repositories.
 * Selection lists are replaced with new list objects rather than changed in place, so the
 * StateFlows see a new value.
 */
package com.dradarel.home.ui.viewModels

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.dradarel.data.HistorySession
import com.dradarel.data.network.Measurement
import com.dradarel.data.network.Player
import com.dradarel.data.network.Session
import com.dradarel.data.network.Sport
import com.dradarel.data.network.SportActivity
import com.dradarel.data.network.User
import com.dradarel.home.domain.repository.MeasurementRepository
import com.dradarel.home.domain.repository.SessionRepository
import com.dradarel.repository.BroadcastRepository
import com.dradarel.repository.PartnersRepository
import com.dradarel.repository.PlayerRepository
import com.dradarel.repository.SignInRepository
import com.dradarel.repository.SportActivityRepository
import com.dradarel.repository.SportRepository
import com.dradarel.utils.AnalyticsUtils
import com.dradarel.utils.DateUtils
import com.dorreria.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import java.time.LocalDateTime
import java.time.OffsetDateTime
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch

/**
 * Only signInRepository is used both by BaseViewModel and by this class's init block; the partners
 * and broadcast repositories go only to the base class.
 */
@HiltViewModel
@OptIn(ExperimentalCoroutinesApi::class)
class HistoryViewModel @Inject constructor(
    signInRepository: SignInRepository,
    partnersRepository: PartnersRepository,
    broadcastRepository: BroadcastRepository,
    private val sessionRepository: SessionRepository,
    private val playerRepository: PlayerRepository,
    private val measurementRepository: MeasurementRepository,
    private val sportRepository: SportRepository,
    private val sportActivityRepository: SportActivityRepository
) : BaseViewModel(signInRepository, partnersRepository, broadcastRepository) {
    companion object {
        const val SPEED = "Speed"
        const val COUNT = "Count"
        const val NONE = "None"
        const val PLAYER = "Player"
        const val ACTIVITY = "Activity"
    }
    /**
     * Stays null until getExistingUser emits; while it is null, sportsById, activitiesById and
     * players all hold empty values.
     */
    private val _user = MutableStateFlow<User?>(null)

    /**
     * Kept free of duplicates by addSelectedSession; cleared after deleteSession finishes.
     */
    private val _selectedSessions = MutableStateFlow<List<Session>>(listOf())
    private val _measurementsToDelete = MutableStateFlow<List<Measurement>>(listOf())

    /**
     * Null until setSort or setGroup is called; both hold whatever string the caller passes.
     */
    private val _sortSession = MutableStateFlow<String?>(null)
    private val _groupSession = MutableStateFlow<String?>(null)

    /**
     * Starts true; swapReverseOrder assigns the value it is given rather than flipping it.
     */
    private val _reverseOrder = MutableStateFlow(true)

    // Sports of the current user keyed by sport id
    val sportsById: StateFlow<Map<String, Sport>> = _user
        .flatMapLatest { user ->
            if (user != null) {
                // Each emitted list becomes a map. associateBy keeps the last entry for a repeated
                // sportId, so two sports with id "a" leave only the later one. With
                // WhileSubscribed(5000), the query stops five seconds after the last collector
                // leaves, and the last map stays as the value.
                sportRepository.getAll(user.userId)
                    .flatMapLatest { list ->
                        flow { emit(list.associateBy { it.sportId }) }
                    }
            } else flowOf<Map<String, Sport>>(emptyMap<String, Sport>())
        }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            emptyMap()
        )

    // Activities of the current user keyed by activity id
    val activitiesById: StateFlow<Map<String, SportActivity>> = _user
        .flatMapLatest { user ->
            if (user != null) {
                // Built the same way as sportsById. getActivities and getActivityName read from
                // this map, so they see an empty map while nothing is collecting it.
                sportActivityRepository.getAll(user.userId)
                    .flatMapLatest { list ->
                        flow { emit(list.associateBy { it.activityId }) }
                    }
            } else flowOf<Map<String, SportActivity>>(emptyMap<String, SportActivity>())
        }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            emptyMap()
        )

    /**
     * Set by setCurrentSession. The speed values are held as preformatted strings, and clearMaxAvg
     * resets both to null.
     */
    private val _currentSession = MutableStateFlow<Session?>(null)
    private val _averageSpeed = MutableStateFlow<String?>(null)
    private val _maxSpeed = MutableStateFlow<String?>(null)


    /**
     * Turning measurement multi-select on or off also empties the pending deletions; the session
     * flag has no such side effect.
     */
    private val _measurementMultiSelectEnabled = MutableStateFlow(false)
    private val _sessionMultiSelectEnabled = MutableStateFlow(false)

    /**
     * Compose state rather than StateFlow, so composables that read it recompose directly when it
     * changes.
     */
    private var _measurementSelectAllState = mutableStateOf(false)
    private var _sessionSelectAllState = mutableStateOf(false)
    private val _count = MutableStateFlow<String?>(null)

    private val _filteredHistoryResponse = MutableStateFlow<List<Session>>(emptyList())

    private val _lastPlayerId = MutableStateFlow<String?>(null)


    /**
     * A missing key counts as expanded. The map is emptied whenever a new current session is set.
     */
    private val _collapsedGroups = MutableStateFlow<Map<String, Boolean>>(emptyMap())
    private val _isPitchSessionDetails = MutableStateFlow(true)

    private val _showPitchSessionSurvey = MutableStateFlow(false)

    private val _isLoadingData = MutableStateFlow(false)
    val players: StateFlow<List<Player>> = _user
        .flatMapLatest { user ->
            if (user != null) {
                // shareIn runs inside flatMapLatest, so each user gets its own shared flow, and
                // that flow is cancelled when the user changes.
                playerRepository.getAllFlow(user.userId)
                    .shareIn(
                        viewModelScope,
                        SharingStarted.WhileSubscribed(5000)
                    )
            } else flowOf<List<Player>>(emptyList<Player>())
        }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            emptyList()
        )

    /**
     * Written only by the collector started in init, which mirrors players keyed by playerId.
     */
    private var _playersById = MutableStateFlow<Map<String, Player>>(emptyMap())
    val playersById: StateFlow<Map<String, Player>> get() = _playersById
    val selectedSessions: StateFlow<List<Session>> get() = _selectedSessions
    val measurementsToDelete: StateFlow<List<Measurement>> get() = _measurementsToDelete
    val currentSession: StateFlow<Session?> get() = _currentSession

    val maxSpeed: StateFlow<String?> = _maxSpeed

    /**
     * Holds empty PagingData until the first Pager emission arrives through getHistory.
     */
    private val _historyState = MutableStateFlow<PagingData<Session>>(PagingData.empty())
    val historyState: StateFlow<PagingData<Session>> get() = _historyState

    init {
        // Any later user emission replaces _user, which restarts every flow derived from it.
        viewModelScope.launch(Dispatchers.IO) {
            signInRepository.getExistingUser()
                .collect { user ->
                    _user.value = user
                }
        }

        // This collector lives as long as viewModelScope, so players keeps a subscriber and its
        // WhileSubscribed timeout never stops the query.
        viewModelScope.launch(Dispatchers.IO) {
            players.collect { list ->
                _playersById.value = list.associateBy { it.playerId }
            }
        }

        viewModelScope.launch(Dispatchers.IO) {
            // getHistory starts its own coroutine and returns at once, so this launch finishes
            // almost immediately.
            getHistory()
        }
    }

    /**
     * Both enabling and disabling clear the pending deletions and the select-all flag.
     */
    fun setMeasurementMultiselectEnabled(enabled: Boolean) {
        _measurementMultiSelectEnabled.value = enabled
        resetMeasurementsToDelete()
    }

    fun setSessionMultiselectEnabled(enabled: Boolean) {
        _sessionMultiSelectEnabled.value = enabled
    }

    fun toggleMeasurementMultiselectEnabled() {
        setMeasurementMultiselectEnabled(!_measurementMultiSelectEnabled.value)
    }

    fun toggleSessionMultiselectEnabled() {
        setSessionMultiselectEnabled(!_sessionMultiSelectEnabled.value)
    }

    private fun resetMeasurementsToDelete() {
        _measurementsToDelete.value = emptyList()
        setMeasurementSelectAllState(false)
    }

    private fun setMeasurementSelectAllState(state: Boolean) {
        _measurementSelectAllState.value = state
    }

    private fun setSessionSelectAllState(state: Boolean) {
        _sessionSelectAllState.value = state
    }

    /**
     * The select-all flag is set even when the list is empty. Each session then goes through
     * addSelectedSession, so unchecking removes it and checking skips sessions already selected.
     */
    fun toggleAllSelectedSessions(sessions: List<Session>, checked: Boolean) {
        setSessionSelectAllState(checked)
        sessions.forEach { session ->
            addSelectedSession(session, checked)
        }
    }

    /**
     * Removing a session that is not in the list assigns an equal list, so the StateFlow does not
     * emit.
     */
    fun addSelectedSession(session: Session, addSession: Boolean) {
        if (!addSession) {
            _selectedSessions.value =
                _selectedSessions.value.toMutableList().apply {
                    remove(session)
                }
            return
        }

        // Guard against duplicates
        if (!_selectedSessions.value.contains(session)) {
            _selectedSessions.value =
                _selectedSessions.value.toMutableList().apply {
                    add(session)
                }
        }
    }

    /**
     * There is no duplicate guard here. Adding the same measurement twice stores it twice, and one
     * removal then leaves one copy.
     */
    fun addMeasurementToDelete(measurement: Measurement, addMeasurement: Boolean) {
        if (!addMeasurement) {
            _measurementsToDelete.value =
                _measurementsToDelete.value.toMutableList().apply {
                    remove(measurement)
                }
            return
        }

        _measurementsToDelete.value =
            _measurementsToDelete.value.toMutableList().apply {
                this.add(measurement)
            }
    }

    fun getSingularPlayer(playerId: String): Player? {
        // Returns null until the players collector has filled the map, and for any id that no
        // player has.
        return _playersById.value[playerId]
    }

    fun setLastPlayer(playerId: String) {
        _lastPlayerId.value = playerId
    }

    fun getMeasurementSelectedState(measurement: Measurement): MutableState<Boolean> {
        // Returns a fresh state snapshot on each call. Toggling it does not change
        // _measurementsToDelete, and later list changes do not update it.
        return mutableStateOf(_measurementsToDelete.value.contains(measurement))
    }

    fun getSessionSelectedState(session: Session): MutableState<Boolean> {
        return mutableStateOf(_selectedSessions.value.contains(session))
    }

    fun setCurrentSession(currentSession: Session) {
        _currentSession.value = currentSession
        // Clearing here means every group of the newly chosen session starts expanded.
        clearCollapsedGroups()
    }

    fun deleteMeasurement(measurementsToDelete: List<Measurement>) {
        // Changes the given Measurement objects in place before persisting them, and all of them
        // get the same deletedAt timestamp.
        viewModelScope.launch(Dispatchers.IO) {
            val currentDateTime = OffsetDateTime.now()
            measurementsToDelete.forEach { measurement ->
                Log.d("CameraX", "To delete $measurement")
                measurement.deletePending = true
                measurement.deletedAt =
                    DateUtils.getISO8601StringFromOffsetDateTime(currentDateTime)
                // Delete the local video file
                measurement.videoPath?.let { videoPath ->
                    if (videoPath.isNotEmpty()) File(videoPath).delete()
                }
            }
            Log.d("CameraX", "To delete after $measurementsToDelete")
            measurementRepository.updateMeasurements(measurementsToDelete, false, true)
            // Clears the whole pending list, not only the measurements passed in.
            _measurementsToDelete.value = emptyList()
        }
    }

    fun deleteSession() {
        viewModelScope.launch(Dispatchers.IO) {
            val user = _user.value
            // With no user, nothing is marked and the selection stays as it is.
            user?.let {
                val currentDateTime = LocalDateTime.now()
                val deletedSessions = selectedSessions.value

                deletedSessions.forEach { session ->
                    session.deletePending = true
                    // Each session takes its own OffsetDateTime.now(), so timestamps within one
                    // batch can differ slightly.
                    session.deletedAt = DateUtils.getISO8601StringFromOffsetDateTime(OffsetDateTime.now())
                }
                sessionRepository.updateDb(it.userId, selectedSessions.value)
                clearSelectedSessions()
            }
        }
    }

    fun setMaxSpeed(maxSpeed: String?) {
        _maxSpeed.value = maxSpeed
    }

    fun setAverageSpeed(totalSpeed: String?) {
        _averageSpeed.value = totalSpeed
    }

    fun setCount(count: String?) {
        _count.value = count
    }

    fun getActivities(activityId: String): SportActivity? {
        // Reads the current map value without suspending; see activitiesById for when it is empty.
        return activitiesById.value[activityId]
    }

    fun getSport(sportId: String): Sport? {
        return sportsById.value[sportId]
    }

    /**
     * Sport ids are made distinct before names are looked up, so two different sports that share a
     * name appear twice. Measurements whose activity or sport is not in the maps are dropped, and
     * a null list gives an empty result.
     */
    fun uniqueSportNames(measurements: List<Measurement>?): List<String> {
        val sportIds = measurements
            ?.mapNotNull { getActivities(it.activityId)?.sportId }
            ?.distinct()
            ?: return emptyList()

        return sportIds
            .mapNotNull { sportId ->
                getSport(sportId)?.name
            }
    }

    fun uniqueActivityNames(measurements: List<Measurement>?): List<String> {
        // Names are made distinct here, so two activities named "Drill" appear once.
        val activityNames = measurements
            ?.mapNotNull { getActivities(it.activityId)?.name }
            ?.distinct()
            ?: return emptyList()
        return activityNames
    }


    fun captureEndSession(measurements: List<Measurement>?) {
        // The measurements go through unchanged, along with the sport and activity names derived
        // from the current lookup maps.
        AnalyticsUtils.captureEndSession(
            measurements,
            uniqueSportNames(measurements),
            uniqueActivityNames(measurements)
        )
    }
    fun setSort(sort: String) {
        _sortSession.value = sort
    }

    fun toggleCollapseGroup(groupId: String) {
        // An absent group counts as not collapsed, so the first toggle of a group stores true.
        val isCollapsed = _collapsedGroups.value[groupId] == true
        _collapsedGroups.value =
            _collapsedGroups.value.toMutableMap().apply {
                this[groupId] = !isCollapsed
            }

    }


    private fun clearCollapsedGroups() {
        _collapsedGroups.value = emptyMap()
    }

    fun setIsPitchSessionDetails(isPitchingSessionDetails: Boolean) {
        _isPitchSessionDetails.value = isPitchingSessionDetails
    }


    fun setGroup(group: String) {
        _groupSession.value = group
    }

    fun getPlayerCount(measurementList: List<Measurement>, playerId: String): Int {
        // Counts measurements whose playerId equals the argument; an unmatched id gives 0.
        return measurementList.filter { it.playerId == playerId }.size
    }

    fun getActivityCount(measurementList: List<Measurement>, activityId: String): Int {
        return measurementList.filter { it.activityId == activityId }.size
    }

    fun swapReverseOrder(reverse: Boolean) {
        _reverseOrder.value = reverse
    }


    fun getMeasurmentsForSession(sessionId: String): Flow<List<Measurement>> {
        return measurementRepository.getMeasurementsForSession(sessionId)
    }


    /**
     * Leaves _count untouched; only the two speed values are reset.
     */
    fun clearMaxAvg() {
        _averageSpeed.value = null
        _maxSpeed.value = null
    }


    /**
     * Returns null only when sportActivityMap is null. Otherwise every sport name gets a key with
     * an empty set, and each distinct activity name is added under its sport's name. Sports that
     * share a name share one set. A null sportMap gives an empty map.
     */
    fun getSportActivity(
        sportActivityMap: Map<String, SportActivity>?,
        measurement: List<Measurement>,
        sportMap: Map<String, Sport>?
    ): Map<String, Set<String>>? {
        if (sportActivityMap == null) return null
        val sportToActivitiesMap = mutableMapOf<String, MutableSet<String>>()
        val activitySet: MutableSet<String> = mutableSetOf()
        val sportSet: MutableSet<String> = mutableSetOf()
        val sessionActivityName = StringBuilder("")

        // Activity ids go into a set, so the same activity across many measurements is handled
        // once.
        measurement.forEach { item ->
            item.activityId?.let { activitySet.add(it) }
        }

        // Iterate through activities in session
        activitySet.forEach { activityId ->
            sessionActivityName.append("${getActivityName(sportActivityMap, activityId, sportSet)}, ")
        }

        // A sport with a null name is seeded under the "" key.
        sportMap?.values?.forEach { sport ->
            sportToActivitiesMap[sport.name ?: ""] = mutableSetOf()
        }

        // Group each activity name under its sport name
        activitySet.forEach { activityId ->
            val filteredActivity = getActivity(sportActivityMap, activityId, sportSet)

            // An activity whose sport is missing from sportMap gets "" from getSportName. Its name
            // then lands under "" only if a sport with a null name seeded that key; otherwise the
            // add is skipped.
            val filteredSport = filteredActivity?.sportId?.let { getSportName(sportMap, it) }
            val filteredActivityName = getActivityName(sportActivityMap, activityId, sportSet)

            // An unknown activity id yields "" here, not null, so "" may be added under the ""
            // key. Null comes only from a known activity whose name is null.
            if (filteredActivityName != null) {
                sportToActivitiesMap[filteredSport ?: ""]?.add(filteredActivityName)
            }
        }

        return sportToActivitiesMap
    }

    /**
     * Returns "" for an unknown id but null for a known activity with no name. As a side effect,
     * it records the activity's sportId in sportSet.
     */
    private fun getActivityName(
        activityMap: Map<String, SportActivity>,
        activityId: String,
        sportSet: MutableSet<String>
    ): String? {
        val sportActivity = activityMap[activityId] ?: return ""
        sportActivity.sportId?.let { sportSet.add(it) }
        return sportActivity.name
    }

    private fun getActivity(
        activityMap: Map<String, SportActivity>,
        activityId: String,
        sportSet: MutableSet<String>
    ): SportActivity? {
        // Records the sportId in sportSet the same way getActivityName does, then returns the
        // activity itself.
        return activityMap.get(activityId)?.also { activity ->
            activity.sportId?.let { sportId ->
                sportSet.add(sportId)
            }
        }

    }

    private fun getSportName(sportMap: Map<String, Sport>?, sportId: String): String? {
        // Returns "" when the map is null or has no such sport, and null when the sport exists but
        // has no name.
        val sport = sportMap?.get(sportId) ?: return ""
        return sport.name
    }

    fun updateMeasurements(measurementList: List<Measurement>) {
        // Runs on Dispatchers.Default, unlike the deletion paths, which use IO.
        viewModelScope.launch(Dispatchers.Default) {
            measurementRepository.updateMeasurements(measurementList, true, false)
        }
    }

    fun clearSelectedSessions() {
        _selectedSessions.value = listOf()
    }

    suspend fun getHistory() {
        // Although declared suspend, this only launches a coroutine. The user is reduced to its
        // userId with distinctUntilChanged, so changes to other User fields do not rebuild the
        // pager. flatMapLatest drops the previous pager when the id changes, and cachedIn keeps
        // loaded pages for new collectors within viewModelScope.
        viewModelScope.launch(Dispatchers.IO) {
            _user.map { it?.userId }.distinctUntilChanged().flatMapLatest { getHistoryPager() }
                .distinctUntilChanged()
                .cachedIn(viewModelScope)
                .collect {
                    _historyState.value = it
                }
        }
    }
    // Loads all history sessions without paging
    fun getHistoryNoPager(): Flow<List<HistorySession>> {
        // Reads user once at call time, so the returned flow keeps using that user even if the
        // signed-in user changes.
        return sessionRepository.getHistorySessionNoPager(user.value?:User("","",0,false,""))
    }

    private fun getHistoryPager(): Flow<PagingData<Session>> {
        // The first load fetches 20 items and each later page 50, with no placeholders.
        return Pager(
            PagingConfig(
                pageSize = 50,
                enablePlaceholders = false,
                initialLoadSize = 20
            )
        ){
            // The factory runs each time Paging needs a new PagingSource, for example after
            // invalidation, and reads user.value at that moment.
            sessionRepository.getHistorySessionPager(user.value?:User("","",0,false,""))
        }.flow
    }

    fun setShowPitchSessionSummary(show: Boolean) {
        // Writes the flag exposed as showPitchSessionsSurvey.
        _showPitchSessionSurvey.value = show
    }

    val count: StateFlow<String?> get() = _count

    val historyResponse: StateFlow<List<Session>> get() = _filteredHistoryResponse

    val sortSession: StateFlow<String?> get() = _sortSession

    val groupSession: StateFlow<String?> get() = _groupSession

    val reverseOrder: StateFlow<Boolean> get() = _reverseOrder

    val collapsedGroups: StateFlow<Map<String, Boolean>> get() = _collapsedGroups

    val isPitchSessionDetails: StateFlow<Boolean> get() = _isPitchSessionDetails

    val lastPlayerId: StateFlow<String?> get() = _lastPlayerId

    val measurementMultiSelectEnabled: StateFlow<Boolean> get() = _measurementMultiSelectEnabled

    val user: StateFlow<User?> get() = _user

    /**
     * Exposed as MutableState, so the UI can write it directly instead of going through
     * toggleAllSelectedSessions.
     */
    val sessionSelectAllState: MutableState<Boolean> get() = _sessionSelectAllState
    val sessionMultiSelectEnabled: StateFlow<Boolean> get() = _sessionMultiSelectEnabled
    val showPitchSessionsSurvey: StateFlow<Boolean> = _showPitchSessionSurvey.asStateFlow()
    /**
     * Only ever holds its initial false, because nothing in this class sets _isLoadingData.
     */
    val isLoadingData: Flow<Boolean> get() = _isLoadingData


}

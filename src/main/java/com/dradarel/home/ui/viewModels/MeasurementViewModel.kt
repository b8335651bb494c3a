/*
 * Supplies the session lists for the signed-in user, plus a search-filtered list built from
 * player, sport and sport-activity names. A collector started in init follows the signed-in user
 * into _user. When the user ID changes, it restarts the loaders that copy settings, players, sport
 * activities and sports into state flows. sessions picks home or history sessions from _user and
 * _type. sessionsList switches to a search when the debounced text is not blank, and that search
 * only runs once setLifecycle has supplied an owner and a user is present.
 */
package com.dradarel.home.ui.viewModels

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope

import com.dradarel.data.HistorySession
import com.dradarel.data.SettingsEntity
import com.dradarel.data.network.Player
import com.dradarel.data.network.Sport
import com.dradarel.data.network.SportActivity
import com.dradarel.data.network.User
import com.dradarel.home.domain.repository.MeasurementRepository
import com.dradarel.home.domain.repository.SessionRepository
import com.dradarel.repository.PlayerRepository
import com.dradarel.repository.SignInRepository
import com.dradarel.repository.SportActivityRepository
import com.dradarel.repository.SportRepository
import com.dradarel.repository.UserDeviceAndSettingsRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class MeasurementViewModel @Inject constructor(
    val sessionRepository: SessionRepository,
    val signInRepository: SignInRepository,
    val userDeviceAndSettingsRepository: UserDeviceAndSettingsRepository,
    val playerRepository: PlayerRepository,
    val sportActivityRepository: SportActivityRepository,
    val sportRepository: SportRepository,
    val measurmentRepository: MeasurementRepository
) : ViewModel() {

    /**
     * Chooses which repository query backs sessions.
     */
    sealed class MeasurementType {
        object HomeSessions : MeasurementType()
        object HistorySessions : MeasurementType()
    }

    private val _user: MutableStateFlow<User?> = MutableStateFlow(null)
    /**
     * Stays null until setType is called; sessions treats null the same as HomeSessions.
     */
    private val _type: MutableStateFlow<MeasurementType?> = MutableStateFlow(null)
    private val _userSettings: MutableStateFlow<SettingsEntity?> = MutableStateFlow(null)
    private val _playersFlow: MutableStateFlow<List<Player>> = MutableStateFlow(emptyList())
    /**
     * This list and _sportFlow are read as snapshots by the search helpers, so a search only sees
     * items the loaders have already delivered.
     */
    private val _sportActivityFlow: MutableStateFlow<List<SportActivity>> = MutableStateFlow(emptyList())
    private val _sportFlow: MutableStateFlow<List<Sport>> = MutableStateFlow(emptyList())
    val filtering = MutableStateFlow(false)

    /**
     * Both levels use flatMapLatest, so a new user or a new type cancels the previous repository
     * flow before the next one is collected. WhileSubscribed(5000) keeps the upstream alive for
     * five seconds after the last collector leaves.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val sessions: StateFlow<List<HistorySession>> = _user
        .flatMapLatest { user ->
            // Handle the user being null and return an empty list if that's the case
            _type.flatMapLatest { type ->
                when (type) {
                    MeasurementType.HomeSessions -> { getHomeHistorySessions(user) }
                    MeasurementType.HistorySessions -> { getHistorySessions(user) }
                    else -> {
                        getHomeHistorySessions(user)
                    }
                }
            }
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    /**
     * Written only by getHistorySessionForSessionId, so it keeps the previous search's results
     * until a new search emits.
     */
    private val _filteredHistorySession: MutableStateFlow<List<HistorySession>> =
        MutableStateFlow(emptyList())

    private val _searchText = MutableStateFlow("")
    val searchText: StateFlow<String> = _searchText.asStateFlow()

    private val _isSearching = MutableStateFlow(false)
    val isSearching: StateFlow<Boolean> = _isSearching.asStateFlow()

    // True while the capture screen's waiting animation runs
    private val _animatingState = MutableStateFlow(false)
    val animatingState: StateFlow<Boolean> = _animatingState.asStateFlow()

    /**
     * The search job runs in this owner's lifecycleScope, so without it no search starts.
     */
    private val _lifecyce: MutableStateFlow<LifecycleOwner?> = MutableStateFlow(null)
    var lifecycle: StateFlow<LifecycleOwner?> = _lifecyce.asStateFlow()

    /**
     * Each loader keeps its job here so that a call cancels the previous collector before
     * launching a new one.
     */
    private var settingsJob: Job? = null
    private var playersJob: Job? = null
    private var sportActivitiesJob: Job? = null
    private var sportsJob: Job? = null
    private var searchJob: Job? = null

    /**
     * Each pair of text and sessions is mapped to a Flow, and flatMapLatest switches to it. A
     * non-blank query starts the asynchronous search as a side effect and then follows
     * _filteredHistorySession. The initial value is whatever sessions holds when this property is
     * built.
     */
    @OptIn(FlowPreview::class)
    @ExperimentalCoroutinesApi
    val sessionsList = searchText.debounce(500L).combine(sessions) { text, sessions ->
        if (text.isBlank()) {
            // Whitespace-only text counts as blank and shows the unfiltered sessions.
            flowOf(sessions)
        } else {
            // Get the list of playerIDs
            val list = getPlayersID(text.lowercase())
            // Get the list of sportID, then gets the list of sportActivityID then gets the measurements for those sportActivityID and the playerID if any.
            // PlayerID, SportID and SportActivityID are filters.
            getSportsID(text.lowercase(), list)
            // Returned immediately, before the search launched above has produced anything, so the
            // old results show until it does.
            _filteredHistorySession
        }
    }.flatMapLatest { it }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = sessions.value
    )

    /**
     * Separate from _playersFlow. Each user gets a fresh shared repository flow, and a null user
     * yields one empty list.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val players = _user.flatMapLatest { user ->
        if (user != null) playerRepository.getAllFlow(user.userId).shareIn(
            viewModelScope, SharingStarted.WhileSubscribed(5000)
        ) else flow { emit(emptyList<Player>()) }
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        emptyList()
    )

    var units = "mph"

    /**
     * Collects the existing user for the life of viewModelScope on the IO dispatcher.
     */
    init {
        viewModelScope.launch(Dispatchers.IO) {
            signInRepository.getExistingUser().collect { newUser ->
                // Update the user if there are any changes
                val oldUser = _user.value
                // Captured before _user is overwritten so that the change check compares against
                // the previous user.
                val oldUserId = oldUser?.userId
                // Set even when null, which makes sessions and players fall back to empty lists.
                _user.value = newUser

                // Only fetch if the user has been successfully updated and the userId is different to what it was before
                newUser?.let {
                    // Re-emitting the same user does not restart the four collectors. Each call
                    // launches a collector that runs until the next call or until viewModelScope is cancelled.
                    if (newUser.userId != oldUserId) {
                        getSettingsForUser(it.userId)
                        getPlayers(it.userId)
                        getSportActivities(it.userId)
                        getSports(it.userId)
                    }
                }
            }
        }
    }

    companion object {
        const val MPH = "MPH"
    }

    /**
     * Exposes the mutable flow typed as a read-only StateFlow.
     */
    fun getUserSettings(): StateFlow<SettingsEntity?> { return _userSettings }
    fun getPlayersFlow(): StateFlow<List<Player>> { return _playersFlow }
    val filteredHistorySession: StateFlow<List<HistorySession>> get() = _filteredHistorySession

    /**
     * withContext only covers building the flow; flowOn moves the repository's upstream work to IO
     * when the flow is collected.
     */
    private suspend fun getHistorySessions(user: User?): Flow<List<HistorySession>> =
        withContext(Dispatchers.IO) {
            if (user != null) { sessionRepository.getHistorySessions(user).flowOn(Dispatchers.IO) }
            else { flow { emit(emptyList<HistorySession>()) } }
        }

    private suspend fun getHomeHistorySessions(user: User?): Flow<List<HistorySession>> =
        withContext(Dispatchers.IO) { // Using IO for db operations
            if (user != null) { sessionRepository.getHomeHistorySessions(user) }
            else { flow { emit(emptyList<HistorySession>()) }}}

    /**
     * Changing the type restarts the inner flow in sessions for the current user.
     */
    fun setType(measurementType: MeasurementType) { _type.value = measurementType }

    var count = 0
    var maxSpeed = 0

    /**
     * Same cancel-then-relaunch pattern as the other three loaders; the collector runs until the
     * next call or until viewModelScope ends.
     */
    fun getSettingsForUser(userId: String) {
        settingsJob?.cancel()
        settingsJob = viewModelScope.launch(Dispatchers.IO) {
            userDeviceAndSettingsRepository.getDeviceSettingsForUser(userId).collect { newUserSettings ->
                _userSettings.emit(newUserSettings)
            }
        }
    }

    fun getPlayers(userId: String) {
        playersJob?.cancel()
        playersJob = viewModelScope.launch(Dispatchers.IO) {
            playerRepository.getAllFlow(userId).collect {
                _playersFlow.value = it
            }
        }
    }

    fun getSportActivities(userId: String) {
        sportActivitiesJob?.cancel()
        sportActivitiesJob = viewModelScope.launch(Dispatchers.IO) {
            sportActivityRepository.getAll(userId).collect {
                _sportActivityFlow.value = it
            }
        }
    }

    fun getSports(userId: String) {
        sportsJob?.cancel()
        sportsJob = viewModelScope.launch(Dispatchers.IO) {
            sportRepository.getAll(userId).collect {
                _sportFlow.value = it
            }
        }
    }

    /**
     * Matches the query as a substring of the lowercased first or last name, so the caller must
     * pass lowercase text. For example, "ann" matches both "Anna" and "Joanne". The result is
     * empty when no players have loaded.
     */
    fun getPlayersID(query: String): List<String> {
        val list = mutableListOf<String>()
        val players = getPlayersFlow().value.filter {
            (it.firstName?.lowercase()?.contains(query) == true) ||
                (it.lastName?.lowercase()?.contains(query) == true)
        }
        for (player in players.toSet()) {
           list.add(player.playerId)
        }
        return list
    }

    /**
     * Collects IDs of activities whose name contains the query, then adds every activity belonging
     * to a sport whose name contains it, with sets removing duplicates. For example, for "run",
     * activity "Morning Run" a1 plus sport "Running" with activities a2 and a3 gives {a1, a2, a3}.
     * That set is passed on together with the player IDs.
     */
    fun getSportsID(query: String, playerIDList: List<String>) {
        val sportActivityIDList: MutableSet<String> = mutableSetOf()
        val sportActivities = _sportActivityFlow.value.filter {
            it.name?.lowercase()?.contains(query) == true
        }
        for (sportActivity in sportActivities.toSet()) {
            sportActivityIDList.add(sportActivity.activityId)
        }
        val sportIDList: MutableSet<String> = mutableSetOf()
        val sports = _sportFlow.value.filter {
            it.name?.lowercase()?.contains(query) == true
        }
        for (sport in sports.toSet()) {
            sportIDList.add(sport.sportId)
        }
        sportActivityIDList.addAll(getSportActivityFromSportId(sportIDList.toList()))
        getMeasurementsForSportActivity(sportActivityIDList.toList(), playerIDList, query)
    }

    /**
     * Maps sport IDs to activity IDs through the loaded activities; an empty input gives an empty
     * set.
     */
    private fun getSportActivityFromSportId(sportIDList: List<String>): Set<String> {
        val sportActivityIDList: MutableSet<String> = mutableSetOf()
        val sportActivities = _sportActivityFlow.value.filter {
            sportIDList.contains(it.sportId)
        }
        for (sportActivity in sportActivities) {
            sportActivityIDList.add(sportActivity.activityId)
        }
        return sportActivityIDList
    }

    /**
     * Does nothing, leaving the filtered list unchanged, unless both a user and a lifecycle owner
     * are set. Cancelling searchJob first ensures only the latest query writes results.
     */
    private fun getMeasurementsForSportActivity(
        sportActivityIDList: List<String>, playerIDList: List<String>, text: String
    ) {
        val user = _user.value
        if (user != null) {
            _lifecyce.value?.let { lifecycleOwner ->
                searchJob?.cancel()
                searchJob = lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                    // Collection stops when the owner drops below STARTED and restarts from
                    // scratch when it returns.
                    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                        // Grows across emissions within one STARTED run, so session IDs from
                        // earlier emissions stay in the query.
                        var sessionIDList = mutableSetOf<String>()
                        measurmentRepository.getMeasurementsForSportActivityIdOrPlayerId(
                            sportActivityIDList, playerIDList, user
                        ).collectLatest { measurements ->
                            for (measurement in measurements) {
                                sessionIDList.add(measurement.sessionId)
                            }
                            // Because of collectLatest, a new measurements emission cancels the
                            // running session lookup.
                            getHistorySessionForSessionId(sessionIDList.toList(), user, text)
                        }
                    }
                }
            }
        }
    }

    /**
     * The text is sent as a LIKE pattern alongside the session IDs.
     */
    private suspend fun getHistorySessionForSessionId(
        queryList: List<String>, user: User, text: String
    ) {
        sessionRepository.getMeasurementsForSession(user, queryList, appendQueryWildcards(text))
            .collectLatest { sessions ->
                _filteredHistorySession.value = sessions
            }
    }

    /**
     * For example, "run" becomes "%run%", a substring match; % or _ typed by the user are passed
     * through unchanged.
     */
    private fun appendQueryWildcards(query: String): String {
        return "%$query%"
    }

    /**
     * isSearching turns true for any non-empty text, including spaces. sessionsList only sees the
     * change after its 500 ms debounce.
     */
    fun onSearchTextChange(text: String) {
        _searchText.value = text
        _isSearching.value = text.isNotEmpty()
    }

    /**
     * Only searches launched after this call use the new owner; a running search keeps the old
     * owner's scope.
     */
    fun setLifecycle(lifecycle: LifecycleOwner) {
        _lifecyce.value = lifecycle
    }

    fun setAnimatingState(animating: Boolean) {
        _animatingState.value = animating
    }
}

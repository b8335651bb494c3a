/*
 * Holds the state behind the player management screens: the signed-in user's players grouped by
 * first letter, sports and activities, an editable player form, unit settings, and one player's
 * measurements and sessions. Repository flows and DAO queries are collected in viewModelScope,
 * mostly on the IO dispatcher, then sorted, filtered, grouped or unit-converted here, and exposed
 * as read-only StateFlows over private MutableStateFlows. The form is filled by setPresetPlayer or
 * cleared by clearPlayerManagementList, edited through setters, and read back into a Player or
 * UserProfile by setPlayerAttributes or setUserProfileAttributes. Unit handling reads _isImperial,
 * which is set from the user's settings once _user becomes non-null, so any conversion done
 * earlier uses the imperial default.
 */
package com.dradarel.userprofile.ui.viewModels

import android.widget.Filter
import android.widget.Filterable
import androidx.lifecycle.viewModelScope
import com.dradarel.data.SessionType
import com.dradarel.data.SessionWithMeasurements
import com.dradarel.data.SettingsEntity
import com.dradarel.data.network.Measurement
import com.dradarel.data.network.MetadataField
import com.dradarel.data.network.Player
import com.dradarel.data.network.Session
import com.dradarel.data.network.Sport
import com.dradarel.data.network.SportActivity
import com.dradarel.data.network.UnitValuePair
import com.dradarel.data.network.UpdateUserProfile
import com.dradarel.data.network.User
import com.dradarel.data.network.UserProfile
import com.dradarel.repository.BroadcastRepository
import com.dradarel.repository.PartnersRepository
import com.dradarel.repository.PlayerRepository
import com.dradarel.repository.SettingsUpdateType
import com.dradarel.repository.SignInRepository
import com.dradarel.repository.SpeedCaptureRepository
import com.dradarel.repository.SportActivityRepository
import com.dradarel.repository.SportRepository
import com.dradarel.repository.UserDeviceAndSettingsRepository
import com.dradarel.room.HistorySessionDao
import com.dradarel.room.MeasurementDao
import com.dradarel.userprofile.domain.model.DateRangeFilter
import com.dradarel.userprofile.domain.model.SessionFilter
import com.dradarel.userprofile.domain.repositories.UserProfileRepository
import com.dradarel.utils.DateUtils
import com.dradarel.utils.ValidationUtils
import com.dradarel.utils.toLocaleFloat
import com.dorreria.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.util.Date
import java.util.Locale
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * Implements Filterable so a name search can narrow the grouped player map. The first three
 * constructor arguments are passed only to BaseViewModel; the rest serve the loaders and writers
 * below.
 */
@HiltViewModel
class PlayerViewModel @Inject constructor(
    signInRepository: SignInRepository,
    partnersRepository: PartnersRepository,
    broadcastRepository: BroadcastRepository,
    internal val userProfileRepository: UserProfileRepository,
    internal val playerRepository: PlayerRepository,
    internal val sportRepository: SportRepository,
    private val sportActivityRepository: SportActivityRepository,
    private val userDeviceAndSettingsRepository: UserDeviceAndSettingsRepository,
    internal val speedCaptureRepository: SpeedCaptureRepository,
    private val measurementDao: MeasurementDao,
    private val historySessionDao: HistorySessionDao,
) : BaseViewModel(
    signInRepository,
    partnersRepository,
    broadcastRepository
), Filterable {
    /**
     * Set to true by clearPlayerManagementList and to false by setPresetPlayer, so it tells which
     * of the two last filled the form.
     */
    var isNewPlayer: Boolean = false

    /**
     * Stays null until a signed-in user is loaded. Writes that go through _user.value?.let do
     * nothing while it is null.
     */
    internal val _user: MutableStateFlow<User?> = MutableStateFlow(null)
    /**
     * Changed only through setMultiselectEnabled, which also empties the delete selection.
     */
    private val _multiSelectEnabled: MutableStateFlow<Boolean> = MutableStateFlow(false)

    // The base class only calls the producer with a signed-in user, and every value here is
    // non-null, so the flows are typed without the base's nullable element.
    @Suppress("UNCHECKED_CAST")
    private val _playerResponse = getStateFlowForCurrentUser(
        flowProducer = { user -> playerRepository.getGroupedPlayerFlow(user!!) },
        defaultValue = mapOf(),
    ) as StateFlow<Map<Char, List<Player>>>

    /**
     * publishResults replaces this with each search result. It starts as an empty map.
     */
    internal val _filteredPlayerResponse: MutableStateFlow<Map<Char, List<Player>>> =
        MutableStateFlow(
            mapOf()
        )
    /**
     * Sports of the current user, or an empty list until the repository emits.
     */
    @Suppress("UNCHECKED_CAST")
    private val _sports = getStateFlowForCurrentUser(
        flowProducer = { user -> sportRepository.getSportsFlow(user!!) },
        defaultValue = listOf(),
    ) as StateFlow<List<Sport>>
    /**
     * Source list that getSpecificSportActivities narrows to one sport.
     */
    @Suppress("UNCHECKED_CAST")
    private val _sportActivities = getStateFlowForCurrentUser(
        flowProducer = { user -> sportActivityRepository.getSportActivitiesFlow(user!!) },
        defaultValue = listOf(),
    ) as StateFlow<List<SportActivity>>

    /**
     * setUserProfileAttributes reads only the email from this profile.
     */
    internal val _userProfile = MutableStateFlow<UserProfile?>(null)

    /**
     * Emptied whenever a new player map arrives and whenever multi-select is switched.
     */
    private val _playersToDelete = MutableStateFlow<List<Player>>(listOf())

    /**
     * This field, _sportsPosition and _metadataFields hold the option lists of the sport passed to
     * setSelectedSessionSport.
     */
    private var _sportsLevel: MutableStateFlow<List<String>> = MutableStateFlow(arrayListOf())
    private var _sportsPosition: MutableStateFlow<List<String>> = MutableStateFlow(listOf())
    private var _metadataFields: MutableStateFlow<List<MetadataField>> =
        MutableStateFlow(arrayListOf())

    /**
     * Level and positions picked in the form; setPlayerAttributes copies both into the saved
     * Player.
     */
    private var _selectedLevel: MutableStateFlow<String?> = MutableStateFlow(null)
    private var _selectedPositions: MutableStateFlow<List<String>> = MutableStateFlow(arrayListOf())
    private var _selectAllState: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Height as two (amount, unit label) pairs, major unit first, for example [(5, "FT"), (11,
     * "IN")]. An empty list means no height, and convertReadableToHeight reads only indexes 0 and
     * 1.
     */
    private var _playerHeight: MutableStateFlow<List<Pair<Int, String>>> =
        MutableStateFlow(arrayListOf())
    /**
     * Weight as (number text, unit label), for example ("180", "LB"). Text that is empty or the
     * literal "null" is read as no weight by pairToUnitValue.
     */
    private var _playerWeight: MutableStateFlow<Pair<String, String>?> = MutableStateFlow(null)

    /**
     * Metadata field key to chosen value. Each change stores a new map, so collectors always get a
     * new value.
     */
    private val _selectedMetaData: MutableStateFlow<Map<String, String>> =
        MutableStateFlow(mapOf())

    /**
     * Display form of the birth date. makeReadableDate writes "M/D/YYYY", and setPresetPlayer
     * stores the player's birthDate as given; the saved Player takes _selectedDOBISO instead.
     */
    private val _selectedDOB: MutableStateFlow<String?> = MutableStateFlow(null)
    private var _selectedGender: MutableStateFlow<String?> = MutableStateFlow(null)
    private val _selectedSeasons: MutableStateFlow<List<String>> = MutableStateFlow(arrayListOf())

    private val _userSport: MutableStateFlow<String?> = MutableStateFlow(null)
    private val _selectedSportActivities: MutableStateFlow<List<SportActivity>> =
        MutableStateFlow(arrayListOf())
    /**
     * Activity chosen in the session flow; set only through setSelectedActivity in this class.
     */
    internal val _selectedActivity: MutableStateFlow<SportActivity?> = MutableStateFlow(null)
    /**
     * Sport and activity being edited, and the sport chosen for a session; setSelectedSessionSport
     * also refreshes the option lists.
     */
    private val _sportToEdit: MutableStateFlow<Sport?> = MutableStateFlow(null)
    private val _selectedSessionSport: MutableStateFlow<Sport?> = MutableStateFlow(null)
    private val _sportActivityToEdit: MutableStateFlow<SportActivity?> = MutableStateFlow(null)

    /**
     * Player shown on the profile; set by setPresetPlayer and addPlayer.
     */
    private val _selectedPlayer: MutableStateFlow<Player?> = MutableStateFlow(null)
    private val _selectedProfileActivityId: MutableStateFlow<String?> = MutableStateFlow(null)
    /**
     * Index of the open profile tab; clearPlayerManagementList puts it back to
     * PROFILE_TAB_OVERVIEW (0).
     */
    private val _selectedProfileTab: MutableStateFlow<Int> = MutableStateFlow(0)
    private val _selectedProfileDateRange: MutableStateFlow<DateRangeFilter> =
        MutableStateFlow(DateRangeFilter.AllTime)
    private val _selectedProfileSessionFilter: MutableStateFlow<SessionFilter> =
        MutableStateFlow(SessionFilter.AllSessions)
    /**
     * Sessions of the player being viewed, with a flag that getSessionsAndSplitByContextForPlayer
     * sets to false while a load is under way.
     */
    internal val _playerSessions: MutableStateFlow<List<SessionWithMeasurements>> = MutableStateFlow(emptyList())
    internal val _playerSessionsLoaded: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * Each job holds the running collector of one kind of query. Starting a new query cancels the
     * old one first, so results for an earlier player cannot overwrite those of the current one.
     */
    private var measurementsJob: Job? = null
    private var playersMeasurementsJob: Job? = null
    private var sessionsJob: Job? = null
    private var speedCaptureActivityJob: Job? = null
    private var settingsJob: Job? = null

    val selectedProfileActivityId: StateFlow<String?>
        get() = _selectedProfileActivityId

    fun setSelectedProfileActivityId(activityId: String?) {
        _selectedProfileActivityId.value = activityId
    }

    val selectedProfileTab: StateFlow<Int>
        get() = _selectedProfileTab

    fun setSelectedProfileTab(tab: Int) {
        _selectedProfileTab.value = tab
    }

    val selectedProfileDateRange: StateFlow<DateRangeFilter>
        get() = _selectedProfileDateRange

    fun setSelectedProfileDateRange(range: DateRangeFilter) {
        _selectedProfileDateRange.value = range
    }

    val selectedProfileSessionFilter: StateFlow<SessionFilter>
        get() = _selectedProfileSessionFilter

    fun setSelectedProfileSessionFilter(filter: SessionFilter) {
        _selectedProfileSessionFilter.value = filter
    }

    val playerSessions: StateFlow<List<SessionWithMeasurements>>
        get() = _playerSessions

    val playerSessionsLoaded: StateFlow<Boolean>
        get() = _playerSessionsLoaded

    /**
     * Set to true by markDetailsChanged and back to false only by clearPlayerManagementList.
     */
    private val _detailsChanged: MutableStateFlow<Boolean> = MutableStateFlow(false)

    val detailsChanged: StateFlow<Boolean>
        get() = _detailsChanged

    fun markDetailsChanged() {
        _detailsChanged.value = true
    }

    /**
     * Enables the add button; written only through enableAddButton.
     */
    private val _readyToAddPlayer: MutableStateFlow<Boolean> = MutableStateFlow(false)
    private val _created: MutableStateFlow<Boolean> = MutableStateFlow(false)
    private val _firstName: MutableStateFlow<String?> = MutableStateFlow(null)
    private val _lastName: MutableStateFlow<String?> = MutableStateFlow(null)

    private val _teamName: MutableStateFlow<String?> = MutableStateFlow(null)
    private val _organizationName: MutableStateFlow<String?> = MutableStateFlow(null)
    private val _gradYear: MutableStateFlow<String?> = MutableStateFlow(null)
    private val _sport: MutableStateFlow<Sport?> = MutableStateFlow(null)

    /**
     * Id of the player in the form; checkForDefaultPlayer compares it to the user id.
     */
    private val _playerID: MutableStateFlow<String?> = MutableStateFlow(null)
    /**
     * Latest settings row for the user, null until getSettingsForUser receives one.
     * setLatestPlayer and setLatestActivity do nothing while it is null.
     */
    internal val _userSettings: MutableStateFlow<SettingsEntity?> = MutableStateFlow(null)
    /**
     * Defaults to imperial; setIsImperial makes it true only for the measure unit "MPH".
     */
    private val _isImperial: MutableStateFlow<Boolean> = MutableStateFlow(true)
    /**
     * Labels for the two height inputs, kept in step with _isImperial by setHeightUnits.
     */
    private val _heightValuesPair: MutableStateFlow<Pair<String, String>> =
        MutableStateFlow(Pair(FEET, INCH))
    /**
     * Raw height and weight of the preset player, stored as they came, before any unit conversion.
     */
    private val _unitValueHeight: MutableStateFlow<UnitValuePair?> = MutableStateFlow(null)
    private val _unitValueWeight: MutableStateFlow<UnitValuePair?> = MutableStateFlow(null)
    /**
     * Typed weight text, cut to at most 6 characters by setWeightInString.
     */
    private val _weightInString: MutableStateFlow<String?> = MutableStateFlow(null)

    /**
     * True when the player in the form has the signed-in user's own id.
     */
    private val _isDefaultPlayer: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Set by getDefaultPlayerFromId for every non-null player it receives.
     */
    private val _defaultPlayer: MutableStateFlow<Player?> = MutableStateFlow(null)

    internal val _userRole = MutableStateFlow<String?>(null)
    /**
     * Player picked for the next session; set by getDefaultPlayerFromId, addPlayer and
     * setPlayerToSwap.
     */
    private val _playerToSwap = MutableStateFlow<Player?>(null)
    private var _activityToChangeTo = MutableStateFlow<SportActivity?>(null)
    /**
     * Null until setSessionStart is first called.
     */
    private val _sessionStart = MutableStateFlow<Boolean?>(null)
    private val _finishedNewPlayerCreation = MutableStateFlow(false)

    private val _sessionToResume = MutableStateFlow<Session?>(null)
    private val _enabledBluetooth = MutableStateFlow(false)

    private val _currentMeasurement = MutableStateFlow<Measurement?>(null)

    var metadataFieldValues: MetadataField? = null

    /**
     * ISO birth date of the form. An empty string means none, and both attribute builders turn it
     * into null.
     */
    private val _selectedDOBISO = MutableStateFlow("")
    var selectedDOBISO: StateFlow<String> = _selectedDOBISO.asStateFlow()

    /**
     * Measurements of one player and activity, filled by getPlayersMeasurementsByActivity.
     */
    internal val _playersMeasurements = MutableStateFlow<List<Measurement>>(emptyList())
    /**
     * Filled by getPitchChartPitchesSet, which three loaders call; the map holds whichever loader
     * emitted last.
     */
    private val _playerMeasurementsByPitchType = MutableStateFlow<Map<String, List<Measurement>>>(emptyMap())
    internal val _practiceMeasurements = MutableStateFlow<List<Measurement>>(emptyList())
    internal val _inGameMeasurements = MutableStateFlow<List<Measurement>>(emptyList())
    /**
     * Written by both getAllMeasurementsForPlayer and getSessionsAndSplitByContextForPlayer,
     * grouped by activity id.
     */
    internal val _playerMeasurementsByActivityId =
        MutableStateFlow<Map<String, List<Measurement>>>(emptyMap())

    var userId: String = ""
    val currentMeasurement: StateFlow<Measurement?> = _currentMeasurement.asStateFlow()

    val playersMeasurements: StateFlow<List<Measurement>> = _playersMeasurements.asStateFlow()

    val practiceMeasurements: StateFlow<List<Measurement>> = _practiceMeasurements.asStateFlow()

    val inGameMeasurements: StateFlow<List<Measurement>> = _inGameMeasurements.asStateFlow()

    val playerMeasurementsByPitchType: StateFlow<Map<String, List<Measurement>>> = _playerMeasurementsByPitchType.asStateFlow()

    val playerMeasurementsByActivityId: StateFlow<Map<String, List<Measurement>>> =
        _playerMeasurementsByActivityId.asStateFlow()

    /**
     * Each getter returns its backing MutableStateFlow typed as StateFlow, so code using the
     * property cannot assign values through it.
     */
    val playerResponse: StateFlow<Map<Char, List<Player>>>
        get() = _playerResponse

    val filteredPlayerResponse: StateFlow<Map<Char, List<Player>>>
        get() = _filteredPlayerResponse

    val sports: StateFlow<List<Sport>>
        get() = _sports

    val userProfile: StateFlow<UserProfile?>
        get() = _userProfile

    val playersToDelete: StateFlow<List<Player>>
        get() = _playersToDelete

    val selectedLevel: StateFlow<String?>
        get() = _selectedLevel

    val selectedPositions: StateFlow<List<String>>
        get() = _selectedPositions

    val multiSelectEnabled: StateFlow<Boolean>
        get() = _multiSelectEnabled

    val selectAllState: StateFlow<Boolean>
        get() = _selectAllState

    val selectedDOB: StateFlow<String?>
        get() = _selectedDOB

    val selectedGender: StateFlow<String?>
        get() = _selectedGender

    val selectedSeasons: StateFlow<List<String>>
        get() = _selectedSeasons


    val userSport: StateFlow<String?>
        get() = _userSport

    val sportActivities: StateFlow<List<SportActivity>>
        get() = _sportActivities

    val selectedSportActivities: StateFlow<List<SportActivity>>
        get() = _selectedSportActivities

    val selectedActivity: StateFlow<SportActivity?>
        get() = _selectedActivity

    val sportToEdit: StateFlow<Sport?>
        get() = _sportToEdit

    val selectedSessionSport: StateFlow<Sport?>
        get() = _selectedSessionSport

    val sportActivityToEdit: StateFlow<SportActivity?>
        get() = _sportActivityToEdit

    val selectedPlayer: StateFlow<Player?>
        get() = _selectedPlayer

    val readyToAddPlayer: StateFlow<Boolean>
        get() = _readyToAddPlayer

    val firstName: StateFlow<String?>
        get() = _firstName

    val lastName: StateFlow<String?>
        get() = _lastName

    val selectedMetaData: StateFlow<Map<String, String>>
        get() = _selectedMetaData

    val teamName: StateFlow<String?>
        get() = _teamName

    val organizationName: StateFlow<String?>
        get() = _organizationName

    val gradYear: StateFlow<String?>
        get() = _gradYear

    val sport: StateFlow<Sport?>
        get() = _sport

    val playerHeight: StateFlow<List<Pair<Int, String>>>
        get() = _playerHeight

    val playerWeight: StateFlow<Pair<String, String>?>
        get() = _playerWeight

    val playerID: StateFlow<String?>
        get() = _playerID

    val user: StateFlow<User?>
        get() = _user

    val isImperial: StateFlow<Boolean>
        get() = _isImperial

    val heightValuePair: StateFlow<Pair<String, String>>
        get() = _heightValuesPair

    val unitValueHeight: StateFlow<UnitValuePair?>
        get() = _unitValueHeight

    val unitValueWeight: StateFlow<UnitValuePair?>
        get() = _unitValueWeight

    val weightInString: StateFlow<String?>
        get() = _weightInString

    val isDefaultPlayer: StateFlow<Boolean>
        get() = _isDefaultPlayer

    val defaultPlayer: StateFlow<Player?>
        get() = _defaultPlayer

    val playerToSwap: StateFlow<Player?>
        get() = _playerToSwap

    val activityToChangeTo: StateFlow<SportActivity?>
        get() = _activityToChangeTo

    val sessionStart: StateFlow<Boolean?>
        get() = _sessionStart

    /**
     * The first coroutine loads the signed-in user into this view model. The second loads settings
     * whenever a non-null user arrives, and the third loads that user's profile and role.
     */
    init {
        viewModelScope.launch(Dispatchers.IO) {
            ExistingUserLoader(signInRepository, this@PlayerViewModel).load()
        }
        // This collector lives as long as the scope. getSettingsForUser cancels its previous job,
        // so each new user replaces the settings collector rather than adding a second one.
        viewModelScope.launch(Dispatchers.IO) {
            _user.collect { user ->
                if (user != null) {
                    getSettingsForUser(user.userId)
                }
            }
        }
        viewModelScope.launch(Dispatchers.IO) {
            // UserProfileFetcher is the FlowCollector itself, so it receives every user value,
            // null included.
            _user.collect(UserProfileFetcher(this@PlayerViewModel))
        }

        // Every new player map empties the delete selection, so the selection never holds players
        // from a list that was replaced. The map, each group sorted by last name, also becomes the
        // list shown before any search.
        viewModelScope.launch(Dispatchers.IO) {
            _playerResponse.collect { groupedPlayerMap ->
                _playersToDelete.value = listOf()
                // The incoming map is read-only, so a mutable copy is made and each entry's list
                // is swapped for a sorted one. For example, [Smith, Adams] becomes [Adams, Smith];
                // a null last name sorts before any name.
                val mutableGroupedPlayerMap = groupedPlayerMap.toMutableMap()
                mutableGroupedPlayerMap.entries
                    .forEach { entry ->
                        entry.setValue(entry.value.sortedBy { player ->
                            player.lastName
                        })
                    }
                // toSortedMap orders the groups by their Char key, so 'A' comes before 'B'.
                FilteredPlayersCollector(this@PlayerViewModel).emit(mutableGroupedPlayerMap.toSortedMap())
            }
        }
    }

    /**
     * Clearing first makes sure fields the player lacks do not keep values from the player shown
     * before.
     */
    fun setPresetPlayer(player: Player) {
        clearPlayerManagementList()

        player.firstName?.let { setFirstName(it) }
        setDOB(player.birthDate)

        // The raw value is kept as stored; startHeight then converts it to the settings' units and
        // fills _playerHeight.
        setUnitValueHeight(player.height)
        player.height?.let {
            startHeight(it)
        }

        setUnitValueWeight(player.weight)
        player.weight?.let {
            // The weight is converted to the settings' units, turned into text and trimmed. For
            // example, 82 KG with imperial settings gives 82 * 2.205 = 180.81 LB, so "180.81";
            // 180.0 LB stays in pounds and becomes "180".
            setWeight(trimWeightString(startWeight(it).value.toString()))
        }
        setSelectedLevel(player.level)

        // An empty season list stores a new empty list. A null list skips both branches and keeps
        // the empty list that clearing left.
        if (player.seasons?.isEmpty() == true) {
            setSelectedSeasons(arrayListOf())
        } else {
            player.seasons?.let {
                setSelectedSeasons(it as MutableList<String>)
            }
        }

        setGender(player.gender)

        if (player.positions?.isEmpty() == true) {
            setSelectedPosition(arrayListOf())
        } else {
            player.positions?.let {
                // Null entries are dropped from the positions before they are stored.
                setSelectedPosition(it.filterNotNull())
            }
        }

        // Adds the player's metadata to the map that clearPlayerManagementList emptied.
        getPreexistingMetaDataValues(player.sportMetadata)

        player.firstName?.let { setFirstName(it) }
        player.lastName?.let { setLastName(it) }
        player.teamName?.let { setTeam(it) }
        player.orgName?.let { setOrganization(it) }
        // A null grad year becomes the text "null", which checkForNullString turns back into no
        // value when the form is saved.
        setGradYear(player.hsGradYear.toString())
        setPlayerID(player.playerId)
        isNewPlayer = false
        _selectedDOBISO.value = player.birthDate?.toString() ?: ""

        setSelectedPlayer(player)
        // Loaded asynchronously. getSportById sets both sport fields, and setSelectedSessionSport
        // then refreshes the level, position and metadata options.
        viewModelScope.launch(Dispatchers.IO) {
            player.sportId?.let { getSportById(it) }
        }
    }

    private fun setUnitValueHeight(height: UnitValuePair?) {
        _unitValueHeight.value = height
    }

    private fun setUnitValueWeight(weight: UnitValuePair?) {
        _unitValueWeight.value = weight
    }

    fun setCreated(created: Boolean) {
        _created.value = created
    }

    /**
     * Null emissions (no such player) are skipped, so collectors only see players that were found.
     * The upstream runs on IO.
     */
    fun getPlayerFromId(playerId: String) = flow {
        playerRepository.getPlayerById(playerId).collect {
            if (it != null) {
                emit(it)
            }
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Looks up the player whose id is the user id, or the id "" when no user is loaded. Every
     * found player becomes the default player, but it is emitted and set as the player to swap
     * only when its id equals the user id.
     */
    fun getDefaultPlayerFromId() = flow {
        playerRepository.getPlayerById(_user.value?.userId ?: "").collect {
            if (it != null) {
                setDefaultPlayer(it)
                if (_user.value?.userId == it.playerId) {
                    setPlayerToSwap(it)
                    emit(it)
                }
            }
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Relays a SharedFlow tied to the given scope. A SharedFlow never completes, so this flow runs
     * until its collector or that scope is cancelled.
     */
    fun getSportActivityById(sportActivityId: String, scope: CoroutineScope) = flow {

        val sportActivityIdFlow: SharedFlow<SportActivity> =
            sportActivityRepository.getSportActivityById(sportActivityId, scope)
        sportActivityIdFlow.collect { sportActivity ->
            emit(sportActivity)
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Suspends for as long as the repository flow emits. Each emission updates the session sport
     * (and its option lists) and the form sport.
     */
    internal suspend fun getSportById(sportId: String) {
        sportRepository.getSportById(sportId, viewModelScope).collect {
            setSelectedSessionSport(it)
            setSport(it)
        }
    }

    /**
     * Same lookup as getSportById, but the caller receives the values and no flowOn is applied, so
     * it runs in the collector's context.
     */
    fun getSportByIdFlow(sportId: String) = flow {
        sportRepository.getSportById(sportId, viewModelScope).collect {
            emit(it)
        }
    }

    /**
     * The finished flag is set at once, without waiting for the launched write.
     */
    fun createPlayer(player: Player) {

        viewModelScope.launch(Dispatchers.IO) {
            _user.value?.let { user ->
                playerRepository.updateDb(user.userId, listOf(player))
            }
        }

        setFinishedPlayerCreation(true)
    }

    fun toggleMultiselectEnabled() {
        setMultiselectEnabled(!_multiSelectEnabled.value)
    }

    /**
     * A snapshot of the selection is taken, and each player object in it is flagged pending delete
     * and stamped in place before the batch is written. Toggling multi-select at the end also
     * empties the selection.
     */
    fun deletePlayers() {
        viewModelScope.launch(Dispatchers.IO) {
            val playersToDeleteTemp = _playersToDelete.value
            val timeStamp = OffsetDateTime.now()
            playersToDeleteTemp.forEach { player ->
                player.deletePending = true
                player.deletedAt = DateUtils.getISO8601StringFromOffsetDateTime(timeStamp)
            }
            _user.value?.let { user ->
                user.userId?.let { userId ->
                    playerRepository.updateDb(userId, playersToDeleteTemp)
                }
            }
            toggleMultiselectEnabled()
        }
    }

    /**
     * Hands the work to updatePlayerAction on the IO dispatcher.
     */
    fun updatePlayer(player: Player) {
        viewModelScope.launch(Dispatchers.IO) {
            updatePlayerAction(player)
        }
    }

    /**
     * Any change of mode also clears the delete selection and the select-all state.
     */
    private fun setMultiselectEnabled(state: Boolean) {
        _multiSelectEnabled.value = state
        resetPlayersToDelete()
    }

    private fun setLevels(levels: List<String>) {
        _sportsLevel.value = levels
    }

    /**
     * Null values are skipped. Keys already in the selection that are not in this map keep their
     * values, and a null map changes nothing.
     */
    fun getPreexistingMetaDataValues(metadataHashMap: HashMap<String, String>?) {
        metadataHashMap
            ?.keys
            ?.forEach { key ->
                val value = metadataHashMap[key]
                if (value != null) {
                    setSelectedMetaDataValue(key, value)
                }
            }
    }

    fun clearSelectedMetaDataValue() {
        _selectedMetaData.value = mapOf()
    }

    /**
     * Copies the map, sets one key and stores a new read-only map. For example, {a=1} with (b, 2)
     * becomes {a=1, b=2}, and (a, 3) would replace 1.
     */
    fun setSelectedMetaDataValue(
        key: String,
        value: String
    ) {
        val currentMetadata = _selectedMetaData.value.toMutableMap()
        currentMetadata[key] = value
        _selectedMetaData.value = currentMetadata.toMap()
    }

    private fun setPosition(positions: List<String>) {
        _sportsPosition.value = positions
    }

    fun setGender(gender: String?) {
        _selectedGender.value = gender
    }

    private fun setDOB(dob: String?) {
        _selectedDOB.value = dob
    }

    /**
     * A null sport only clears the selection and leaves the option lists as they were. Levels are
     * replaced only when the sport has them, while missing positions or metadata fields become
     * empty lists.
     */
    fun setSelectedSessionSport(sport: Sport?) {
        _selectedSessionSport.value = sport
        sport?.let {
            sport.levels?.let { levels ->
                setLevels(levels)
            }
            setPosition(sport.positions ?: emptyList())
            setMetaData(sport.metadataFields ?: emptyList())
        }
    }

    fun setSelectedActivity(activity: SportActivity?) {
        _selectedActivity.value = activity
    }

    fun setSelectedLevel(level: String?) {
        _selectedLevel.value = level
    }

    fun setSelectedPosition(position: List<String>) {
        _selectedPositions.value = position
    }

    fun setSelectedSeasons(seasons: List<String>) {
        _selectedSeasons.value = seasons
    }

    private fun resetPlayersToDelete() {
        _playersToDelete.value = listOf()
        setSelectAllState(false)
    }

    fun setMetaData(metadata: List<MetadataField>) {
        _metadataFields.value = metadata
    }

    private fun setSelectAllState(state: Boolean) {
        _selectAllState.value = state
    }

    /**
     * Unchecking removes only the first entry equal to the player.
     */
    fun addPlayerToDelete(player: Player, checked: Boolean) {
        val playerDeleteListHolder = playersToDelete.value.toMutableList()
        if (!checked) {
            playerDeleteListHolder.remove(player)
        } else {
            playerDeleteListHolder.add(player)
        }
        _playersToDelete.value = playerDeleteListHolder
    }

    /**
     * Select-all is recorded first. Players already in the selection as it stood before this call
     * are not added again; unchecking removes each listed player.
     */
    fun toggleAllPlayersToDelete(players: List<Player>, checked: Boolean) {
        setSelectAllState(checked)
        val playerDeleteListHolder = playersToDelete.value.toMutableList()
        players
            .forEach { player ->
                if (!checked) {
                    playerDeleteListHolder.remove(player)
                } else {
                    if (player !in _playersToDelete.value) {
                        playerDeleteListHolder.add(player)
                    }
                }
                _playersToDelete.value = playerDeleteListHolder
            }
    }

    /**
     * getFilter builds a new Filter on every call. Android's Filter runs performFiltering on a
     * worker thread and then publishResults on the thread that requested the filter.
     */
    fun newSearchText(text: String) {
        filter.filter(text)
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * With no signed-in user, values stay null and publishResults keeps the current list.
             * An empty query returns the whole map. Otherwise each group keeps only matching
             * players, and groups left empty are dropped into a HashMap. For example, "jo" turns
             * S=[John Smith, Amy Sun], B=[Ann Brown] into S=[John Smith].
             */
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val query = constraint.toString()
                val results = FilterResults()
                if (signInRepository.getExistingUserNow() != null) {
                    val fullPlayerGroupedMap: Map<Char, List<Player>> =
                        playerResponse.value
                    results.values =
                        if (query.isEmpty()) {
                            fullPlayerGroupedMap
                        } else {
                            fullPlayerGroupedMap
                                .mapValues { (_, players) ->
                                    // Keep only the players of each group that match the query
                                    players.filter { player ->
                                        return@filter playerMatchesQuery(
                                            query,
                                            player,
                                        )
                                    }
                                }
                                .filterTo(HashMap()) { (_, players) -> players.size > 0 }
                        }
                }
                return results
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // A null result leaves the shown list unchanged.
                if (results?.values != null) {
                    _filteredPlayerResponse.value =
                        results.values as Map<Char, List<Player>>
                }
            }
        }
    }

    /**
     * Matches anywhere in "first last", including across the space, so "a s" matches "Ana Smith".
     * A null name part appears as the text "null".
     */
    fun playerMatchesQuery(query: String, player: Player): Boolean {
        val fullName = "${player.firstName} ${player.lastName}"
        return nameMatchesQuery(query, fullName)
    }

    /**
     * Both sides are lowercased with Locale.ROOT, so matching ignores case the same way whatever
     * the device locale.
     */
    private fun nameMatchesQuery(query: String, fullName: String?): Boolean {
        return (fullName
            ?.lowercase(Locale.ROOT)
            ?.contains(query.lowercase(Locale.ROOT)) == true)
    }

    /**
     * java.util.Date counts months from 0 and years from 1900. For example, month 2, date 5 and
     * year 110 give "3/5/2010".
     */
    fun makeReadableDate(dob: Date) {
        setDOB("${dob.month + 1}/${dob.date}/${dob.year + 1900}")
    }

    /**
     * Keeps the activities whose sportId equals the sport's; a null sport keeps activities with a
     * null sportId.
     */
    fun getSpecificSportActivities(sport: Sport?) {
        val activities = arrayListOf<SportActivity>()
        for (i in 0 until _sportActivities.value.size) {
            if (_sportActivities.value[i].sportId == sport?.sportId) {
                activities.add(_sportActivities.value[i])
            }
        }

        _selectedSportActivities.value = activities
    }

    /**
     * addSport and updateSport make the same updateDb call with a one-item list, and both do
     * nothing without a user.
     */
    fun addSport(sport: Sport) {
        viewModelScope.launch(Dispatchers.IO) {
            _user.value?.let { user ->
                sportRepository.updateDb(user.userId, listOf(sport))
            }
        }
    }

    /**
     * A null activity or a missing user writes nothing.
     */
    fun addSportActivity(sportActivity: SportActivity?) {
        viewModelScope.launch(Dispatchers.IO) {
            _user.value?.let { user ->
                if (sportActivity != null) {
                    sportActivityRepository.updateDb(user.userId, listOf(sportActivity))
                }
            }
        }
    }

    fun updateSport(sport: Sport) {
        viewModelScope.launch(Dispatchers.IO) {
            _user.value?.let { user ->
                sportRepository.updateDb(user.userId, listOf(sport))
            }
        }
    }

    fun updateSportActivity(sportActivity: SportActivity) {
        viewModelScope.launch(Dispatchers.IO) {
            _user.value?.let { user ->
                sportActivityRepository.updateDb(user.userId, listOf(sportActivity))
            }
        }
    }

    fun setSportToEdit(sport: Sport) {
        _sportToEdit.value = sport
    }

    fun setSportActivityToEdit(sportActivity: SportActivity) {
        _sportActivityToEdit.value = sportActivity
    }

    /**
     * The name is changed in place on the matching objects of the current list; the list itself is
     * not replaced.
     */
    fun changeSportName(sport: Sport) {
        for (i in 0 until _sports.value.size) {
            if (_sports.value[i].sportId == sport.sportId) {
                _sports.value[i].name = sport.name
            }
        }
    }

    /**
     * Renames in place the matching activities held in the selected list.
     */
    fun changeSportActivityName(sportActivity: SportActivity) {
        val changedActivityList =
            _selectedSportActivities.value.filter { it.activityId == sportActivity.activityId }
        changedActivityList.forEach {
            it.name = sportActivity.name
        }
    }

    /**
     * Soft delete: the sport is flagged pending delete and given a deletion time.
     */
    fun deleteSport(sport: Sport) {
        viewModelScope.launch(Dispatchers.IO) {
            SportDeletion(sport, this@PlayerViewModel).delete()
        }
    }

    /**
     * The activity is flagged and stamped before the launch, using LocalDateTime, while
     * deletePlayers stamps with an OffsetDateTime.
     */
    fun deleteSportActivity(sportActivity: SportActivity) {
        val timeStamp = LocalDateTime.now()
        sportActivity.deletePending = true
        sportActivity.deletedAt = DateUtils.getISO8601StringForDate(timeStamp)
        viewModelScope.launch(Dispatchers.IO) {
            _user.value?.let { user ->
                sportActivityRepository.updateDb(user.userId, listOf(sportActivity))
            }
        }
    }

    /**
     * Drops sports that are pending delete or have a deletion time, puts any named exactly
     * "Baseball" first, and sorts the rest by name. For example, [Softball, Baseball, Cricket
     * (deleted)] gives [Baseball, Softball]. A null or empty input gives an empty list.
     */
    fun filterSports(
        sports: List<Sport>?
    ): List<Sport> {
        if(!sports.isNullOrEmpty()){
            val baseballSport = sports.filter { sport ->
                !sport.deletePending && sport.deletedAtField.isNullOrEmpty()
            }.filter { sport ->
                sport.name == "Baseball"
            }
            val filteredAndSortedSports = sports.filter { sport ->
                !sport.deletePending && sport.deletedAtField.isNullOrEmpty()
            }
                .filter { sport ->
                    sport.name != "Baseball"
                }.sortedBy {
                    it.name
                }
            return baseballSport + filteredAndSortedSports
        } else {
            return emptyList()
        }
    }

    fun setSelectedPlayer(player: Player) {
        _selectedPlayer.value = player
    }

    fun enableAddButton(status: Boolean) {
        _readyToAddPlayer.value = status
    }

    /**
     * Runs on viewModelScope's default dispatcher. The player becomes selected and the player to
     * swap only after updateDb returns, even when no user is loaded.
     */
    fun addPlayer(player: Player) {
        viewModelScope.launch {
            _user.value?.let {
                it.userId?.let { userId ->
                    playerRepository.updateDb(userId, listOf(player))
                }
            }
            setSelectedPlayer(player)
            setPlayerToSwap(player)
        }
    }

    fun setFirstName(firstName: String?) {
        _firstName.value = firstName
    }

    fun setLastName(lastName: String?) {
        _lastName.value = lastName
    }

    fun setTeam(name: String) {
        _teamName.value = name
    }

    fun setOrganization(name: String) {
        _organizationName.value = name
    }

    fun setGradYear(gradYear: String?) {
        _gradYear.value = gradYear
    }

    fun setSport(sport: Sport?) {
        _sport.value = sport
    }

    fun setHeight(height: List<Pair<Int, String>>) {
        _playerHeight.value = height
    }

    /**
     * Pairs the text with the unit label of the current setting, "LB" or "KG"; the text "" gives a
     * pair read as no weight.
     */
    fun setWeight(weight: String) {
        setWeightPair(Pair(weight, getWeightUnit()))
    }

    /**
     * For example, "180.815" is stored as "180.81"; null or empty is stored as "".
     */
    fun setWeightInString(weight: String?) {
        if (!weight.isNullOrEmpty()) {
            _weightInString.value = weight.take(6)
        } else {
            _weightInString.value = ""
        }
    }

    private fun setWeightPair(weight: Pair<String, String>) {
        _playerWeight.value = weight
    }

    private fun setPlayerID(playerID: String?) {
        _playerID.value = playerID
    }

    /**
     * Splits a total into whole major and minor units, according to _isImperial and not the
     * value's own unit. For example, 71 gives 5 FT 11 IN, 183 metric gives 1 M 83 CM, and the
     * fraction in 70.9 is dropped to 5 FT 10 IN.
     */
    private fun convertHeightToReadable(height: UnitValuePair) {
        val readableHeight = arrayListOf<Pair<Int, String>>()
        if (isImperial.value) {
            val feet = (height.value / 12).toInt()
            val inches = height.value.mod(12.0)

            readableHeight.add(Pair(feet, FEET))
            readableHeight.add(Pair(inches.toInt(), INCH))
            setHeight(readableHeight)
        } else {
            val meters = (height.value / 100).toInt()
            val centimeters = height.value.mod(100.0)

            readableHeight.add(Pair(meters, METER))
            readableHeight.add(Pair(centimeters.toInt(), CENTIMETER))
            setHeight(readableHeight)
        }
    }

    /**
     * Inverse of convertHeightToReadable. For example, [(5, FT), (11, IN)] gives 71 with units
     * "IN", taken from the second pair's label; [(1, M), (83, CM)] gives 183 "CM". An empty list
     * gives null.
     */
    private fun convertReadableToHeight(height: List<Pair<Int, String>>): UnitValuePair? {
        return if (height.isEmpty()) {
            null
        } else {
            val value = if (_isImperial.value) {
                ((height[0].first) * 12) + height[1].first
            } else {
                ((height[0].first) * 100) + height[1].first
            }
            UnitValuePair(
                value = value.toFloat(),
                units = height[1].second
            )
        }
    }

    /**
     * Empty text or the literal "null" means no weight; any other text is parsed with
     * toLocaleFloat.
     */
    private fun pairToUnitValue(weight: Pair<String, String>): UnitValuePair? {
        return if (weight.first == "null" || weight.first.isEmpty()) {
            null
        } else {
            UnitValuePair(
                value = weight.first.toLocaleFloat(),
                units = weight.second,
            )
        }
    }

    /**
     * Resets the form and the per-player profile data and marks the form as a new player. Level,
     * sport, selected player and the profile date range and session filters are not reset here;
     * initializeSelectedProfileFilters handles the filters.
     */
    fun clearPlayerManagementList() {
        setDOB(null)
        setHeight(arrayListOf())
        setWeight("")
        setSelectedSeasons(arrayListOf())
        setGender(null)
        setSelectedPosition(arrayListOf())
        setFirstName(null)
        setLastName(null)
        setGradYear(null)
        isNewPlayer = true
        setOrganization("")
        setTeam("")
        _selectedDOBISO.value = ""
        setUnitValueWeight(null)
        setWeightInString("")
        setUnitValueHeight(null)
        setIsDefaultPlayer(false)
        setPlayerID("")
        _playerSessionsLoaded.value = false
        _playerSessions.value = emptyList()
        _playersMeasurements.value = emptyList()
        _playerMeasurementsByPitchType.value = emptyMap()
        _practiceMeasurements.value = emptyList()
        _inGameMeasurements.value = emptyList()
        _playerMeasurementsByActivityId.value = emptyMap()
        _selectedProfileActivityId.value = null
        _selectedProfileTab.value = PROFILE_TAB_OVERVIEW
        _detailsChanged.value = false
        clearSelectedMetaDataValue()
    }

    /**
     * Builds a fresh Player from the form and marks it update-pending. The sport falls back to the
     * session sport, names are trimmed, and an organisation or team that is blank after trimming
     * becomes null.
     */
    fun setPlayerAttributes(): Player {
        val player = Player(UpdateUserProfile())
        player.firstName = _firstName.value?.trim()
        player.lastName = _lastName.value?.trim()
        player.sportId = _sport.value?.sportId
            ?: _selectedSessionSport.value?.sportId
        player.level = _selectedLevel.value
        // Text that is empty or the literal "null" gives no grad year; "2027" gives 2027.
        player.hsGradYear = if (checkForNullString(_gradYear.value ?: "")
                .isNotEmpty() &&
            _gradYear.value != null
        ) {
            _gradYear.value?.toInt()
        } else {
            null
        }
        player.orgName = _organizationName.value?.trim()?.ifEmpty { null }
        player.teamName = _teamName.value?.trim()?.ifEmpty { null }
        player.positions = _selectedPositions.value
        player.seasons = _selectedSeasons.value
        player.birthDate = _selectedDOBISO.value.ifEmpty { null }
        player.gender = _selectedGender.value
        player.height = convertReadableToHeight(
            _playerHeight.value
        )
        player.weight = _playerWeight.value?.let { pairToUnitValue(it) }
        // The selected metadata is copied into a new HashMap for the player.
        player.sportMetadata = HashMap(_selectedMetaData.value)
        player.updatePending = true
        return player
    }

    /**
     * Returns null when no user is loaded. Unlike setPlayerAttributes, names are not trimmed here,
     * and no selected level is sent as null.
     */
    fun setUserProfileAttributes(): UserProfile? {
        val userProfile = _user.value?.userId?.let { UserProfile(it) }

        userProfile?.firstName = _firstName.value
        userProfile?.lastName = _lastName.value
        userProfile?.sportId = _sport.value?.sportId
        userProfile?.hsGradYear = if (checkForNullString(_gradYear.value ?: "")
                .isNotEmpty() &&
            _gradYear.value
                != null
        )
            _gradYear.value
                ?.toInt()
        else null
        userProfile?.orgName =
            if (_organizationName.value?.isNotEmpty() == true)
                _organizationName.value
            else
                null
        userProfile?.teamName =
            if (_teamName.value?.isNotEmpty() == true)
                _teamName.value
            else
                null
        userProfile?.positions =
            _selectedPositions.value
        userProfile?.seasons =
            _selectedSeasons.value
        // An empty birth date or the literal "null" is sent as null.
        userProfile?.birthDate =
            if (checkForNullString(_selectedDOBISO.value).isEmpty()) null
            else _selectedDOBISO.value
        userProfile?.gender =
            if (_selectedGender.value?.isNotEmpty() == true)
                _selectedGender.value
            else
                null
        userProfile?.height = convertReadableToHeight(
            _playerHeight.value
        )
        userProfile?.weight = _playerWeight.value?.let { pairToUnitValue(it) }
        userProfile?.role = _userRole.value
        userProfile?.email = _userProfile.value?.email
        // The selected level is sent as a one-item list.
        userProfile?.levels = _selectedLevel.value?.let { listOf(it) }
        userProfile?.sportMetadata = HashMap(_selectedMetaData.value)

        return userProfile
    }

    /**
     * Turns a profile into a Player and presets the form from it. Only the first level is kept,
     * and the profile's metadata and id are not copied.
     */
    fun getUserProfileAttributes(userProfile: UserProfile) {
        val player = Player(UpdateUserProfile())
        player.firstName = userProfile.firstName
        player.lastName = userProfile.lastName
        player.sportId = userProfile.sportId
        player.hsGradYear = userProfile.hsGradYear
        player.orgName = userProfile.orgName
        player.teamName = userProfile.teamName
        player.positions = userProfile.positions
        player.seasons = userProfile.seasons
        player.birthDate = userProfile.birthDate
        player.gender = userProfile.gender
        player.height = userProfile.height
        player.weight = userProfile.weight
        player.level = userProfile.levels?.firstOrNull()?.toString()

        setPresetPlayer(player)
    }

    /**
     * Shows a height in the settings' units. For example, 180 CM with imperial settings becomes
     * 180 / 2.54 = 70.87 IN, shown as 5 FT 10 IN. Any unit other than "IN" that does not match the
     * settings takes the metric-to-imperial branch.
     */
    fun startHeight(height: UnitValuePair) {
        if (unitsMatchSettings(height.units)) {
            convertHeightToReadable(height)
        } else if (height.units == INCH) {
            heightImperialToMetricConversion(height)
        } else {
            heightMetricToImperialConversion(height)
        }
    }

    /**
     * For example, 82 KG with imperial settings gives 82 * 2.205 = 180.81 LB, and 180 LB with
     * metric settings gives 180 / 2.205 = 81.63 KG. Any unit other than "LB" that does not match
     * takes the metric-to-imperial branch.
     */
    fun startWeight(weight: UnitValuePair): UnitValuePair {
        return if (unitsMatchSettings(weight.units)) {
            weight
        } else if (weight.units == POUND) {
            weightImperialToMetricConversion(weight)
        } else {
            weightMetricToImperialConversion(weight)
        }
    }

    /**
     * "IN" and "LB" match imperial settings, and "CM" and "KG" match metric ones; a null unit
     * matches neither.
     */
    private fun unitsMatchSettings(unit: String?): Boolean {
        val imperial = _isImperial.value
        return if ((unit == INCH || unit == POUND) && imperial) {
            true
        } else (unit == CENTIMETER || unit == KILOGRAM) && !imperial
    }

    /**
     * Turns the literal text "null", as produced by calling toString on a null value, into an
     * empty string; all other text is returned unchanged.
     */
    fun checkForNullString(value: String): String {
        return if (value == NULL) {
            ""
        } else {
            value
        }
    }

    private fun heightImperialToMetricConversion(height: UnitValuePair) {
        convertHeightToReadable(
            UnitValuePair(
                value = (
                    height.value *
                        IN_CM_CONVERSION
                    )
                    .toFloat(),
                units = CENTIMETER,
            ),
        )
    }

    private fun heightMetricToImperialConversion(height: UnitValuePair) {
        convertHeightToReadable(
            UnitValuePair(
                value = (height.value / IN_CM_CONVERSION)
                    .toFloat(),
                units = INCH,
            ),
        )
    }

    private fun weightImperialToMetricConversion(weight: UnitValuePair): UnitValuePair {
        return UnitValuePair(
            value = (weight.value / LB_KG_CONVERSION)
                .toFloat(),
            units = KILOGRAM,
        )
    }

    private fun weightMetricToImperialConversion(weight: UnitValuePair): UnitValuePair {
        return UnitValuePair(
            value = (weight.value * LB_KG_CONVERSION)
                .toFloat(),
            units = POUND,
        )
    }

    /**
     * Removes every square bracket, so "[Fall, Spring]" becomes "Fall, Spring".
     */
    fun removeBrackets(season: String): String {
        return season.replace("[", "").replace("]", "")
    }

    /**
     * When no row exists, a default row is passed to setSettingsForUser instead of being applied,
     * so _userSettings and the unit state change only when a non-null row is collected.
     */
    fun getSettingsForUser(userId: String) {
        settingsJob?.cancel()
        settingsJob = viewModelScope.launch {
            userDeviceAndSettingsRepository
                .getDeviceSettingsForUser(userId)
                .collect { settingsEntity ->
                    if (settingsEntity == null) {
                        setSettingsForUser(getDefaultSettingsEntity(userId))
                    } else {
                        _userSettings.value = settingsEntity
                        // The order matters: setHeightUnits reads _isImperial, so it must run
                        // after setIsImperial.
                        setIsImperial(settingsEntity.measureUnit)
                        setHeightUnits()
                        checkForDefaultPlayer()
                    }
                }
        }
    }

    /**
     * Does nothing without a user. It writes locally and to the server unless told otherwise; the
     * setLatest methods pass LOCAL_ONLY.
     */
    internal fun setSettingsForUser(
        settingsEntity: SettingsEntity,
        updateType: SettingsUpdateType = SettingsUpdateType.LOCAL_AND_SERVER,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            _user.value?.let { user ->
                userDeviceAndSettingsRepository.updateUserSettings(
                    user,
                    settingsEntity,
                    updateType,
                )
            }
        }
    }

    /**
     * Only "MPH" selects imperial; any other value selects metric.
     */
    fun setIsImperial(imperial: String) {
        _isImperial.value =
            imperial == "MPH"
    }

    /**
     * These values match the DEFAULT_ constants in the companion object. Each default row gets a
     * fresh random deviceId.
     */
    internal fun getDefaultSettingsEntity(userId: String): SettingsEntity {
        return SettingsEntity(
            userId = userId,
            deviceId = UUID.randomUUID().toString(),
            measureUnit = IMPERIAL,
            before = DEFAULT_BEFORE_AUTO_EDIT,
            after = DEFAULT_AFTER_AUTO_EDIT,
            autoEditEnabled = true,
            minSpeed = DEFAULT_MIN_SPEED,
            maxSpeed = DEFAULT_MAX_SPEED,
            announceSpeedEnabled = true,
            exportToPhotos = false,
            isOptimized = false,
            dradaRelConnectSubscribed = false,
            broadcastToPartners = false,
            latestSportId = null,
            latestActivityId = null,
            latestPlayerId = null,
            frameRate = DEFAULT_FRAME_RATE,
            videoQuality = DEFAULT_VIDEO_QUALITY,
            sessionType = SessionType.Practice(),
            autoShowPitchChart = false,
            connectionBetaEndingPopup = false,
        )
    }

    /**
     * Unit label that setWeight pairs with typed text.
     */
    private fun getWeightUnit(): String {
        return if (_isImperial.value) "LB" else "KG"
    }

    /**
     * Does not refresh the height labels; setHeightUnits does that.
     */
    fun setSetisImperial(imperial: Boolean) {
        _isImperial.value = imperial
    }

    fun setHeightValuePair(pair: Pair<String, String>) {
        _heightValuesPair.value = pair
    }

    /**
     * Puts the profile's date range and session filters back to their defaults, all time and all
     * sessions.
     */
    fun initializeSelectedProfileFilters() {
        _selectedProfileDateRange.value = DateRangeFilter.AllTime
        _selectedProfileSessionFilter.value = SessionFilter.AllSessions
    }

    /**
     * Imperial gives FT and IN labels, metric gives M and CM.
     */
    fun setHeightUnits() {
        val imperial = _isImperial.value
        if (imperial) {
            _heightValuesPair.value = Pair(FEET, INCH)
        } else {
            _heightValuesPair.value = Pair(METER, CENTIMETER)
        }
    }

    private fun setIsDefaultPlayer(status: Boolean) {
        _isDefaultPlayer.value = status
    }

    /**
     * Compares the user id with the form's player id. With no user and a null player id, both
     * sides are null and count as a match.
     */
    fun checkForDefaultPlayer() {
        val user = _user.value

        setIsDefaultPlayer(user?.userId == _playerID.value)
    }

    fun setDefaultPlayer(player: Player) {
        _defaultPlayer.value = player
    }

    fun setUserRole(role: String) {
        _userRole.value = role
    }

    fun setPlayerToSwap(player: Player?) {
        _playerToSwap.value = player
    }

    fun setSportActivityToChangeTo(activity: SportActivity?) {
        _activityToChangeTo.value = activity
    }

    fun setSessionStart(status: Boolean) {
        _sessionStart.value = status
    }

    /**
     * Stores a copy of the current settings with the new player id, locally only, and does nothing
     * before settings are loaded.
     */
    fun setLatestPlayer(playerId: String?) {
        _userSettings.value
            ?.copy(
                latestPlayerId = playerId,
            )
            ?.let { setSettingsForUser(it, SettingsUpdateType.LOCAL_ONLY) }
    }

    /**
     * Same as setLatestPlayer, but for the latest activity id.
     */
    fun setLatestActivity(activityId: String?) {
        _userSettings.value
            ?.copy(
                latestActivityId = activityId,
            )
            ?.let { setSettingsForUser(it, SettingsUpdateType.LOCAL_ONLY) }
    }

    fun setFinishedPlayerCreation(status: Boolean) {
        _finishedNewPlayerCreation.value = status
    }

    val finishedNewPlayerCreation: StateFlow<Boolean>
        get() = _finishedNewPlayerCreation

    val sessionToResume: StateFlow<Session?>
        get() = _sessionToResume

    val enabledBluetooth: StateFlow<Boolean>
        get() = _enabledBluetooth

    val userSettings: StateFlow<SettingsEntity?>
        get() = _userSettings

    val userRole: StateFlow<String?>
        get() = _userRole

    fun setSessionToResume(session: Session?) {
        _sessionToResume.value = session
    }

    fun setEnabledBluetooth(status: Boolean) {
        _enabledBluetooth.value = status
    }

    /**
     * Keeps collecting, so each newer most-recent session also gets this activity id until
     * another activity is chosen.
     */
    fun setSpeedCaptureSportActivity(sportActivityId: String?) {
        speedCaptureActivityJob?.cancel()
        speedCaptureActivityJob = viewModelScope.launch(Dispatchers.IO) {
            speedCaptureRepository.getMostRecentSession().collectLatest { session ->
                setSpeedCaptureSportActivityAction(session, sportActivityId)
            }
        }
    }

    /**
     * Builds on the given settings rather than _userSettings, and also clears the latest activity
     * id.
     */
    fun setLatestSport(
        sportId: String?,
        settingsEntity: SettingsEntity
    ) {
        setSettingsForUser(
            settingsEntity.copy(
                latestSportId = sportId,
                latestActivityId = null,
            ),
            updateType = SettingsUpdateType.LOCAL_ONLY,
        )
    }

    /**
     * Moves the user's latest measurement to another player. A blank or missing id, or a
     * measurement that is not found, leaves everything unchanged; otherwise the copy is marked
     * update-pending with the current time.
     */
    fun changeMeasurementPlayer(playerId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val measurementToUpdate = _userSettings.value?.latestMeasurementId
                ?.takeIf { it.isNotBlank() }
                ?.let {
                    measurementDao.getMeasurementById(it)
                        ?.copy(
                            playerId = playerId,
                            updatePending = true,
                            updatedAtField = DateUtils.getISO8601StringFromOffsetDateTime(OffsetDateTime.now()),
                        )
                }
            if (measurementToUpdate != null) {
                measurementDao.update(measurementToUpdate)
            }
        }
    }

    /**
     * Same as changeMeasurementPlayer, but it reassigns the activity instead of the player.
     */
    fun changeMeasurementActivity(activityId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val measurementToUpdate = _userSettings.value?.latestMeasurementId
                ?.takeIf { it.isNotBlank() }
                ?.let {
                    measurementDao.getMeasurementById(it)
                        ?.copy(
                            activityId = activityId,
                            updatePending = true,
                            updatedAtField = DateUtils.getISO8601StringFromOffsetDateTime(OffsetDateTime.now()),
                        )
                }
            if (measurementToUpdate != null) {
                measurementDao.update(measurementToUpdate)
            }
        }
    }

    /**
     * A blank id returns at once, and a measurement that is not found keeps the previous value.
     */
    fun getMeasurementById(measurementId: String) {
        if (measurementId.isBlank()) return
        viewModelScope.launch(Dispatchers.IO) {
            val measurement = measurementDao.getMeasurementById(measurementId)
            if (measurement != null) {
                _currentMeasurement.value = measurement
            }
        }
    }

    /**
     * Writes the ISO birth date used when saving, not the display field _selectedDOB.
     */
    fun setSelectedDOB(dob: String) {
        _selectedDOBISO.value = dob
    }

    /**
     * The previous collector is cancelled even when no user is loaded, in which case no new one
     * starts. Each emission replaces the list and rebuilds the pitch-type map.
     */
    fun getPlayersMeasurementsByActivity(
        playerId: String,
        activityId: String,
    ) {
        playersMeasurementsJob?.cancel()
        _user.value?.userId?.let {
            userId ->
            playersMeasurementsJob = viewModelScope.launch(Dispatchers.IO) {
                val playersMeasurementsFlow = measurementDao.getAllMeasurementsByPlayerIdAndActivityId(
                    playerId = playerId,
                    userId = userId,
                    activityIds = activityId
                )
                playersMeasurementsFlow.collect { measurements ->
                    _playersMeasurements.value = measurements
                    getPitchChartPitchesSet(measurements)
                }
            }
        }
    }

    /**
     * Cancels the previous collector before starting one for the new player. Measurements are
     * grouped by activity id on every emission; the practice and in-game split needs each
     * session's context and is made by getSessionsAndSplitByContextForPlayer.
     */
    fun getAllMeasurementsForPlayer(playerId: String) {
        measurementsJob?.cancel()
        _user.value?.userId?.let {
            userId ->
            measurementsJob = viewModelScope.launch(Dispatchers.IO) {
                val allMeasurementsFlow = measurementDao.getMeasurementsByPlayerInActiveSessionsFlow(
                    userId = userId,
                    playerId = playerId,
                )
                allMeasurementsFlow.collect { measurements ->
                    _playerMeasurementsByActivityId.value = measurements.groupBy(
                        keySelector = {measurement -> measurement.activityId }
                    )
                    // Overwrites the pitch-type map that the other two loaders also write.
                    getPitchChartPitchesSet(measurements)
                }
            }
        }
    }
    /**
     * Keeps the measurements whose activity has a pitch chart, according to ValidationUtils, and
     * groups them by chart type. For example, three kept measurements of types A, A and B give {A:
     * 2 items, B: 1 item}.
     */
    fun getPitchChartPitchesSet(measurementList: List<Measurement>){
        val filteredList = measurementList.filter {
            ValidationUtils.checkIfCurrentActivityHasPitchChart(it.activityId)
        }
        _playerMeasurementsByPitchType.value =
            filteredList.groupBy { it.pitchChart?.type } as Map<String, List<Measurement>>
    }

    /**
     * The loaded flag goes false first. With no user it is set true at once and nothing is
     * fetched.
     */
    fun getSessionsAndSplitByContextForPlayer(playerId: String) {
        sessionsJob?.cancel()
        _playerSessionsLoaded.value = false
        val userId = _user.value?.userId
        if (userId == null) {
            _playerSessionsLoaded.value = true
            return
        }
        sessionsJob = viewModelScope.launch(Dispatchers.IO) {
            val flow = historySessionDao.getSessionsWithMeasurementsForPlayer(
                userId = userId,
                playerId = playerId,
            )
            val splitCollector = SessionsSplitCollector(this, this@PlayerViewModel, playerId)
            flow.collect { sessions ->
                val measurements = sessions.flatMap { it.measurement }
                getPitchChartPitchesSet(measurements)
                _playerMeasurementsByActivityId.value = measurements.groupBy { it.activityId }
                // Splits by each session's context into the practice and in-game flows, then
                // stores the sessions. The loaded flag turns true only after the first emission
                // for this player has filled these flows.
                splitCollector.emit(sessions)
            }
        }
    }

    // Drops trailing zeros of the fraction part and a trailing decimal point
    private fun trimWeightString(string: String): String {
        // Scans from the end; input comes from Float.toString, which includes a decimal point. For
        // example, "180.0" gives "180", "81.50" gives "81.5", "0.0" gives "0", and "" gives "".
        for (index in string.length - 1 downTo 0) {
            val char = string[index]
            if (char == '.') {
                return string.substring(0, index)
            }
            if (char != '0') {
                return string.substring(0, index + 1)
            }
        }
        return ""
    }

    companion object {
        const val CENTIMETER = "CM"
        const val FEET = "FT"
        const val INCH = "IN"
        const val METER = "M"
        /**
         * The literal text that toString gives for null values; checkForNullString and
         * pairToUnitValue treat it as empty.
         */
        const val NULL = "null"
        const val POUND = "LB"
        /**
         * The speed unit setting doubles as the imperial flag; setIsImperial compares against it.
         */
        const val IMPERIAL = "MPH"
        const val KILOGRAM = "KG"

        const val COACH = "Coach"
        const val PLAYER = "Player"
        const val PARENT = "Parent"
        const val PRACTICE = "Practice"

        /**
         * Centimetres per inch, and pounds per kilogram.
         */
        const val IN_CM_CONVERSION = 2.54
        const val LB_KG_CONVERSION = 2.205

        /**
         * The same label pairs that setHeightUnits assigns.
         */
        val DEFAULT_IMPERIAL_PAIR = Pair(FEET, INCH)
        val DEFAULT_METRIC_PAIR = Pair(METER, CENTIMETER)

        /**
         * Profile tab indexes; clearPlayerManagementList returns to the overview tab.
         */
        const val PROFILE_TAB_OVERVIEW = 0
        const val PROFILE_TAB_DETAILS = 2

        /**
         * Values used by getDefaultSettingsEntity when the user has no settings row.
         */
        const val DEFAULT_FRAME_RATE = 30
        const val DEFAULT_VIDEO_QUALITY = 1080
        const val DEFAULT_BEFORE_AUTO_EDIT = 2
        const val DEFAULT_AFTER_AUTO_EDIT = 6
        const val DEFAULT_MIN_SPEED = 25f
        const val DEFAULT_MAX_SPEED = 130f
    }
}

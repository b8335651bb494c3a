/*
 * Renders the player profile screen. A new player gets a single details form; an existing player
 * gets an optional header, a three-tab row and a pager with overview, sessions and details pages.
 * State lives in three activity-scoped view models: the composable collects their flows into a
 * PlayerFormState and sends edits back through PlayerFormCallbacks, which usually set a value and
 * then mark details changed. Unit-keyed effects chain settings to isImperial to height labels, and
 * reload measurements and sessions whenever the player id changes. Pickers open through local
 * flags and render after the Scaffold, and the top-bar action saves the player and then pops the
 * back stack.
 */
package com.dradarel.android.ui.nav

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.dradarel.data.network.Sport
import com.dradarel.data.network.SportActivity
import com.dradarel.userprofile.domain.model.DateRangeFilter
import com.dradarel.userprofile.domain.model.SessionFilter
import com.dradarel.userprofile.ui.composables.analyticsValue
import com.dradarel.userprofile.ui.viewModels.PlayerViewModel
import com.dradarel.utils.AnalyticsUtils
import android.app.Activity
import android.content.res.Configuration
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.fragment.app.FragmentActivity
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.dradarel.android.R
import com.dradarel.data.HistorySession
import com.dradarel.data.network.MetadataField
import com.dradarel.home.ui.composables.EditProfileBottomSheet
import com.dradarel.home.ui.viewModels.HistoryViewModel
import com.dradarel.home.ui.viewModels.SessionViewModel
import com.dradarel.navigation.routes.PlayerProfileFilterRoute
import com.dradarel.ui.AnalyticsScope
import com.dradarel.ui.LocalNavigation
import com.dradarel.ui.OurAppTheme
import com.dradarel.ui.OurTextStyle
import com.dradarel.ui.TopNavigationBar
import com.dradarel.userprofile.ui.SportsBottomSheetFragment
import com.dradarel.userprofile.ui.composables.DobPickerSheet
import com.dradarel.userprofile.ui.composables.GenderPickerSheet
import com.dradarel.userprofile.ui.composables.HeightPickerSheet
import com.dradarel.userprofile.ui.composables.LevelPickerSheet
import com.dradarel.userprofile.ui.composables.MetadataPickerSheet
import com.dradarel.userprofile.ui.composables.PlayerDetailsComposableScreen
import com.dradarel.userprofile.ui.composables.PlayerFormCallbacks
import com.dradarel.userprofile.ui.composables.PlayerFormState
import com.dradarel.userprofile.ui.composables.PlayerProfileHeader
import com.dradarel.userprofile.ui.composables.PlayerProfileOverviewScreen
import com.dradarel.userprofile.ui.composables.PositionsPickerSheet
import com.dradarel.userprofile.ui.composables.SeasonsPickerSheet
import com.dradarel.utils.ValidationUtils
import java.util.UUID
import kotlinx.coroutines.launch

/**
 * Copies the pager's current page into the view model; PlayerProfileScreen later reads
 * selectedProfileTab as the pager's initial page, so the tab can be restored when the screen is
 * composed again.
 */
internal fun selectProfileTab(
    playerViewModel: PlayerViewModel,
    pagerState: PagerState,
) {
    playerViewModel.setSelectedProfileTab(pagerState.currentPage)
}

/**
 * Logs the "PlayerProfile" screen view once per screenViewLogged flag, with the current tab,
 * activity, sport, date range and session filter as properties.
 */
internal fun trackPlayerProfileScreenView(
        pagerState: PagerState,
        screenViewLogged: MutableState<Boolean>,
        activitiesById: State<Map<String, SportActivity>>,
        selectedProfileActivityId: State<String>,
        sportsById: State<Map<String, Sport>>,
        selectedProfileDateRange: State<DateRangeFilter>,
        selectedProfileSessionFilter: State<SessionFilter>,
) {
    // Waits until activities are loaded so names can be resolved. The flag is set before
    // capturing, so later calls with the same flag never log again.
    if (!screenViewLogged.value && activitiesById.value.isNotEmpty()) {
        screenViewLogged.value = true
        // An unknown activity id gives "". Its missing sportId then looks up nothing in
        // sportsById, so sport_name is also "".
        val activityName =
                activitiesById.value[selectedProfileActivityId.value]?.name ?: ""
        val sport = activitiesById.value[selectedProfileActivityId.value]?.sportId
        val sportName = sportsById.value[sport]?.name ?: ""
        AnalyticsUtils.captureScreen(
                "PlayerProfile",
                mapOf(
                        "selected_tab" to playerProfileTabName(pagerState.currentPage),
                        "activity_name" to activityName,
                        "sport_name" to sportName,
                        "date_range" to selectedProfileDateRange.value.analyticsValue(),
                        "session_type" to
                                selectedProfileSessionFilter.value.analyticsValue(),
                )
        )
    }
}

/**
 * Suspends until the scroll animation ends, so it must be called from a coroutine such as one
 * launched from a remembered scope.
 */
internal suspend fun scrollToPage(
    pagerState: PagerState,
    index: Int,
) {
    pagerState.animateScrollToPage(index)
}

/**
 * Page index of the details tab: the third entry in tabs, the page showing
 * PlayerDetailsComposableScreen, and the else branch of playerProfileTabName.
 */
private const val DETAILS_TAB_INDEX = 2

@Composable
fun PlayerProfileScreen(
    navController: NavHostController,
    isNewPlayer: Boolean,
) {
    val context = LocalContext.current
    // The screen must be hosted directly by an AppCompatActivity; any other context, including a
    // wrapper, makes this cast throw.
    val viewModelOwner = context as AppCompatActivity
    // Scoping the view models to the activity makes their state outlive this destination and
    // shares it with anything else on the same activity that requests them.
    val playerViewModel: PlayerViewModel = hiltViewModel(viewModelOwner)
    val historyViewModel: HistoryViewModel = hiltViewModel(viewModelOwner)
    val sessionViewModel: SessionViewModel = hiltViewModel(viewModelOwner)

    // Each value is collected only while the lifecycle is at least STARTED, and every new emission
    // recomposes the screen.
    val firstName by playerViewModel.firstName.collectAsStateWithLifecycle()
    val lastName by playerViewModel.lastName.collectAsStateWithLifecycle()
    val sport by playerViewModel.sport.collectAsStateWithLifecycle()
    val selectedSessionSport by playerViewModel.selectedSessionSport.collectAsStateWithLifecycle()
    val selectedLevel by playerViewModel.selectedLevel.collectAsStateWithLifecycle()
    val gradYear by playerViewModel.gradYear.collectAsStateWithLifecycle()
    val organizationName by playerViewModel.organizationName.collectAsStateWithLifecycle()
    val teamName by playerViewModel.teamName.collectAsStateWithLifecycle()
    val selectedPositions by playerViewModel.selectedPositions.collectAsStateWithLifecycle()
    val selectedSeasons by playerViewModel.selectedSeasons.collectAsStateWithLifecycle()
    val selectedGender by playerViewModel.selectedGender.collectAsStateWithLifecycle()
    val playerHeight by playerViewModel.playerHeight.collectAsStateWithLifecycle()
    val playerWeight by playerViewModel.playerWeight.collectAsStateWithLifecycle()
    val weightInString by playerViewModel.weightInString.collectAsStateWithLifecycle()
    val selectedMetaData by playerViewModel.selectedMetaData.collectAsStateWithLifecycle()
    val selectedDOBISO by playerViewModel.selectedDOBISO.collectAsStateWithLifecycle()
    val isDefaultPlayer by playerViewModel.isDefaultPlayer.collectAsStateWithLifecycle()
    val isImperial by playerViewModel.isImperial.collectAsStateWithLifecycle()
    val readyToAddPlayer by playerViewModel.readyToAddPlayer.collectAsStateWithLifecycle()
    val detailsChanged by playerViewModel.detailsChanged.collectAsStateWithLifecycle()
    val heightValuePair by playerViewModel.heightValuePair.collectAsStateWithLifecycle()
    val playerId by playerViewModel.playerID.collectAsStateWithLifecycle()

    val playersMeasurements by playerViewModel.playersMeasurements.collectAsStateWithLifecycle()
    val playerMeasurementsByPitchType by playerViewModel.playerMeasurementsByPitchType.collectAsStateWithLifecycle()
    val playerMeasurementsByActivityId by playerViewModel.playerMeasurementsByActivityId.collectAsStateWithLifecycle()
    val practiceMeasurements by playerViewModel.practiceMeasurements.collectAsStateWithLifecycle()
    val inGameMeasurements by playerViewModel.inGameMeasurements.collectAsStateWithLifecycle()
    val activitiesById by historyViewModel.activitiesById.collectAsStateWithLifecycle()
    val sportsById by historyViewModel.sportsById.collectAsStateWithLifecycle()
    val selectedProfileActivityId by playerViewModel.selectedProfileActivityId.collectAsStateWithLifecycle()
    val selectedProfileDateRange by playerViewModel.selectedProfileDateRange.collectAsStateWithLifecycle()
    val selectedProfileSessionFilter by playerViewModel.selectedProfileSessionFilter.collectAsStateWithLifecycle()
    val playerSessions by playerViewModel.playerSessions.collectAsStateWithLifecycle()
    val playerSessionsLoaded by playerViewModel.playerSessionsLoaded.collectAsStateWithLifecycle()
    // Until the players flow emits, the screen sees an empty list.
    val players by historyViewModel.players.collectAsStateWithLifecycle(initialValue = emptyList())
    val userSettings by playerViewModel.userSettings.collectAsStateWithLifecycle()
    // Stays false while userSettings is null, so the plus-subscription flag is off until settings
    // arrive.
    val checkForSubscribeOrPlusFlag = userSettings?.let {
        ValidationUtils.checkForSubscribeOrPlusFlag(it)
    } ?: false

    val appNav = LocalNavigation.current

    // Dialog state
    var showSportsPicker by remember { mutableStateOf(false) }
    var showLevelPicker by remember { mutableStateOf(false) }
    var showPositionsPicker by remember { mutableStateOf(false) }
    var showSeasonsPicker by remember { mutableStateOf(false) }
    var showGenderPicker by remember { mutableStateOf(false) }
    var showDobPicker by remember { mutableStateOf(false) }
    var showHeightPicker by remember { mutableStateOf(false) }
    // Null means no metadata picker is shown; a non-null value picks which field the metadata
    // sheet edits.
    var metadataPickerField by remember { mutableStateOf<MetadataField?>(null) }
    var showEditProfileSheet by remember { mutableStateOf(false) }
    // Holds the sport id at the moment the sports picker opens, so the sheet's destroy observer
    // can tell whether the sport actually changed.
    var sportIdBeforeSportsPicker by remember { mutableStateOf<String?>(null) }

    // Use adjustResize while this screen is shown; restore the previous mode on dispose.
    DisposableEffect(Unit) {
        val activity = context as? Activity
        val window = activity?.window
        // The mode is read before it is overwritten, so the value restored on dispose is the one
        // the window had on entry.
        val previousMode = window?.attributes?.softInputMode
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // Falls back to 0 when no previous mode could be read; when the context is not an
        // Activity, both calls do nothing.
        onDispose { window?.setSoftInputMode(previousMode ?: 0) }
    }

    // Runs once per entry into composition: an existing player is marked as created, and settings
    // are requested only when a user id is known.
    LaunchedEffect(Unit) {
        playerViewModel.setCreated(!isNewPlayer)
        playerViewModel.user.value?.userId?.let { playerViewModel.getSettingsForUser(it) }
    }

    LaunchedEffect(Unit) {
        // Runs for as long as the screen is composed; null settings are skipped, so isImperial
        // keeps its value until settings arrive.
        playerViewModel.userSettings.collect { settings ->
            if (settings != null) {
                playerViewModel.setIsImperial(settings.measureUnit)
            }
        }
    }

    LaunchedEffect(Unit) {
        // Each isImperial change swaps the height unit labels between the imperial and metric
        // defaults, which the height picker then receives as heightValuePair.
        playerViewModel.isImperial.collect { imperial ->
            playerViewModel.setHeightValuePair(
                if (imperial) PlayerViewModel.DEFAULT_IMPERIAL_PAIR
                else PlayerViewModel.DEFAULT_METRIC_PAIR
            )
        }
    }

    LaunchedEffect(Unit) {
        // Whenever playerID emits a non-empty id, measurements and split sessions are reloaded for
        // it; null or empty ids trigger nothing.
        playerViewModel.playerID.collect { id ->
            if (!id.isNullOrEmpty()) {
                playerViewModel.getAllMeasurementsForPlayer(id)
                playerViewModel.getSessionsAndSplitByContextForPlayer(id)
            }
        }
    }

    // Restarts whenever one of these six inputs changes and recomputes whether the add or save
    // action may be enabled; organization, team and the other fields do not affect it.
    LaunchedEffect(
        firstName, lastName, sport, selectedSessionSport, selectedLevel, gradYear
    ) {
        // A null grad year is validated as an empty string.
        val validGradYear = ValidationUtils.validGradYear(gradYear.orEmpty())
        // Example: first "A", last "B", sport null but selectedSessionSport set, level "Pro" and a
        // grad year that passes validGradYear gives true; an empty level alone makes it false.
        val ready = !firstName.isNullOrEmpty() &&
            !lastName.isNullOrEmpty() &&
            (sport ?: selectedSessionSport) != null &&
            !selectedLevel.isNullOrEmpty() &&
            !gradYear.isNullOrEmpty() &&
            validGradYear
        playerViewModel.enableAddButton(ready)
    }

    // Clears only the selected metadata value when the screen leaves composition, independently of
    // the soft input restore above.
    DisposableEffect(Unit) {
        onDispose { playerViewModel.clearSelectedMetaDataValue() }
    }

    // Rebuilt on every recomposition from the freshly collected values, so child screens always
    // get a current snapshot.
    val formState = PlayerFormState(
        firstName = firstName,
        lastName = lastName,
        sport = sport,
        selectedSessionSport = selectedSessionSport,
        selectedLevel = selectedLevel,
        gradYear = gradYear,
        organizationName = organizationName,
        teamName = teamName,
        selectedPositions = selectedPositions,
        selectedSeasons = selectedSeasons,
        selectedGender = selectedGender,
        playerHeight = playerHeight,
        playerWeight = playerWeight,
        weightInString = weightInString,
        selectedMetaData = selectedMetaData,
        dobISO = selectedDOBISO,
        isDefaultPlayer = isDefaultPlayer,
        isImperial = isImperial,
        isNewPlayer = isNewPlayer,
        playerID = playerId,
        playerMeasurements = playersMeasurements,
        playerMeasurementsByPitchType = playerMeasurementsByPitchType,
        practiceMeasurements = practiceMeasurements,
        inGameMeasurements = inGameMeasurements,
        activitiesById = activitiesById,
        sportsById = sportsById,
        selectedActivityId = selectedProfileActivityId,
        playerMeasurementsByActivityId = playerMeasurementsByActivityId,
        selectedDateRange = selectedProfileDateRange,
        selectedSessionFilter = selectedProfileSessionFilter,
        playerSessions = playerSessions,
        playerSessionsLoaded = playerSessionsLoaded,
        historyPlayers = players,
        hasPlusSubscription = checkForSubscribeOrPlusFlag,
    )

    // Text edits set the value and then mark details changed; for an existing player, that flag
    // together with readyToAddPlayer enables the top-bar action.
    val callbacks = PlayerFormCallbacks(
        onFirstNameChange = {
            playerViewModel.setFirstName(it)
            playerViewModel.markDetailsChanged()
        },
        onLastNameChange = {
            playerViewModel.setLastName(it)
            playerViewModel.markDetailsChanged()
        },
        onGradYearChange = {
            playerViewModel.setGradYear(it)
            playerViewModel.markDetailsChanged()
        },
        onOrganizationChange = {
            playerViewModel.setOrganization(it)
            playerViewModel.markDetailsChanged()
        },
        onTeamChange = {
            playerViewModel.setTeam(it)
            playerViewModel.markDetailsChanged()
        },
        onWeightChange = {
            playerViewModel.setWeight(it)
            playerViewModel.markDetailsChanged()
        },
        onOpenSportsPicker = {
            playerViewModel.clearSelectedMetaDataValue()
            sportIdBeforeSportsPicker = sport?.sportId
            showSportsPicker = true
        },
        onOpenLevelPicker = { showLevelPicker = true },
        onOpenPositionPicker = { showPositionsPicker = true },
        onOpenSeasonPicker = { showSeasonsPicker = true },
        onOpenGenderPicker = { showGenderPicker = true },
        onOpenDobPicker = { showDobPicker = true },
        onOpenHeightPicker = { showHeightPicker = true },
        onOpenMetadataPicker = { field -> metadataPickerField = field },
        onEditProfile = { showEditProfileSheet = true },
        checkForNullString = { playerViewModel.checkForNullString(it.orEmpty()) },
        getMeasurementsForPlayer = playerViewModel::getPlayersMeasurementsByActivity,
        getSessionsForPlayer = playerViewModel::getSessionsAndSplitByContextForPlayer,
        getAllMeasurementsForPlayer = playerViewModel::getAllMeasurementsForPlayer,
        onOpenFilter = { navController.navigate(PlayerProfileFilterRoute) },
        onApplyActivity = { id ->
            playerViewModel.setSelectedProfileActivityId(id)
        },
        onApplyDateRange = { range ->
            playerViewModel.setSelectedProfileDateRange(range)
        },
        onApplySessionFilter = { filter ->
            playerViewModel.setSelectedProfileSessionFilter(filter)
        },
        setCurrentSession = { it?.let { session ->
            historyViewModel.setCurrentSession(session)
            // Both history and session view models receive the same session, so they agree on
            // which session is current.
            sessionViewModel.setCurrentSession(session)
            // Looks up the full session in playerSessions by sessionId and drops measurements
            // marked deletePending. With no match, null is passed on; a null input session skips
            // the whole block.
            val historySession = playerSessions
                .firstOrNull { it.session.sessionId == session.sessionId }
                ?.let { sm ->
                    HistorySession(
                        session = sm.session,
                        measurement = sm.measurement.filter { !it.deletePending }
                    )
                }
            sessionViewModel.setCurrentHistorySession(historySession)
        } },
        navigateToFlow = appNav,
        getSportActivity = { activities, measurements, sports ->
            historyViewModel.getSportActivity(activities, measurements, sports).orEmpty()
        },
    )

    val tabs = listOf(
        stringResource(R.string.overview),
        stringResource(R.string.sessions),
        stringResource(R.string.details),
    )
    // Read once instead of collected, because it only seeds the pager's initial page; later
    // changes do not move the pager.
    val tabIndex = playerViewModel.selectedProfileTab.value

    // initialPage matters only when the pager state is first created; after that, the pager keeps
    // its own page.
    val pagerState = rememberPagerState(
        initialPage = tabIndex,
        pageCount = { tabs.size }
    )
    // Tied to this composition, so a tab-click scroll animation is cancelled when the screen
    // leaves.
    val scope = androidx.compose.runtime.rememberCoroutineScope()

    val showDetailsTab = pagerState.currentPage == DETAILS_TAB_INDEX
    // A new player always shows the action; an existing player shows it only while the details tab
    // is current.
    val showRightButton = isNewPlayer || showDetailsTab
    // Example: an existing player on the details tab with a valid form but no edits sees the
    // action but disabled; one edit enables it.
    val showDoneButton = readyToAddPlayer && (isNewPlayer || detailsChanged)

    OurAppTheme {
        Scaffold(
            contentWindowInsets = WindowInsets(0, 0, 0, 0),
            topBar = {
                TopNavigationBar(
                    leftIcon = R.drawable.ic_back_nav_arrow,
                    navigationOnClick = { navController.popBackStack() },
                    titleText = stringResource(
                        if (isNewPlayer) R.string.add_new_player
                        else R.string.player_profile
                    ),
                    trailingActionText = stringResource(
                        if (isNewPlayer) R.string.add else R.string.save
                    ),
                    trailingTextButton = showRightButton,
                    trailingTextEnabled = showDoneButton,
                    trailingTextAction = {
                        if (showDoneButton) {
                            // The player is saved before leaving. The showDoneButton check repeats
                            // the enabled state, so a stray tap does nothing when the action is
                            // not ready.
                            savePlayer(playerViewModel, isNewPlayer)
                            navController.popBackStack()
                        }
                    },
                )
            },
        ) { padding ->
            LaunchedEffect(pagerState.currentPage) {
                // Records every page change, whether caused by a swipe or a tab click, so the last
                // tab is restored on return.
                playerViewModel.setSelectedProfileTab(pagerState.currentPage)
            }

            // rememberSaveable keeps the flag through configuration changes and recreation, so the
            // filters are initialized at most once for this entry.
            var didInitProfileFiltersForPlayer by rememberSaveable { mutableStateOf(false) }
            // Restarts each time the activity map changes and initializes the filters only once
            // activities exist and no activity is selected yet.
            LaunchedEffect(activitiesById) {
                if (!didInitProfileFiltersForPlayer &&
                    activitiesById.keys.isNotEmpty() &&
                    selectedProfileActivityId.isNullOrEmpty()
                ) {
                    playerViewModel.initializeSelectedProfileFilters()
                    didInitProfileFiltersForPlayer = true
                }
            }

            // In landscape the header is hidden to give the pager more room.
            val isLandscape = LocalConfiguration.current.orientation ==
                Configuration.ORIENTATION_LANDSCAPE

            Column(
                modifier = Modifier.padding(padding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // New players get only the details form, with no tabs, header or pager.
                if (isNewPlayer) {
                    AnalyticsScope("PlayerProfile") {
                        AnalyticsScope(component = "details") {
                            PlayerDetailsComposableScreen(formState, callbacks)
                        }
                    }
                } else {
                    // The header appears only for a player that is not the default player and only
                    // in portrait.
                    if (!formState.isDefaultPlayer && !isLandscape) {
                        PlayerProfileHeader(
                            firstName = formState.firstName,
                            lastName = formState.lastName,
                            dobISO = formState.dobISO,
                            level = formState.selectedLevel,
                            positions = formState.selectedPositions,
                        )
                    }

                    TabRow(
                        selectedTabIndex = pagerState.currentPage,
                        containerColor = MaterialTheme.colorScheme.background,
                        indicator = { tabPositions ->
                            TabRowDefaults.SecondaryIndicator(
                                modifier = Modifier.tabIndicatorOffset(tabPositions[pagerState.currentPage]),
                                color = MaterialTheme.colorScheme.secondary,
                            )
                        },
                    ) {
                        // A click animates the pager, which then updates the stored tab through
                        // the effect above, and logs the tab's name.
                        tabs.forEachIndexed { index, title ->
                            Tab(
                                selected = pagerState.currentPage == index,
                                onClick = {
                                    scope.launch { pagerState.animateScrollToPage(index) }
                                    AnalyticsUtils.captureEventWithProperties(
                                        "player_profile_tab_selected",
                                        mapOf("tab_name" to playerProfileTabName(index)),
                                        "PlayerProfile"
                                    )
                                },
                                text = {
                                    Text(
                                        text = title,
                                        style = OurTextStyle(
                                            fontWeight = if (pagerState.currentPage == index)
                                                FontWeight.SemiBold else FontWeight.Normal,
                                            color = if (pagerState.currentPage == index)
                                                MaterialTheme.colorScheme.secondary
                                            else MaterialTheme.colorScheme.primary,
                                        ),
                                    )
                                },
                            )
                        }
                    }

                    AnalyticsScope("PlayerProfile") {
                        // Page indexes match the order of tabs and of playerProfileTabName, so 0,
                        // 1 and 2 are overview, sessions and details.
                        HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize()) { page ->
                            when (page) {
                                0 -> AnalyticsScope(component = "player_profile") {
                                    AnalyticsScope(component = "player_profile_overview") {
                                        PlayerProfileOverviewScreen(formState, callbacks)
                                    }
                                }
                                1 -> AnalyticsScope(component = "sessions") {
                                    PlayerProfileSessionsScreen(formState, callbacks)
                                }
                                2 -> AnalyticsScope(component = "details") {
                                    PlayerDetailsComposableScreen(formState, callbacks)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    // Pickers — each opens via a state flag.
    if (showSportsPicker) {
        // The sports picker is a fragment sheet, so it needs a FragmentActivity; without one, the
        // flag is simply reset below.
        val activity = context as? FragmentActivity
        val fm = activity?.supportFragmentManager
        // Keyed on Unit inside the if, so it runs once each time the flag turns true and the block
        // enters composition.
        LaunchedEffect(Unit) {
            if (fm != null) {
                // The tag check keeps a second sheet from stacking on one already showing; in that
                // case the flag is reset so the picker can open again later.
                if (fm.findFragmentByTag("sportsPicker") == null) {
                    val fragment = SportsBottomSheetFragment()
                    fragment.show(fm, "sportsPicker")
                    // DialogFragment.show only commits a transaction; executing it now shows the
                    // sheet at once.
                    fm.executePendingTransactions()
                    // Mark details changed when the sport differs from the one
                    // before the picker opened, then allow the picker to re-open. This runs when
                    // the sheet is gone: DialogFragment.dismiss() clears a dialog's own dismiss
                    // listener, and the sheet closes itself with it.
                    fragment.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                        if (event != Lifecycle.Event.ON_DESTROY) return@LifecycleEventObserver
                        val currentSportId = playerViewModel.sport.value?.sportId
                        if (currentSportId != sportIdBeforeSportsPicker) {
                            playerViewModel.markDetailsChanged()
                        }
                        showSportsPicker = false
                    })
                } else {
                    showSportsPicker = false
                }
            } else {
                showSportsPicker = false
            }
        }
    }
    if (showLevelPicker) {
        // Levels come from selectedSessionSport first and fall back to sport, which is the reverse
        // of the order used in the readiness check.
        val levelSport = selectedSessionSport ?: sport
        // This sheet, like the gender and DOB sheets, marks details changed only when the picked
        // value differs from the current one, then stores it.
        LevelPickerSheet(
            levels = levelSport?.levels,
            currentLevel = selectedLevel,
            onDismiss = { showLevelPicker = false },
            onLevelSelected = { level ->
                if (level != selectedLevel) playerViewModel.markDetailsChanged()
                playerViewModel.setSelectedLevel(level)
            },
        )
    }
    if (showPositionsPicker) {
        // Positions, like seasons below, are applied when the sheet is dismissed; the whole list
        // is compared, so picking the same set marks nothing.
        PositionsPickerSheet(
            positions = sport?.positions.orEmpty(),
            currentPositions = selectedPositions,
            onDismiss = { positions ->
                if (positions != selectedPositions) {
                    playerViewModel.markDetailsChanged()
                }
                playerViewModel.setSelectedPosition(positions)
                showPositionsPicker = false
            },
        )
    }
    if (showSeasonsPicker) {
        SeasonsPickerSheet(
            currentSeasons = selectedSeasons,
            onDismiss = { seasons ->
                if (seasons != selectedSeasons) {
                    playerViewModel.markDetailsChanged()
                }
                playerViewModel.setSelectedSeasons(seasons)
                showSeasonsPicker = false
            },
        )
    }
    if (showGenderPicker) {
        GenderPickerSheet(
            currentGender = selectedGender,
            onDismiss = { showGenderPicker = false },
            onGenderSelected = {
                if (it != selectedGender) playerViewModel.markDetailsChanged()
                playerViewModel.setGender(it)
            },
        )
    }
    if (showDobPicker) {
        DobPickerSheet(
            currentDobISO = selectedDOBISO,
            onDismiss = { showDobPicker = false },
            onDobSelected = {
                if (it != selectedDOBISO) playerViewModel.markDetailsChanged()
                playerViewModel.setSelectedDOB(it)
            },
            onMakeReadableDate = { playerViewModel.makeReadableDate(it) },
            checkForNullString = { playerViewModel.checkForNullString(it.orEmpty()) },
        )
    }
    if (showHeightPicker) {
        HeightPickerSheet(
            currentHeight = playerHeight,
            isImperial = isImperial,
            heightUnitLabels = heightValuePair,
            onDismiss = { showHeightPicker = false },
            onHeightSelected = {
                if (it.toList() != playerHeight) playerViewModel.markDetailsChanged()
                playerViewModel.setHeight(it.toMutableList())
            },
        )
    }
    // A non-null field shows the sheet, whose current value is looked up by the field's name;
    // dismissing sets the field back to null.
    metadataPickerField?.let { field ->
        val selected = selectedMetaData[field.name]
        MetadataPickerSheet(
            metadata = field,
            currentValue = selected,
            onDismiss = { metadataPickerField = null },
            onMetadataSelected = { fieldName, value ->
                if (fieldName != null && value != null) {
                    if (selectedMetaData[fieldName] != value) playerViewModel.markDetailsChanged()
                    playerViewModel.setSelectedMetaDataValue(fieldName, value)
                }
            },
        )
    }
    if (showEditProfileSheet) {
        EditProfileBottomSheet(onDismiss = { showEditProfileSheet = false })
    }
}

/**
 * Maps a pager index to its analytics name; any index other than 0 or 1, including negatives,
 * gives "details".
 */
fun playerProfileTabName(index: Int): String = when (index) {
    0 -> "overview"
    1 -> "sessions"
    else -> "details"
}

/**
 * Builds the player from the view model's current form state. A new player gets a fresh random
 * UUID and is then added, created and set as the latest player, in that order; an existing player
 * keeps the view model's current id and is updated.
 */
private fun savePlayer(viewModel: PlayerViewModel, isNewPlayer: Boolean) {
    val player = viewModel.setPlayerAttributes()
    if (isNewPlayer) {
        player.playerId = UUID.randomUUID().toString()
        viewModel.addPlayer(player)
        viewModel.createPlayer(player)
        viewModel.setLatestPlayer(player.playerId)
    } else {
        player.playerId = viewModel.playerID.value.toString()
        viewModel.updatePlayer(player)
    }
}

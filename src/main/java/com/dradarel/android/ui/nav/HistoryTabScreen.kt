/*
 * Builds the history tab. It resolves view models from three scopes: the home graph's back stack
 * entry, the hosting activity, and the current view model store owner. It collects their flows
 * into Compose state and bundles that state and its callbacks into HistoryListPagerData and
 * HistoryListPagerActions for HistoryListPager. Choosing a session for details writes it into both
 * HistoryViewModel instances and the SessionViewModel. The delete and share callbacks read the
 * selection held in the graph-scoped HistoryViewModel when they run, not when they are created.
 */
package com.dradarel.android.ui.nav

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.paging.compose.collectAsLazyPagingItems
import com.dradarel.android.R
import com.dradarel.data.network.Measurement
import com.dradarel.data.network.Session
import com.dradarel.home.ui.composables.FilterSortBottomSheet
import com.dradarel.home.ui.composables.HistoryListPager
import com.dradarel.home.ui.composables.HistoryListPagerActions
import com.dradarel.home.ui.composables.HistoryListPagerData
import com.dradarel.home.ui.viewModels.HistoryViewModel
import com.dradarel.home.ui.viewModels.HomeViewModel
import com.dradarel.home.ui.viewModels.MeasurementViewModel
import com.dradarel.home.ui.viewModels.SessionViewModel
import com.dradarel.home.ui.viewModels.SettingsViewModel
import com.dradarel.navigation.routes.HomeGraph
import com.dradarel.ui.AnalyticsScope
import com.dradarel.ui.LocalNavigator
import com.dradarel.workers.Syncer
import dagger.hilt.android.EntryPointAccessors

/**
 * History tab content.
 *
 * Gathers the [HistoryViewModel] scoped to the home graph and to the activity,
 * the activity-scoped [SessionViewModel], the [MeasurementViewModel] of the
 * current store owner and the graph-scoped [HomeViewModel] and
 * [SettingsViewModel], then renders the paged history list.
 */
@Composable
fun HistoryTabScreen(
    navController: NavHostController,
) {
    val context = LocalContext.current
    // Nullable here, and the delete and share callbacks check it before showing anything, but the
    // casts at the AppCompatActivity lookup and inside the syncer lookup assume the context is an
    // activity.
    val activity = context as? Activity

    // getBackStackEntry throws if HomeGraph is not on the back stack, so this screen must be
    // composed inside the home graph.
    val navBackStackEntry: NavBackStackEntry = navController.getBackStackEntry(HomeGraph)
    // The same view model type is resolved twice: this instance lives as long as the home graph
    // entry, the next one as long as the activity.
    val historyViewModel = hiltViewModel<HistoryViewModel>(navBackStackEntry)
    val activityHistoryViewModel = hiltViewModel<HistoryViewModel>(context as AppCompatActivity)
    val sessionViewModel = hiltViewModel<SessionViewModel>(context)
    // With no owner argument Hilt uses the current LocalViewModelStoreOwner, so this instance is
    // not shared with the graph or the activity.
    val measurementViewModel = hiltViewModel<MeasurementViewModel>()
    val mainViewModel = hiltViewModel<HomeViewModel>(navBackStackEntry)
    val settingsViewModel = hiltViewModel<SettingsViewModel>(navBackStackEntry)

    val navigator = LocalNavigator.current
    var showFiltring by remember { mutableStateOf(false) }
    // Remembered so the Hilt entry point lookup runs once while this screen stays in composition,
    // not on every recomposition.
    val syncer = remember {
        EntryPointAccessors.fromActivity(activity as Activity, SyncerEntryPoint::class.java).syncer()
    }

    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on Unit, so this runs when the screen enters composition and again only if it leaves
    // and re-enters.
    LaunchedEffect(Unit) {
        measurementViewModel.setType(MeasurementViewModel.MeasurementType.HistorySessions)
        measurementViewModel.setLifecycle(lifecycleOwner)
    }

    val lazyListState = rememberLazyListState()
    val historyList = historyViewModel.historyState.collectAsLazyPagingItems()
    val userSettings by settingsViewModel.userSettings.collectAsState()
    val user by mainViewModel.user.collectAsState()

    val sessionMultiSelectEnabled by historyViewModel.sessionMultiSelectEnabled.collectAsStateWithLifecycle()
    // Kept as State rather than delegated; its value is read when pagerData is built.
    val selectedSession = historyViewModel.selectedSessions.collectAsStateWithLifecycle()
    val sessionSelectAllState = historyViewModel.sessionSelectAllState

    val searchTerm by measurementViewModel.searchText.collectAsStateWithLifecycle(initialValue = "")
    val isSearching by measurementViewModel.isSearching.collectAsStateWithLifecycle()
    val measurementSessions = measurementViewModel.sessionsList.collectAsStateWithLifecycle()
    val filteredMeasurementSessions by measurementViewModel.filteredHistorySession.collectAsState()

    val localPlayersResults by historyViewModel.players.collectAsStateWithLifecycle()
    val localActivitiesResults by historyViewModel.activitiesById.collectAsStateWithLifecycle()
    val localSportsResults by historyViewModel.sportsById.collectAsStateWithLifecycle()
    val filteringState by measurementViewModel.filtering.collectAsStateWithLifecycle()

    // Method references are remembered per view model so each callback keeps the same identity
    // across recompositions and HistoryListPager sees unchanged parameters.
    val onSearchSubmitted = remember(measurementViewModel) { measurementViewModel::onSearchTextChange }
    val onGetSportActivity = remember(historyViewModel) { historyViewModel::getSportActivity }
    val onSelectAllSession = remember(historyViewModel) { historyViewModel::toggleAllSelectedSessions }
    val onSessionSelected = remember(historyViewModel) { historyViewModel::addSelectedSession }
    val isSessionSelected = remember(historyViewModel) { historyViewModel::getSessionSelectedState }
    // The chosen session goes to all three holders so each of these scopes reports the same
    // current session.
    val onSessionChosenForDetails = remember(historyViewModel, activityHistoryViewModel, sessionViewModel) {
        { session: Session ->
            historyViewModel.setCurrentSession(session)
            activityHistoryViewModel.setCurrentSession(session)
            sessionViewModel.setCurrentSession(session)
        }
    }
    val onSyncAll = remember(syncer) { syncer::syncAll }
    val navigateToFlow = remember(navigator) { navigator::navigateToFlow }
    val getMeasurmentsForSession = remember(historyViewModel) { historyViewModel::getMeasurmentsForSession }

    // Reading selectedSessions.value at click time gives the current selection. For example, one
    // selected session picks the single-session message and three pick the multiple-sessions
    // message. With a non-empty selection and a null activity, nothing happens.
    val onDeleteSession = remember(historyViewModel, context) {
        {
            // With nothing selected the button leaves multi-select mode; otherwise ask before deleting
            if (historyViewModel.selectedSessions.value.isEmpty()) {
                historyViewModel.toggleSessionMultiselectEnabled()
            } else if (activity != null) {
                val message = if (historyViewModel.selectedSessions.value.size == 1)
                    R.string.confirm_delete_single_session_message
                else
                    R.string.confirm_delete_multiple_sessions_message
                // Because the dialog is not cancelable, only its two buttons close it.
                AlertDialog.Builder(activity)
                    .setMessage(message)
                    .setTitle(R.string.confirm_delete)
                    .setCancelable(false)
                    .setPositiveButton(R.string.delete) { _, _ ->
                        historyViewModel.deleteSession()
                        // After deletion, multi-select mode is switched off.
                        historyViewModel.setSessionMultiselectEnabled(false)
                    }
                    .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.cancel() }
                    .show()
            }
        }
    }

    val onShareSession = remember(historyViewModel, mainViewModel, activity, measurementViewModel, settingsViewModel, context) {
        {
            val listSession = historyViewModel.selectedSessions.value
            val list = ArrayList<List<Measurement>>()
            // Sessions are exported in ascending start date. For example, A starting at 10 and B
            // starting at 5 yield B's measurements first, then A's.
            listSession.sortedBy { it.startDate }.forEach { session ->
                val realSession = measurementViewModel.sessions.value.find {
                    // Each selected session is matched by sessionId against the sessions loaded in
                    // the measurement view model.
                    it.session.sessionId == session.sessionId
                }
                // An unmatched session still adds an empty list, so the outer list has one entry
                // per selected session. Measurements are ordered by countNumber.
                val measurementList = realSession?.measurement?.sortedBy { it.countNumber } ?: emptyList()
                // Each measurement is stamped with its session's title before the list is handed
                // to shareSession.
                measurementList.forEach { it.sessionTitle = session.title }
                list.add(measurementList)
            }
            // Without an activity the list is built but not shared, and the selection stays as it
            // was.
            if (activity != null) {
                val filename = context.getString(R.string.csv_multiple_file_name)
                val settings = settingsViewModel.userSettings.value
                mainViewModel.shareSession(historyViewModel, context, activity, list, filename, settings?.measureUnit)
                // The selection is cleared right after shareSession is called.
                historyViewModel.clearSelectedSessions()
            }
        }
    }

    val onPopBackStack: () -> Unit = remember(navigator) { { navigator.popBackStack() } }

    // A new actions object is created on each recomposition, but the callbacks it wraps keep their
    // remembered identities.
    val pagerActions = HistoryListPagerActions(
        onSearchTextChange = onSearchSubmitted,
        getSportActivity = onGetSportActivity,
        toggleAllSelectedSessions = onSelectAllSession,
        addSelectedSession = onSessionSelected,
        getSessionSelectedState = isSessionSelected,
        setCurrentSession = onSessionChosenForDetails,
        syncAll = { user -> user?.let(onSyncAll) },
        navigateToFlow = navigateToFlow,
        getMeasurementsForSession = getMeasurmentsForSession,
        confirmDelete = onDeleteSession,
        shareSessions = onShareSession,
        popBackStack = onPopBackStack,
    )

    val pagerData = HistoryListPagerData(
        settingsState = userSettings,
        user = user,
        selectionMode = sessionMultiSelectEnabled,
        selectedSessionsState = selectedSession.value,
        isChecked = sessionSelectAllState.value,
        searchText = searchTerm,
        isSearching = isSearching,
        filteredHistorySession = filteredMeasurementSessions,
        historyPlayers = localPlayersResults,
        activitiesById = localActivitiesResults,
        sportsById = localSportsResults,
        actions = pagerActions,
        filtering = filteringState,
        sessionList = measurementSessions,
    )

    AnalyticsScope("History") {
        HistoryListPager(
            listState = lazyListState,
            pagingItems = historyList,
            data = pagerData,
        )
    }

    // While the flag is true the filter and sort sheet is shown, and its hide callback sets the
    // flag back to false.
    if (showFiltring) {
        // This remember lives only while the sheet is in composition and is recreated the next
        // time the sheet opens.
        val onHideFilter = remember { { showFiltring = false } }
        FilterSortBottomSheet(historyViewModel, onHideFilter)
    }
}

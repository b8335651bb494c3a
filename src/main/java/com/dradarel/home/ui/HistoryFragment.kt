/*
 * Shows the session history list and its empty-state view by feeding state from activity-scoped
 * view models into Compose content and an options menu. setup() sets the measurement type, builds
 * the empty view, starts the observers and sets the list content. The multi-select flag decides
 * which menu items are visible, and each change to it rebuilds the menu. The selected player and
 * the loading flag together decide which history load is triggered. Delete and share act on
 * historyViewModel.selectedSessions, and tearDown() turns multi-select off.
 */
package com.dradarel.home.ui

import android.app.AlertDialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.collectAsLazyPagingItems
import com.dradarel.data.network.Measurement
import com.dradarel.home.R as HomeR
import com.dradarel.home.databinding.FragmentHistoryBinding
import com.dradarel.home.ui.composables.HistoryListPager
import com.dradarel.home.ui.composables.HistoryListPagerActions
import com.dradarel.home.ui.composables.HistoryListPagerData
import com.dradarel.home.ui.composables.HomeEmptyHistoryLayout
import com.dradarel.home.ui.viewModels.HistoryViewModel
import com.dradarel.home.ui.viewModels.HomeViewModel
import com.dradarel.home.ui.viewModels.MeasurementViewModel
import com.dradarel.home.ui.viewModels.SessionViewModel
import com.dradarel.home.ui.viewModels.SettingsViewModel
import com.dradarel.userprofile.R
import com.dradarel.userprofile.ui.viewModels.PlayerViewModel
import com.dradarel.workers.Syncer
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Hilt-injected fragment that fills the getTypedBinding, setup and tearDown hooks of its generated
 * base class and adds its own menu handling.
 */
@AndroidEntryPoint
class HistoryFragment : Hilt_HistoryFragment<FragmentHistoryBinding>() {

    override fun getTypedBinding(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): FragmentHistoryBinding {
        // attachToParent is false because the fragment machinery adds the returned view to the
        // container itself.
        return FragmentHistoryBinding.inflate(inflater, container, false)
    }

    /**
     * activityViewModels returns instances shared with other fragments of the same activity, so
     * the selection, search and player state outlives this fragment's view.
     */
    private val sessionViewModel: SessionViewModel by activityViewModels()
    internal val measurementViewModel: MeasurementViewModel by activityViewModels()
    private val homeViewModel: HomeViewModel by activityViewModels()
    internal val historyViewModel: HistoryViewModel by activityViewModels()
    internal val playerViewModel: PlayerViewModel by activityViewModels()
    private val settingsViewModel: SettingsViewModel by activityViewModels()
    /**
     * Filled in by Hilt. It is only used by the syncAll action built in getHistoryPagerData.
     */
    @Inject
    lateinit var syncer: Syncer

    private fun observeMultiSelectChanged () {
        // Observe multi-select mode
        viewLifecycleOwner.lifecycleScope.launch (Dispatchers.IO){
            historyViewModel.sessionMultiSelectEnabled
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect {
                    // Refresh the menu so its items match the selection mode
                    launch(Dispatchers.Main) {
                        // Invalidation makes the system call onCreateOptionsMenu again, which
                        // reads the current flag value to choose the visible items.
                        activity?.invalidateOptionsMenu()
                    }
                }
        }
    }

    /**
     * Both observers launch in viewLifecycleOwner's scope, so this must run only after the view
     * exists, as setup does.
     */
    private fun observeHistoryViewModel () {
        observeMultiSelectChanged()
        observePlayerFlow()
    }

    fun setHistoryCompose() {
        var listState : LazyListState? = null
        var coroutineScope : CoroutineScope? = null

        // Each time the view lifecycle reaches STARTED, the list content is set again with fresh
        // remembered state.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                binding.historyListCompose.setContent {
                    // The remembered state is also stored in the outer variables. The listState!!
                    // below cannot fail because it is assigned just above.
                    listState = rememberLazyListState()
                    coroutineScope = rememberCoroutineScope()

                    HistoryListPager(
                        data = getHistoryPagerData(),
                        listState = listState!!,
                        pagingItems = historyViewModel.historyState.collectAsLazyPagingItems(),
                    )
                }
            }
            coroutineScope?.launch {
                snapshotFlow { listState?.firstVisibleItemIndex ?: 0 }
                    .distinctUntilChanged()
                    .collect()
            }
        }
    }

    /**
     * Builds the pager's state snapshot and actions during composition. Every collected flow is a
     * subscription, so any emission recomposes and rebuilds this data. collectAsStateWithLifecycle
     * pauses below STARTED, while the two collectAsState calls collect for as long as the
     * composition lives.
     */
    @Composable
    internal fun getHistoryPagerData(

    ) :HistoryListPagerData{
        val userSettings by settingsViewModel.userSettings.collectAsState()
        val user by homeViewModel.user.collectAsState()
        val sessionMultiSelectEnabled by historyViewModel.sessionMultiSelectEnabled.collectAsStateWithLifecycle()
        val selectedSessions by historyViewModel.selectedSessions.collectAsStateWithLifecycle()
        // sessionSelectAllState is read through property delegation rather than collected, so it
        // is already a Compose state object.
        val sessionSelectAllState by historyViewModel.sessionSelectAllState
        // The initial value gives the first frame a search text before the flow emits.
        val searchText by measurementViewModel.searchText.collectAsStateWithLifecycle("")
        val isSearching by measurementViewModel.isSearching.collectAsStateWithLifecycle()
        // Kept as the State object instead of delegated, so the pager reads its value at the point
        // where it uses it.
        val sessionsList = measurementViewModel.sessionsList.collectAsStateWithLifecycle()
        val filtering by measurementViewModel.filtering.collectAsStateWithLifecycle()
        val filteredHistorySession by measurementViewModel.filteredHistorySession.collectAsStateWithLifecycle()
        val players by historyViewModel.players.collectAsStateWithLifecycle()
        val activitiesById by historyViewModel.activitiesById.collectAsStateWithLifecycle()
        val sportsById by historyViewModel.sportsById.collectAsStateWithLifecycle()

        val actions = HistoryListPagerActions(
            onSearchTextChange = measurementViewModel::onSearchTextChange,
            getSportActivity = historyViewModel::getSportActivity,
            toggleAllSelectedSessions = historyViewModel::toggleAllSelectedSessions,
            addSelectedSession = historyViewModel::addSelectedSession,
            getSessionSelectedState = historyViewModel::getSessionSelectedState,
            setCurrentSession = historyViewModel::setCurrentSession,
            syncAll = { user -> user?.let(syncer::syncAll) },
            navigateToFlow = navi::navigateToFlow,
            getMeasurementsForSession = historyViewModel::getMeasurmentsForSession,
            confirmDelete = ::confirmDeleteSessions,
            shareSessions = ::shareSessions,
            popBackStack = navi::popBackStack,
        )

        return HistoryListPagerData(
            settingsState = userSettings,
            user = user,
            selectionMode = sessionMultiSelectEnabled,
            selectedSessionsState = selectedSessions,
            isChecked = sessionSelectAllState,
            searchText = searchText,
            isSearching = isSearching,
            filteredHistorySession = filteredHistorySession,
            historyPlayers = players,
            activitiesById = activitiesById,
            sportsById = sportsById,
            actions = actions,
            filtering = filtering,
            sessionList = sessionsList,
        )
    }

    /**
     * Ignores null players. flatMapLatest cancels the previous player's subscription to
     * isLoadingData each time a new player arrives. distinctUntilChanged prevents repeated equal
     * flags from reloading. A new player still emits once, through its fresh inner flow. Example:
     * player A with true loads A's sessions, then false calls getHistory. Switching to B while the
     * flag is false calls getHistory again.
     */
    private fun observePlayerFlow () {
        // Observe selected player
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                playerViewModel.selectedPlayer
                    .filterNotNull()
                    .flatMapLatest { player ->
                        historyViewModel.isLoadingData
                            .distinctUntilChanged()
                            .map { loading -> player to loading }
                    }
                    .collect { (player, loading) ->
                        if (loading) {
                            // fetch the selected player's sessions
                            Log.d("HistoryFragment", "Fetching sessions for player: ${player.firstName} ${player.lastName}")
                            playerViewModel.getSessionsAndSplitByContextForPlayer(playerId = player.playerId)
                        } else {
                            // fetch all sessions
                            Log.d("HistoryFragment", "Fetching all sessions")
                            historyViewModel.getHistory()
                        }
                    }
            }
        }
    }

    override fun tearDown() {
        super.tearDown()
        // Leaves multi-select when the view goes away, so the selection menu is not shown on
        // return.
        historyViewModel.setSessionMultiselectEnabled(enabled = false)
    }
    /**
     * Each step here touches binding or viewLifecycleOwner, so setup must run once the view has
     * been created.
     */
    override fun setup() {
        setSoftInputMode()
        measurementViewModel.setType(measurementType = MeasurementViewModel.MeasurementType.HistorySessions)

        //  Add empty view to the list
        with (binding) {
            // The composition is disposed when the view tree's lifecycle owner is destroyed rather
            // than when the view is detached.
            emptyHistoryView.emptyLayoutCompose.setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            emptyHistoryView.emptyLayoutCompose.setContent {
                HomeEmptyHistoryLayout(
                    false,
                    startSession = { playerViewModel.setSessionStart(true) },
                    navigateToFlow = navi::navigateToFlow,
                    clearCurrentSession = sessionViewModel::clearCurrentSession
                )
            }
        }

        // Hands the view lifecycle, not the fragment's own, to the measurement view model.
        measurementViewModel.setLifecycle(lifecycle = viewLifecycleOwner)

        observeHistoryViewModel()
        setHistoryCompose()
        // The classic search view is hidden. Search text goes through the pager's
        // onSearchTextChange action instead.
        binding.historySearch.visibility = View.GONE
    }

    //region overflow menu
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first stops items from an earlier inflation or from the activity appearing
        // twice.
        menu.clear()

        setTitle("All Sessions")
        hideBackNav()

        // Inflate the multiselect menu
        activity?.menuInflater?.inflate(R.menu.multi_select_and_plus_menu, menu)

        val actionDelete = menu.findItem(R.id.action_delete)
        val actionShare = menu.findItem(R.id.action_share)
        val actionDone = menu.findItem(R.id.action_done)
        val actionMultiSelect = menu.findItem(R.id.action_multi_select)

        // Show delete, share and done only in multiselect mode, otherwise show multiselect
        actionDelete.isVisible = historyViewModel.sessionMultiSelectEnabled.value
        actionShare.isVisible = historyViewModel.sessionMultiSelectEnabled.value
        actionDone.isVisible = historyViewModel.sessionMultiSelectEnabled.value
        actionMultiSelect.isVisible = historyViewModel.sessionMultiSelectEnabled.value.not()

        // Hide the options that are not available in this fragment
        menu.findItem(R.id.action_plus)?.isVisible = false
        menu.findItem(R.id.action_player_swap)?.isVisible = false
        menu.findItem(R.id.action_activity_swap)?.isVisible = false

        // Calls the superclass after this fragment's menu has been built.
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Must be set before the view is built so the system calls onCreateOptionsMenu for this
        // fragment.
        setHasOptionsMenu(true)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_plus -> {
                // Not available in this fragment, consume the click
                return true
            }
            // Done and multi-select both toggle the same flag. The observer then rebuilds the menu
            // to the opposite item set.
            R.id.action_done,
            R.id.action_multi_select -> {
                changeListSelectionState()
                return true
            }
            R.id.action_delete -> {
                // Confirm delete selected sessions
                if (historyViewModel.selectedSessions.value.isNotEmpty()) confirmDeleteSessions()
                return true
            }
            R.id.action_share -> {
                // Share selected sessions
                shareSessions()
                return true
            }
            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
    }
    //endregion

    //region multi selection
    private fun changeListSelectionState () {
        historyViewModel.toggleSessionMultiselectEnabled()
    }

    /**
     * Entry point from both the menu and the pager's confirmDelete action.
     */
    fun confirmDeleteSessions() {
        if (historyViewModel.selectedSessions.value.isEmpty()) {
            // if user confirms delete with no sessions selected, then exit 'delete from list' mode
            changeListSelectionState()
            return
        }

        // If the fragment is detached, activity is null, no dialog is built and nothing is
        // deleted.
        val builder = activity?.let { AlertDialog.Builder(it) }
        builder?.let {
            it.setMessage(
                when(historyViewModel.selectedSessions.value.size) {
                    1 -> HomeR.string.confirm_delete_single_session_message
                    else -> HomeR.string.confirm_delete_multiple_sessions_message
                }
            )
            it.setTitle(R.string.confirm_delete)

            // Not cancelable, so back presses and outside taps do not close it. Only the two
            // buttons dismiss it.
            it.setCancelable(false)
            it.setPositiveButton(R.string.delete) { dialog, id -> deleteSessions() }
            it.setNegativeButton(R.string.cancel) { dialog, id ->
                dialog.cancel()
            }

            val alert = it.create()
            alert.show()
        }
    }

    /**
     * Only runs from the dialog's positive button. Turning multi-select off afterwards rebuilds
     * the menu through the observer.
     */
    fun deleteSessions() {
        historyViewModel.deleteSession()
        historyViewModel.setSessionMultiselectEnabled(enabled = false)
    }

    /**
     * Builds one list of measurements per selected session and passes them all to
     * homeViewModel.shareSession.
     */
    internal fun shareSessions() {
        val multipleFileContent = mutableListOf<List<Measurement>>()
        // Files follow session start order, and rows within a file follow count order. For
        // example, sessions started at 9:00 and 8:00 give the 8:00 file first.
        historyViewModel.selectedSessions.value.sortedBy { it.startDate }.forEach { sessionEntity ->
            val measurement = measurementViewModel.sessions.value.find {
                // A session with no matching entry in sessions yields an empty list. That list is
                // still added, so the list count equals the selection count.
                it.session.sessionId == sessionEntity.sessionId
            }

            val multipleFileOrder = measurement?.measurement?.sortedBy { it.countNumber } ?: emptyList()
            multipleFileOrder.forEach { measurement ->
                measurement.sessionTitle = sessionEntity.title
            }
            multipleFileContent.add(multipleFileOrder)
        }

        // Sharing needs both a context and an activity. If either is missing, nothing is shared
        // and the selection is kept.
        context?.let { ctx ->
            activity?.let { act ->
                homeViewModel.shareSession(
                    historyViewModel = historyViewModel,
                    context = ctx,
                    activity = act,
                    sessionsMeasurementList = multipleFileContent,
                    fileName = getString(HomeR.string.csv_multiple_file_name),
                    units = settingsViewModel.userSettings.value?.measureUnit,
                )
                // When done, clear selected data
                historyViewModel.clearSelectedSessions()
            }
        }
    }
    //endregion
}

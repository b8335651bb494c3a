package com.dradarel.home.ui.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.paging.compose.LazyPagingItems
import com.dradarel.data.HistorySession
import com.dradarel.data.network.Session
import com.dradarel.navigation.HomeNavigationFlow
import com.dradarel.ui.OurAppTheme
import com.dradarel.ui.TopNavigationBar
import com.dradarel.userprofile.R
import kotlinx.coroutines.launch

const val HISTORY = "History"
const val HOME = "Home"
const val KPH = "KPH"

@Composable
fun HistoryListPager(
    listState: LazyListState,
    pagingItems: LazyPagingItems<Session>,
    data: HistoryListPagerData
) {
    val scope = rememberCoroutineScope()
    var refreshing by remember { mutableStateOf(false) }
    // Seeded from data.selectionMode only on first composition; because remember has no key, later
    // changes to data.selectionMode do not reset it.
    var selectionModel by remember { mutableStateOf(data.selectionMode) }
    val pullRefreshState = rememberPullRefreshState(
        refreshing = refreshing,
        onRefresh = remember(scope, data) {
            // The indicator stays visible from just before the sync call until it returns. Keying
            // on scope and data rebuilds the callback when data changes, so it never syncs a stale
            // user.
            fun() {
                scope.launch {
                    refreshing = true
                    pullToRefreshSync(data.user, data.actions.syncAll)
                    refreshing = false
                }
            }
        }
    )
    // Null when settingsState is absent, and the null is passed on to the summary and the list.
    val measureUnit = data.settingsState?.measureUnit
    OurAppTheme {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                TopNavigationBar(
                    title = stringResource(id = R.string.all_sessions),
                    onNavigateBack = remember(data) {
                        // Back navigates to the HistoryTab flow rather than popping this screen.
                        fun() {
                            data.actions.navigateToFlow(HomeNavigationFlow.HistoryTab)
                        }
                    },
                    onSelectAllClicked = remember(data) {
                        fun() {
                            // While searching, only the filtered sessions are toggled. Otherwise
                            // sessionList must hold HistorySession items; any other entries are
                            // dropped, and a null or non-list value yields an empty list.
                            val allItems = if (data.isSearching) {
                                data.filteredHistorySession.map { it.session }
                            } else {
                                (data.sessionList.value as? List<*>)?.filterIsInstance<HistorySession>()?.map { it.session }
                                    ?: emptyList()
                            }
                            // Passes the opposite of isChecked, so repeated taps alternate between
                            // selecting and clearing everything.
                            data.actions.toggleAllSelectedSessions(allItems, !data.isChecked)
                        }
                    },
                    onEnterSelectionModeClicked = remember { fun() { selectionModel = !selectionModel } },
                    isSelectionModeActive = selectionModel,
                    showBackButton = true,
                    onDeleteSelectedItemsClicked = data.actions.confirmDelete,
                    onShareSelectedItemsClicked = data.actions.shareSessions
                )
            }
        ) { innerPadding ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding)
                    .pullRefresh(pullRefreshState),
            ) {
                MessageScreen(data.user)
                val focusManager = LocalFocusManager.current
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .clearFocusOnTap(focusManager),
                ) {
                    Column {
                        // The summary card is hidden while no page is loaded, including during the
                        // first load.
                        if (pagingItems.itemCount != 0) {
                            // maxSpeed falls back to 0 when speedList is empty, so the card never
                            // gets a null maximum.
                            SummarizeCardPart2(
                                dataFull = SummaryData(
                                    dataInfo = DataInfo(
                                        avgSpeed = data.avgSpeed,
                                        totalDistance = data.totalDistance,
                                        totalTime = data.totalTime,
                                        maxSpeed = data.speedList.maxOrNull() ?: 0
                                    ),
                                    context = LocalContext.current,
                                    measureUnit = measureUnit,
                                    fullSpeedList = data.fullSessionList
                                )
                            )
                        }
                    }
                    HistoryList(
                        data = HistoryListData(
                            listState = listState,
                            pagingData = pagingItems,
                            measureUnit = measureUnit,
                            settingsState = data.settingsState,
                            isEnableClickListener = data.isEnableClickListener,
                            user = data.user
                        ),
                        actions = HistoryListActions(
                            navigateToFlow = data.actions.navigateToFlow,
                            startSelectedSession = remember {
                                // Starting a selection only switches selection mode on; the
                                // session argument is not used.
                                fun(session: SpeedStats?) {
                                    selectionModel = true
                                }
                            },
                            addSelectedSession = remember {
                                fun(session: SpeedStats?) {
                                }
                            },
                            removeSelectedSession = remember {
                                fun(session: SpeedStats?) {
                                }
                            }
                        )
                    )
                }
                // Placed last in the Box so it draws above the list at the top centre.
                PullRefreshIndicator(refreshing, pullRefreshState, Modifier.align(Alignment.TopCenter))
            }
        }
    }
}

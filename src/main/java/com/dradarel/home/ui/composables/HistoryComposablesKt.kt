package com.dradarel.home.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.LazyPagingItems
import com.dradarel.data.network.Session
import com.dradarel.home.R
import com.dradarel.navigation.NavigationFlow
import com.dradarel.ui.OurAppTheme

@Suppress("DuplicatedCode")
@Composable
fun LazyItemScope.HistoryListPagerItem(
    measurements: LazyPagingItems<Session>,
    args: HistoryListPagerData,
    searchString: String,
    selectionLock: MutableState<Boolean>,
    index: Int,
) {
    // Indexing LazyPagingItems also tells paging which position is being shown, so it can load
    // nearby pages. It yields null for a placeholder that hasn't loaded yet, and nothing is drawn
    // for that slot.
    val item = measurements[index]
    if (item != null) {

        // Players start as an empty list until the flow first emits. Collection stops while the
        // lifecycle is below STARTED.
        val playersInSession = args.actions.getMeasurementsForSession(item.sessionId)
            .collectAsStateWithLifecycle(emptyList()).value
        // Reading selectionLock.value here recomposes the item whenever the lock changes.
        HistoryListItem(
            item = item,
            measurements = playersInSession,
            historyPlayers = args.historyPlayers,
            defaultExpanded = selectionLock.value,
            searchString = searchString,
            selectedSessionIds = args.selectedSessionsState,
            activitiesById = args.activitiesById,
            sportsById = args.sportsById,
            getSportActivity = args.actions.getSportActivity,
            setSelectedSession = args.actions.addSelectedSession,
            getIsSelected = args.actions.getSessionSelectedState,
            setCurrentId = args.actions.setCurrentSession,
            navigate = args.actions.navigateToFlow
        )
    }
}


/**
 * Card that's displayed when search didn't have any results
 */
@Suppress("DuplicatedCode")
@Composable
fun NoSearchResults() {
    Card(content = { Text(text = stringResource(R.string.activity_history_no_search_results)) })
}

/**
 * Card that's displayed when the user's history is empty.
 */
@Suppress("DuplicatedCode")
@Composable
fun HomeEmptyHistoryLayout(
    emulator: Boolean,
    startSession: () -> Unit,
    navigateToFlow: (NavigationFlow) -> Unit,
    clearCurrentSession: () -> Unit,
    inSessionHistory: Boolean = false,
    radarConnected: Boolean = false,
) {
    OurAppTheme {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .background(MaterialTheme.colorScheme.background),
        ) {
            // Arguments are positional, so they must follow HomeEmptyHistoryCardContent's
            // parameter order, which differs from this function's own.
            HomeEmptyHistoryCardContent(
                inSessionHistory,
                navigateToFlow,
                emulator,
                startSession,
                clearCurrentSession,
                radarConnected,
            )
        }
    }
}

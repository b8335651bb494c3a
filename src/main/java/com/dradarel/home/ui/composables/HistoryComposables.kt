/*
 * Draws the session history screen: a paged, searchable list of session cards with pull-to-refresh
 * and multi-select, plus small helpers for empty-history navigation, sign-out and measurement
 * checks. HistoryListPager keeps the refreshing flag and the selection-mode flag as remembered
 * MutableState and passes both down to PullRefreshContent. PullRefreshContent shows either a
 * spinner or a permanently expanded SearchBar, whose inner list holds either pager rows or
 * HistorySession search results. Each HistoryListItem card rebuilds its checked state from
 * selectedSessionsState on every composition, then stacks the date, title, measurement and
 * activity rows. Pull-to-refresh calls pullToRefreshSync, which calls syncAll only when a user is
 * present.
 */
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
import com.dradarel.ui.OurTextStyle
import com.dradarel.ui.TopNavigationBar
import com.dradarel.userprofile.R
import kotlinx.coroutines.launch
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.outlined.Circle
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SearchBar
import androidx.compose.material3.SearchBarDefaults
import androidx.compose.runtime.MutableState
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.lazy.LazyItemScope
import kotlin.math.roundToInt
import androidx.compose.foundation.BorderStroke
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import com.dradarel.navigation.NavigationFlow
import com.dradarel.ui.BrandedFonts
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.ui.res.painterResource
import com.dradarel.data.network.Measurement
import com.dradarel.data.network.Sport
import com.dradarel.data.network.SportActivity
import com.dradarel.utils.DateUtils
import com.dradarel.data.network.Player
import com.dradarel.ui.LocalAnalyticsContext
import com.dradarel.utils.AnalyticsUtils
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxHeight
import com.dradarel.data.network.User
import java.io.File

const val HISTORY = "History"
const val HOME = "Home"
const val KPH = "KPH"

/**
 * Root of the all-sessions screen. refreshing and the selection-mode flag live here as
 * MutableState objects, not plain values, so PullRefreshContent can read and flip them without
 * callbacks. The top bar's delete and share clicks go straight to data.actions. Select-all and
 * back navigation are wrapped in remembered lambdas keyed on data, so a new data instance gives
 * them fresh values of isSearching, isChecked and filteredHistorySession.
 */
@Composable
fun HistoryListPager(
    listState: LazyListState,
    pagingItems: LazyPagingItems<Session>,
    data: HistoryListPagerData
) {
    val scope = rememberCoroutineScope()
    // True only while the launched sync coroutine runs between its two assignments. While it is
    // true, PullRefreshContent replaces the whole list with a spinner.
    val refreshing = remember { mutableStateOf(false) }
    // Takes data.selectionMode only on the first composition. remember has no key here, so later
    // changes to data.selectionMode do not reset it; only the multi-select button flips it.
    val selectionModel = remember { mutableStateOf(data.selectionMode) }
    val pullRefreshState = rememberPullRefreshState(
        refreshing = refreshing.value,
        onRefresh = remember(scope, data) {
            fun() {
                scope.launch {
                    refreshing.value = true
                    // When data.user is null, pullToRefreshSync does nothing and refreshing falls
                    // back to false straight away.
                    pullToRefreshSync(data.user, data.actions.syncAll)
                    refreshing.value = false
                }
            }
        }
    )
    OurAppTheme {
        // innerPadding from the Scaffold reaches only the background list inside
        // PullRefreshContent, as its contentPadding; the SearchBar gets its own 16.dp padding.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                TopNavigationBar(
                    titleText = stringResource(id = R.string.all_sessions),
                    navigationOnClick = remember(data) {
                        fun() {
                            // Back navigation leaves this pager for the history tab rather than
                            // popping a stack entry.
                            data.actions.navigateToFlow(HomeNavigationFlow.HistoryTab)
                        }
                    },
                    selectAllClick = remember(data) {
                        fun() {
                            // While searching, only the filtered sessions are toggled. Otherwise
                            // the loaded pages of the pager are.
                            val allItems = if (data.isSearching) {
                                data.filteredHistorySession.map { it.session }
                            } else {
                                pagingItems.itemSnapshotList.items
                            }
                            // Asks for the opposite of the current all-checked flag. If
                            // data.isChecked is false, every session in allItems is requested as
                            // selected; if it is true, all of them are requested as unselected.
                            data.actions.toggleAllSelectedSessions(allItems, !data.isChecked)
                        }
                    },
                    multiSelectClick = remember { fun() { selectionModel.value = !selectionModel.value } },
                    multiSelectVisible = true,
                    multiSelectSelected = selectionModel.value,
                    shareVisibility = true,
                    deleteClick = data.actions.confirmDelete,
                    shareClick = data.actions.shareSessions
                )
            }
        ) { innerPadding ->
            // The search bar, the paged rows (or the search results) and the pull indicator.
            PullRefreshContent(
                pullRefreshState,
                refreshing,
                listState,
                data,
                selectionModel,
                pagingItems,
                data.searchText,
                innerPadding
            )
        }
    }
}


// Page body of the history pager: the session list with a search bar over it and a
// pull-to-refresh indicator, or a centered spinner while refreshing.
@OptIn(ExperimentalMaterialApi::class, ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
@Composable
fun PullRefreshContent(
        pullRefreshState: PullRefreshState,
        refreshing: MutableState<Boolean>,
        listState: LazyListState,
        data: HistoryListPagerData,
        selectAll: MutableState<Boolean>,
        items: LazyPagingItems<Session>,
        filter: String,
        contentPadding: PaddingValues
) {
        // refreshing picks one of two whole layouts. While a refresh runs, the SearchBar, its list
        // and the pullRefresh modifier leave the composition, and they come back once refreshing
        // turns false. selectAll here is the selection-mode flag from the pager, not a checked
        // state.
        if (!refreshing.value) {
                Box(
                        modifier =
                                Modifier.fillMaxSize()
                                        .background(MaterialTheme.colorScheme.background),
                        contentAlignment = Alignment.TopStart
                ) {
                        // The Box stacks its children in order, which draws the SearchBar that
                        // follows on top of this list. The list itself only ever holds the
                        // optional sticky header; the pull is taken by the SearchBar's list.
                        LazyColumn(
                                modifier =
                                        Modifier.background(MaterialTheme.colorScheme.background),
                                state = listState,
                                contentPadding = contentPadding,
                        ) {
                                // The sticky header shows only in selection mode. It receives an
                                // empty displayData list, so its tap and its checkbox send an
                                // empty session list to toggleAllSelectedSessions, together with
                                // the inverse of data.isChecked.
                                if (selectAll.value) {
                                        stickyHeader {
                                                SelectAllHeader(
                                                        emptyList(),
                                                        selectAll.value,
                                                        data.isChecked,
                                                        data.actions.toggleAllSelectedSessions
                                                )
                                        }
                                }
                        }

                        // Set to active with a no-op onActiveChange, so the bar stays expanded and
                        // keeps its content slot, the result list, visible. Typing and the submit
                        // action both call onSearchTextChange with the current query.
                        SearchBar(
                                query = data.searchText,
                                onQueryChange = data.actions.onSearchTextChange,
                                onSearch = data.actions.onSearchTextChange,
                                active = true,
                                // The search bar always stays expanded.
                                onActiveChange = {},
                                modifier = Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.background).padding(16.dp),
                                placeholder = { Text(text = stringResource(R.string.search)) },
                                leadingIcon = {
                                        Icon(Icons.Default.Search, contentDescription = null)
                                },
                                colors = SearchBarDefaults.colors(
                                        containerColor = MaterialTheme.colorScheme.primaryContainer
                                ), content = {
                                LazyColumn (
                                        modifier = Modifier.pullRefresh(pullRefreshState).background(MaterialTheme.colorScheme.background)
                                ){
                                        // The data.isSearching flag, not whether searchText is
                                        // empty, decides the source of the rows: the pager's
                                        // sessions or the filtered HistorySession list.
                                        if (!data.isSearching) {
                                                // Produces one item per pager slot. The index and
                                                // the whole LazyPagingItems go to
                                                // HistoryItemContent, so the session for that slot
                                                // is looked up inside HistoryListPagerItem and not
                                                // here. The filter text goes only to these pager
                                                // rows.
                                                items(items.itemCount) { index ->
                                                        HistoryItemContent(items,data,filter,selectAll,this,index)
                                                }
                                        } else {
                                                // This list is read once per composition; the
                                                // emptiness check and the rows use this snapshot.
                                                val searchSessions = data.filteredHistorySession

                                                // An empty search result renders a single
                                                // NoSearchResults card instead of an empty list.
                                                if (searchSessions.isNotEmpty()) {
                                                        // No key is supplied, so the rows are identified by
                                                        // position. Each row gets its session's measurements
                                                        // from the HistorySession pair, the selection-mode
                                                        // flag, and a null measure unit when settingsState
                                                        // is null; HistoryListItem turns a null unit into
                                                        // MPH.
                                                        items(searchSessions) { historySession ->
                                                                HistoryListItem(
                                                                        historySession.session,
                                                                        historySession.measurement,
                                                                        data.historyPlayers,
                                                                        selectAll.value,
                                                                        data.settingsState?.measureUnit,
                                                                        data.selectedSessionsState,
                                                                        data.activitiesById,
                                                                        data.sportsById,
                                                                        data.actions.getSportActivity,
                                                                        data.actions.addSelectedSession,
                                                                        data.actions.getSessionSelectedState,
                                                                        data.actions.setCurrentSession,
                                                                        data.actions.navigateToFlow
                                                                )
                                                        }
                                                } else {
                                                        item { NoSearchResults() }
                                                }
                                        }
                                } })
                }

                // Uses the same pullRefreshState as the search list's pullRefresh modifier, so it
                // tracks that list's drag. refreshing.value is always false in this branch. scale
                // = true makes the indicator grow and shrink as it is pulled in and out.
                PullRefreshIndicator(
                        refreshing = refreshing.value,
                        state = pullRefreshState,
                        modifier = Modifier.size(45.dp),
                        backgroundColor = Color.White,
                        contentColor =
                                colorResource(
                                        id =
                                                com.dradarel.userprofile.R.color
                                                        .style_guide_red
                                ),
                        scale = true
                )
        } else {
                // Shown instead of the list and the search bar for as long as refreshing.value is
                // true.
                Box(
                        modifier =
                                Modifier.background(MaterialTheme.colorScheme.background),
                        contentAlignment = Alignment.TopStart
                ) {
                        CircularProgressIndicator(
                                modifier = Modifier.align(Alignment.Center).size(25.dp),
                                color =
                                        colorResource(
                                                id =
                                                        com.dradarel.userprofile.R.color
                                                                .style_guide_red
                                        )
                        )
                }
        }
}

// One paged history row: the session at index, drawn in the given item scope.
@Composable
fun HistoryItemContent(
        items: LazyPagingItems<Session>,
        data: HistoryListPagerData,
        filter: String,
        selectAll: MutableState<Boolean>,
        itemScope: LazyItemScope,
        index: Int
) {
        // Calls HistoryListPagerItem with itemScope as the receiver, so that call resolves against
        // the LazyItemScope of the enclosing items block.
        with(itemScope) {
                HistoryListPagerItem(items, data, filter, selectAll, index)
        }
}



/**
 * Button for the empty-history state that always goes to the home tab. Its icon comes from a
 * lambda stored once in ComposableSingletonsHistoryComposables, so the same content instance is
 * reused on every recomposition.
 */
@Composable
internal fun homeEmptyHistoryNavIcon(
    onNavigate: (NavigationFlow) -> Unit
) {
    IconButton(
        onClick = { onNavigate(HomeNavigationFlow.HomeTab) },
        content = ComposableSingletonsHistoryComposables.homeTabIconContent
    )
}

/**
 * Adapter that reorders its arguments to fit moveToNewSession, which takes navigateToFlow before
 * clearCurrentSession. It passes radarConnected explicitly instead of relying on that function's
 * default of false.
 */
internal fun homeEmptyHistoryMoveSession(
    isEmulator: Boolean,
    startSession: () -> Unit,
    clearCurrentSession: () -> Unit,
    navigateToFlow: (NavigationFlow) -> Unit,
    radarConnected: Boolean
) {
    moveToNewSession(
        isEmulator,
        startSession,
        navigateToFlow,
        clearCurrentSession,
        radarConnected
    )
}


/**
 * Full-width material Button with a style_guide_red background and 16.dp padding. Its label is
 * bold 17sp white Montserrat text.
 */
@Composable
fun RedButton(buttonText: String, onClick: () -> Unit) {
    androidx.compose.material.Button(
        onClick = onClick,
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth(),
        colors = androidx.compose.material.ButtonDefaults.buttonColors(
            backgroundColor = colorResource(
                com.dradarel.userprofile.R.color.style_guide_red
            )
        )
    ) {
        Text(
            text = buttonText,
            style = TextStyle(
                color = colorResource(
                    com.dradarel.userprofile.R.color.white
                ),
                fontWeight = FontWeight.Bold,
                fontSize = 17.sp,
                fontFamily = BrandedFonts.montserratFamily,
            )
        )
    }
}

// On an emulator the current session is kept and the new-session screen opens directly.
fun moveToNewSession(
    emulator: Boolean,
    startSession: () -> Unit,
    navigateToFlow: (NavigationFlow) -> Unit,
    clearCurrentSession: () -> Unit,
    radarConnected: Boolean = false
) {
    if (emulator) {
        navigateToFlow(HomeNavigationFlow.NewSession(null))
    } else {
        // On a device the order is fixed: clear the current session, start a new one, then
        // navigate. The destination depends on radarConnected. Its default is false, so a caller
        // that leaves it out is sent to EnableBluetooth.
        clearCurrentSession()
        startSession.invoke()
        if (radarConnected) {
            navigateToFlow(HomeNavigationFlow.NewSession(null))
        } else {
            navigateToFlow(HomeNavigationFlow.EnableBluetooth)
        }
    }
}

/**
 * Card that calls signOut first and only then navigates to SignInFlow. Its label comes from the
 * shared singleton lambda in ComposableSingletonsHistoryComposables.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun LogoutToSync(
    signOut: () -> Unit,
    navigateToFlow: (NavigationFlow) -> Unit
) {
    Row(
        modifier = Modifier.padding(
            horizontal = 8.dp,
            vertical = 8.dp
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Card(
            onClick = {
                signOut()
                navigateToFlow(HomeNavigationFlow.SignInFlow)
            },
            modifier = Modifier.fillMaxWidth(),
            backgroundColor = MaterialTheme.colorScheme.secondaryContainer,
            border = BorderStroke(1.dp, MaterialTheme.colorScheme.secondary),
            elevation = 8.dp,
            content = ComposableSingletonsHistoryComposables.logoutToSyncCardContent
        )
    }
}

/**
 * Header card that selects or clears everything in displayData. The card tap and the inner
 * checkbox both send the sessions mapped from displayData together with !isChecked. For example,
 * with isChecked true the label reads unselect_all and a tap sends false. The checkbox and label
 * appear only when selectionMode is true.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SelectAllHeader(
    displayData: List<HistorySession>,
    selectionMode: Boolean,
    isChecked: Boolean,
    toggleAllSelectedSessions: (List<Session>, Boolean) -> Unit
) {
    // Mapped once per composition. Both the card's click lambda and the checkbox callback capture
    // this same list.
    val sessions = displayData.map { it.session }
    val label =
        if (isChecked) {
            stringResource(id = com.dradarel.userprofile.R.string.unselect_all)
        } else {
            stringResource(id = com.dradarel.userprofile.R.string.select_all)
        }
    Card(
        onClick = { toggleAllSelectedSessions.invoke(sessions, !isChecked) },
        backgroundColor = MaterialTheme.colorScheme.background,
        elevation = 8.dp,
        content = {
            selectAllHeaderContent(selectionMode, isChecked, toggleAllSelectedSessions, sessions, label)
        }
    )
}



/**
 * Renders the select-all row content. The caller owns the checked value and the sessions list;
 * this composable only draws them and forwards changes.
 */
@Composable
fun selectAllHeaderContent(
    showCheckbox: Boolean,
    checked: Boolean,
    onCheckedChange: (sessions: List<Session>, newValue: Boolean) -> Unit,
    sessions: List<Session>,
    headerString: String) {

    Row(
        modifier = Modifier.background(MaterialTheme.colorScheme.background),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically

    ) {
        if (showCheckbox) {
            // The box holds no state of its own: it shows the checked value passed in, and a tap
            // only hands the whole sessions list and the requested value to the caller, which must
            // update checked for the box to change.
            Checkbox(
                checked = checked,
                onCheckedChange = { newValue ->
                    onCheckedChange(sessions, newValue)
                },
                modifier = Modifier
                    .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 0.dp),
                colors = CheckboxDefaults.colors(
                    checkedColor = MaterialTheme.colorScheme.secondary,
                    uncheckedColor = MaterialTheme.colorScheme.primary,
                    checkmarkColor = Color.White
                )
            )
            // The label also sits inside the showCheckbox branch, so when showCheckbox is false
            // the row draws nothing but its background.
            Text(
                text = AnnotatedString(headerString),
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentWidth(Alignment.Start)
                    .padding(start = 8.dp, top = 16.dp, end = 8.dp, bottom = 16.dp),
                style = TextStyle(
                    color = MaterialTheme.colorScheme.primary,
                    fontWeight = FontWeight.Bold,
                    fontFamily = BrandedFonts.montserratFamily
                )
            )
        }
    }
}

/**
 * Stat cell made of a small 12sp label in onPrimary above a 34sp value. redText switches the value
 * to the secondary colour, and boldText switches its weight from Normal to Bold.
 */
@Composable
fun HistoryViewItem(label: String, data: String, redText: Boolean, boldText: Boolean) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally

    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = AnnotatedString(label),
                modifier = Modifier
                    .wrapContentWidth(Alignment.CenterHorizontally),
                style = TextStyle(
                    color = MaterialTheme.colorScheme.onPrimary,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = BrandedFonts.montserratFamily
                )
            )
        }
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = AnnotatedString(data),
                style = TextStyle(
                    color = if (redText) {
                        MaterialTheme.colorScheme.secondary
                    } else {
                        MaterialTheme.colorScheme.primary
                    },
                    fontSize = 34.sp,
                    fontWeight = if (boldText == true) {
                        FontWeight.Bold
                    } else {
                        FontWeight.Normal
                    },
                    fontFamily = BrandedFonts.montserratFamily
                )
            )
        }
    }
}



/**
 * Composable used to allow the user to select a session.
 */
@Composable
fun CheckBox(
    session: Session,
    isChecked: MutableState<Boolean>,
    addSelectedSession: (Session, Boolean) -> Unit,
) {

    // Unlike selectAllHeaderContent, this box flips the shared isChecked state itself and then
    // reports the new value, so it redraws even if the caller does nothing. HistoryListItem passes
    // the same state object that its card tap toggles.
    Checkbox(
        checked = isChecked.value,
        onCheckedChange = {
            isChecked.value = it
            addSelectedSession(session, it)
        },
        modifier = Modifier.padding(0.dp),
        colors = CheckboxDefaults.colors(
            checkedColor = MaterialTheme.colorScheme.secondary,
            uncheckedColor = MaterialTheme.colorScheme.primary,
            checkmarkColor = Color.White
        )
    )
}

/**
 * Defines the title row ui representation
 */
@Composable
fun HistoryTitleRow(title: String) {
    // Single-row title. The text is start-aligned, with no top padding and 16.dp below.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Falls back to a generic session name when the title is empty
        val titleText = if (title.isEmpty()) {
            stringResource(R.string.pocket_radar_session)
        } else {
            title
        }
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentWidth(Alignment.Start, false)
                .padding(
                    start = 8.dp,
                    top = 0.dp,
                    end = 16.dp,
                    bottom = 16.dp
                ),
            text = AnnotatedString(titleText),
            style = TextStyle(
                color = MaterialTheme.colorScheme.primary,
                fontSize = 20.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = BrandedFonts.montserratFamily
            )
        )
    }
}



/**
 * First row of a card. It shows the session date, then the pitch-chart and video icons when the
 * measurement checks found them.
 */
@Composable
fun HistoryDateRow(
    createdAt: String?,
    startDate: String?,
    containsVideo: Boolean,
    containsPitchChart: Boolean,
) {
    Row(
        modifier = Modifier.fillMaxWidth().wrapContentWidth(Alignment.Start)
            .padding(start = 8.dp, top = 16.dp, end = 16.dp, bottom = 0.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // Prefers startDate and uses createdAt only when startDate is null;
        // DateUtils.emptyDateLeadingOmitted formats whichever value is picked, including a null
        // one.
        Text(
            text = AnnotatedString(DateUtils.emptyDateLeadingOmitted(startDate ?: createdAt)),
            style = TextStyle(
                color = MaterialTheme.colorScheme.primary,
                fontWeight = FontWeight.Normal,
                fontFamily = BrandedFonts.montserratFamily
            )
        )
        // Takes up all leftover width, which pushes the icons to the end of the row. The
        // pitch-chart icon comes before the video icon.
        Spacer(Modifier.weight(1f))
        if (containsPitchChart) {
            Icon(
                painterResource(com.dradarel.userprofile.R.drawable.ic_pitch_chart_button),
                contentDescription = stringResource(com.dradarel.userprofile.R.string.pitch_chart),
                modifier = Modifier.padding(end = 16.dp),
                tint = MaterialTheme.colorScheme.primary
            )
        }
        if (containsVideo) {
            Icon(
                painterResource(com.dradarel.userprofile.R.drawable.ic_play_circle),
                contentDescription = stringResource(com.dradarel.userprofile.R.string.deleted_videos),
                tint = MaterialTheme.colorScheme.primary
            )
        }
    }
}

/**
 * One row per sport entry in the map returned by getSportActivity. Each row shows the entry key
 * and its activities, for example "Baseball: Pitching, Hitting". Entries with an empty set are
 * skipped.
 */
@Composable
fun HistoryUserRow(
    session: Session,
    measurement: List<Measurement>,
    activitiesById: Map<String, SportActivity>,
    sportsById: Map<String, Sport>,
    getSportActivity: (
        activitiesById: Map<String, SportActivity>,
        measurements: List<Measurement>,
        sportsById: Map<String, Sport>
    ) -> Map<String, Set<String>>?,
) {
    // The remember only supplies the first value. The assignment below overwrites it on every
    // composition, so the rows always match the current measurements and lookup maps.
    var sportActivities by remember {
        mutableStateOf(
            getSportActivity(activitiesById, measurement, sportsById)
        )
    }
    // Refresh the remembered activities on every recomposition.
    sportActivities = getSportActivity(activitiesById, measurement, sportsById)

    // A null map from getSportActivity draws no rows at all.
    sportActivities?.forEach {
        if (it.value.isNotEmpty()) {
            val activityText = activitiesString(it.value)
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Icon(
                    painter = painterResource(com.dradarel.home.R.drawable.ic_activity_tiles),
                    contentDescription = stringResource(com.dradarel.home.R.string.sport_name),
                    modifier = Modifier.padding(start = 8.dp, top = 8.dp, end = 0.dp, bottom = 0.dp).width(20.dp),
                    tint = colorResource(com.dradarel.home.R.color.style_guide_red)
                )
                Text(
                    text = "${it.key}: $activityText",
                    modifier = Modifier.fillMaxWidth().wrapContentWidth(Alignment.Start).padding(start = 8.dp, top = 8.dp, end = 16.dp, bottom = 0.dp),
                    style = TextStyle(
                        color = MaterialTheme.colorScheme.primary,
                        fontWeight = FontWeight.Normal,
                        fontFamily = BrandedFonts.montserratFamily
                    )
                )
            }
        }
    }
}



// History Data composable
@Composable
fun HistoryData(
    session: Session,
    measurement: List<Measurement>,
    measurementUnits: String,
    historyPlayers: List<Player>,
    activitiesById: Map<String, SportActivity>,
    sportsById: Map<String, Sport>,
    getSportActivity: (Map<String, SportActivity>, List<Measurement>, Map<String, Sport>) -> Map<String, Set<String>>?,
) {

    // Both icon checks run on every composition of the card. The video check calls File.exists for
    // each live measurement that has a video path.
    Column {
        // Date row
        HistoryDateRow(session.createdAt, session.startDate,checkIfVideoRendered(measurement), checkIfPitchCharting(measurement))
        // Title row
        HistoryTitleRow( session.title)
        // Stats & recording info row
        HistoryMeasurementsRow(session,measurement,measurementUnits,historyPlayers = historyPlayers )
        // User row
        HistoryUserRow(session,measurement, activitiesById, sportsById, getSportActivity)

        //padding under the row
        Spacer(modifier = Modifier.padding(bottom = 16.dp))
    }
}

/**
 * Single session card used by the search results. Its checked state is rebuilt on each
 * composition, and a tap either toggles selection or opens the session's speed list, depending on
 * selectionMode.
 */
@Composable
fun HistoryListItem(
    session: Session,
    measurement: List<Measurement>,
    historyPlayers: List<Player>,
    selectionMode: Boolean,
    measurementUnits: String?,
    selectedSessionsState : List<Session>,
    activitiesById: Map<String, SportActivity>,
    sportsById: Map<String, Sport>,
    getSportActivity: (Map<String, SportActivity>, List<Measurement>, Map<String, Sport>) -> Map<String, Set<String>>?,
    addSelectedSession: (Session, Boolean) -> Unit,
    getSessionSelectedState: (Session) -> MutableState<Boolean>,
    setCurrentSession: (Session) -> Unit,
    navigateToFlow: (NavigationFlow) -> Unit
) {

    // The checked value is derived, not kept. On every composition, the state returned by
    // getSessionSelectedState is overwritten with whether selectedSessionsState contains this
    // session, using Session equality. A select-all change to that list therefore shows up here. A
    // local toggle lasts only if addSelectedSession also updates the list before the next
    // recomposition.
    var sessionSelected = false
    val sessionSelectedState = getSessionSelectedState(session)

    sessionSelected = selectedSessionsState.contains(session)
    sessionSelectedState.value = sessionSelected

    val analyticsContext = LocalAnalyticsContext.current

    // In selection mode, a tap flips the shared state and reports the new value. Outside selection
    // mode, the tap logs an analytics event, sets the current session, and only then navigates to
    // HistorySpeedList for the session.
    Card(
        onClick = {
            if (selectionMode) {
                sessionSelectedState.value = !sessionSelectedState.value
                addSelectedSession(session, sessionSelectedState.value)
            } else {
                // PlayerProfile uses player_profile_session_tapped, everything else uses sessions
                val eventName = if (analyticsContext.screenName == "PlayerProfile") {
                    "player_profile_session_tapped"
                } else {
                    "sessions"
                }
                // The event carries the session id and the screen name from LocalAnalyticsContext.
                // That screen name also picked eventName above.
                AnalyticsUtils.captureEventWithProperties(
                    eventName,
                    mapOf("session_id" to session.sessionId),
                    analyticsContext.screenName
                )
                setCurrentSession(session)
                navigateToFlow(HomeNavigationFlow.HistorySpeedList(session))
            }
        },
        modifier = Modifier.padding(vertical = 8.dp),
        backgroundColor = MaterialTheme.colorScheme.primaryContainer,
        elevation = 8.dp


    ) {
        Row(modifier = Modifier.fillMaxWidth().padding(8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            if(selectionMode){
                // Selection check box
                CheckBox(session = session, sessionSelectedState, addSelectedSession)
            }

            // A null unit falls back to the literal "MPH".
            HistoryData(
                session = session,
                measurement = measurement,
                measurementUnits = measurementUnits ?: "MPH",
                historyPlayers= historyPlayers,
                activitiesById = activitiesById,
                sportsById = sportsById ,
                getSportActivity= getSportActivity
                )

        }

    }
}



/**
 * Centred no-results placeholder filling its parent: an image, a 20sp title and a 17sp hint. The
 * hint is limited to 75% of the width and centre-aligned so it wraps evenly.
 */
@Composable
fun EmptyHistorySearch () {
    Column(modifier = Modifier
        .fillMaxHeight()
        .fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally){
        Image(painter = painterResource(R.drawable.ic_no_results),
            contentDescription = "")
        Text(text = stringResource(R.string.sorry_no_results_found),
            modifier = Modifier.padding(bottom = 10.dp),
            color = MaterialTheme.colorScheme.primary,
            fontSize = 20.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = BrandedFonts.montserratFamily)

        Text(text = stringResource(R.string.try_searching),
            modifier = Modifier.fillMaxWidth(.75f),
            color = MaterialTheme.colorScheme.primary,
            fontSize = 17.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = BrandedFonts.montserratFamily,
            textAlign = TextAlign.Center)

    }
}

/**
 * Joins the activities with a comma and a space. For {"A", "B"} the loop builds "A, B, ", and
 * dropLast(2) removes the trailing separator, giving "A, B". An empty set gives "", since dropLast
 * on an empty string returns it unchanged. The order follows the set's iteration order.
 */
internal fun activitiesString(activities: Set<String>): String{
    var result = ""
    for (activity in activities){
        result += "$activity, "
    }
    return result.dropLast(2)
}

/**
 * Has no effect without a signed-in user; otherwise it hands that user to syncAll and returns
 * without waiting on anything.
 */
fun pullToRefreshSync(user: User?, syncAll: (User) -> Unit) {
    
    if (user != null) {
        syncAll(user)
    }
}

/**
 * Joins first and last name with a single space, in that order.
 */
internal fun getName(player: Player): String{
    return "${player.firstName} ${player.lastName}"
}

/**
 * Returns "" for an empty list and the item itself for one element; otherwise the items are
 * separated by ", ".
 */
internal fun joinString(array: List<String>): String{
    return array.joinToString(", ")
}

/**
 * Marked as composable only because it reads a string resource. It reports true when speed differs
 * from the localized empty_speed text, so a placeholder string yields false.
 */
@Composable
internal fun checkForFloat(speed: String): Boolean{
    return speed != stringResource(R.string.empty_speed)
}

//verifies if there is a video to play
internal fun checkIfVideoRendered(measurementList: List<Measurement>): Boolean{
    // Ignores measurements that are pending deletion or have a non-empty deletedAt. Of the rest,
    // it is true if at least one has a videoPath whose file exists on disk; a null path or a
    // missing file counts as no video.
    return measurementList
        .filter {!it.deletePending}
        .filter{it.deletedAt.isNullOrEmpty()}
        .any { measurement ->  measurement.videoPath?.let { File(it).exists() } == true }
}

//verifies if there is a pitch chart to display
internal fun checkIfPitchCharting(measurementList: List<Measurement>): Boolean{
    // Applies the same two deletion filters as the video check, then looks only for a non-null
    // pitchChart.
    return measurementList
        .filter {!it.deletePending}
        .filter{it.deletedAt.isNullOrEmpty()}
        .any { it.pitchChart != null }
}

/**
 * Maps a battery icon resource id to a status text. It returns the not_connected string when the
 * id equals ic_warning, and an empty string for any other id.
 */
@Composable
fun radarConnected(batteryIcon: Int): String{
    return if (batteryIcon == R.drawable.ic_warning)
        stringResource(R.string.not_connected)
    else ""
}

/**
 * Holds composable lambdas as vals, so each one is created once and the same instance is passed as
 * content on every recomposition. homeEmptyHistoryNavIcon and LogoutToSync read from here.
 */
object ComposableSingletonsHistoryComposables {
  /**
   * Content of the empty-history back button: the home icon.
   */
  internal val homeTabIconContent: @Composable () -> Unit = {
    Icon(
      painter = painterResource(R.drawable.ic_home),
      contentDescription = null,
      tint = MaterialTheme.colorScheme.primary
    )
  }

  /**
   * Content of the log-out-to-sync card: its label, in the secondary colour.
   */
  internal val logoutToSyncCardContent: @Composable () -> Unit = {
    Text(
      text = stringResource(R.string.log_out),
      modifier = Modifier.padding(16.dp),
      style = OurTextStyle(fontWeight = FontWeight.SemiBold, color = MaterialTheme.colorScheme.secondary, fontSize = 15)
    )
  }
}

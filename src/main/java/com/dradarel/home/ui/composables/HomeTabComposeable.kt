/*
 * Renders the home tab as a pull-to-refresh list: a greeting and action buttons at the top, then
 * the user's session history, or an empty-history layout when there are no sessions.
 * HistoryListHome owns a remembered refreshing flag. A pull launches a coroutine that sets the
 * flag, runs pullToRefreshSync with the user and the syncAll action, and then clears the flag.
 * While the flag is set, a centred spinner replaces the whole list. HomeButtons chooses a tablet
 * or phone layout from the screen width, and the phone explore cards route to a connect flow or
 * its intro depending on prPlusAccess. Navigation and session callbacks come down from
 * HistoryListItemData and its actions.
 */
@file:OptIn(ExperimentalMaterialApi::class)

package com.dradarel.home.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dradarel.data.PostHogFeatureFlags
import com.dradarel.data.HistorySession
import com.dradarel.data.SettingsEntity
import com.dradarel.data.network.UserProfile
import com.dradarel.navigation.HomeNavigationFlow
import com.dradarel.navigation.NavigationFlow
import com.dradarel.ui.BrandedFonts
import com.dradarel.ui.OurAppTheme
import com.dradarel.ui.OurTextStyle
import com.dradarel.ui.TopNavigationBar
import com.dradarel.ui.FullWidthRow
import com.dradarel.userprofile.R
import com.dradarel.utils.AnalyticsUtils
import com.dradarel.utils.FeatureFlagUtils
import com.dradarel.utils.ValidationUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Top-level home composable. The refreshing flag lives here and drives two things:
 * pullRefreshState, and the choice between the spinner and the list. HomeButtonLayout is composed
 * only while refreshing is false, so the refreshing value it receives is false whenever it is on
 * screen.
 */
@Composable
fun HistoryListHome(listState: LazyListState, data: HistoryListItemData) {
    val scope = rememberCoroutineScope()
    // Remembered across recompositions. Only the setter lambda handed to refresh writes it, first
    // to true and then to false.
    var refreshing by remember { mutableStateOf(false) }
    // Null when settingsState is null. It is passed unchanged to every history row as its
    // measurement unit.
    val measureUnit = data.settingsState?.measureUnit
    // The onRefresh callback starts a coroutine through refresh and lets it flip the local
    // refreshing state through the setter lambda.
    val pullRefreshState = rememberPullRefreshState(refreshing, { refresh(scope, data) { refreshing = it } })


    OurAppTheme {
        if (refreshing) {
            RefreshingLayout()
        } else {
            HomeButtonLayout(data, refreshing, pullRefreshState, measureUnit, listState)
        }
    }
}

/**
 * Runs the sync in the caller's rememberCoroutineScope, so the coroutine is cancelled if the home
 * list leaves composition. The flag is set before the sync starts, so the spinner appears at once.
 * It is cleared only after pullToRefreshSync returns. The returned Job is ignored by the only
 * caller shown.
 */
private fun refresh(scope: CoroutineScope, data: HistoryListItemData, setRefreshing: (Boolean) -> Unit): Job {
    return scope.launch {
        setRefreshing(true)
        Timber.tag("CameraX").d( "refreshing")
        // Hands the current user and the syncAll action to pullToRefreshSync and suspends until it
        // finishes.
        pullToRefreshSync(data.user, data.actions.syncAll)
        setRefreshing(false)
    }
}

/**
 * Full-height box on the theme background, with a 25 dp red spinner. It stands in for the list
 * during a refresh, so the list cannot be pulled again until the sync ends.
 */
@Composable
fun RefreshingLayout() {
    Box(
            modifier = Modifier
                    .fillMaxHeight()
                    .background(MaterialTheme.colorScheme.background),
            contentAlignment = Alignment.TopStart
    ) {
        // align(Alignment.Center) overrides the box's TopStart content alignment for this child
        // only.
        CircularProgressIndicator(
                modifier = Modifier
                        .align(Alignment.Center)
                        .size(25.dp),
                color = colorResource(R.color.style_guide_red)
        )
    }
}

/**
 * Scaffold with a top bar that shows the battery or connection icon, wrapping a LazyColumn. The
 * column holds a header of buttons, a spacer, the history rows and, when there are no sessions,
 * the empty layout. The PullRefreshIndicator is drawn over the list in the same Box.
 */
@Composable
fun HomeButtonLayout(data: HistoryListItemData, refreshing: Boolean, state: PullRefreshState, measurementUnits: String?, listState: LazyListState) {
    Scaffold(
            modifier = Modifier
                    .fillMaxSize(),
            topBar = {
                TopNavigationBar(
                        titleIcon = data.batteryIcon,
                        titleText = radarConnected(data.batteryIcon),
                        titleTextSize = 13,
                        titleIconOnClick = {
                            if (data.batteryIcon == R.drawable.ic_warning) {
                                // The icon tap acts only when the icon is the warning drawable. It
                                // first marks the session as not started, then opens the
                                // EnableBluetooth flow. For any other icon the tap does nothing.
                                data.actions.setSessionStarted(false)
                                data.actions.navigateToFlow(HomeNavigationFlow.EnableBluetooth)
                            }
                        })
            }
    ) { contentPadding ->
        Box(
                modifier = Modifier
                        .fillMaxSize(),
                contentAlignment = Alignment.TopStart
        ) {
            // pullRefresh feeds drag gestures at the top of the list into state. The Scaffold's
            // contentPadding keeps the first item below the top bar.
            LazyColumn(
                    modifier = Modifier
                            .fillMaxSize()
                            .pullRefresh(state)
                            .background(MaterialTheme.colorScheme.background)
                            .padding(horizontal = 16.dp),
                    state = listState,
                    contentPadding = contentPadding
            ) {

                // Header item holding the greeting, the token-expired prompt and the action
                // buttons. Its arguments are passed positionally in the order HomeButtons declares
                // them.
                item {
                    HomeButtons(
                            data.emulator,
                            data.refreshState,
                            data.userState,
                            data.startSession,
                            data.signOut,
                            data.setTokenExpired,
                            data.prPlusAccess,
                            data.actions.navigateToFlow,
                            data.actions.clearCurrentSession,
                            data.radarConnected,
                            data.exploreScrollState,
                            data.settingsState
                    )
                }
                item {
                    Spacer(modifier = Modifier.height(16.dp))
                }
                // A null listLimit shows every session. For example, 10 sessions with a limit of 3
                // show the first 3 rows. A limit larger than the list shows all of them, because
                // take stops at the list size.
                val items = data.displayState.take(data.listLimit ?: data.displayState.size)
                // Rows are keyed only by position. Each row reads items[index] from the truncated
                // list, so the index is always within its bounds.
                items(items.size) { index ->
                    homeHistoryItem(items, index, data, measurementUnits)
                }

                // Tests the full displayState, not the truncated items. With a listLimit of 0 and
                // 5 sessions, neither rows nor the empty layout are shown.
                if (data.displayState.isEmpty()) {
                    item {
                        HomeEmptyHistoryLayout(
                                data.emulator,
                                data.startSession,
                                data.actions.navigateToFlow,
                                data.actions.clearCurrentSession,
                                radarConnected = data.radarConnected
                        )
                    }
                }
            }

            // Positional arguments are: refreshing, state, modifier, a white background, a red
            // content colour, and scale set to true, so the indicator grows as it is pulled into
            // view.
            PullRefreshIndicator(
                    refreshing,
                    state,
                    Modifier
                            .align(Alignment.TopCenter)
                            .size(45.dp),
                    Color.White,
                    colorResource(R.color.style_guide_red),
                    true
            )
        }
    }
}

/**
 * Builds the header column: an optional re-login prompt, the welcome row with an optional badge
 * card, and then the tablet or phone button set.
 */
@Composable
fun HomeButtons(
    emulator: Boolean,
    refreshTokenExpired: Boolean?,
    userProfile: UserProfile?,
    startSession: () -> Unit,
    signOut: () -> Unit,
    setTokenExpired: () -> Unit,
    prPlusAccess: Boolean,
    navigateToFlow: (NavigationFlow) -> Unit,
    clearCurrentSession: () -> Unit,
    radarConnected: Boolean = false,
    exploreScrollState: ScrollState = ScrollState(0),
    settingsState: SettingsEntity?
) {
    val configuration = LocalConfiguration.current
    // Uses 600 dp of screen width as the tablet threshold. A 411 dp wide phone gets
    // PhoneHomeButtons, and an 800 dp wide tablet gets TabletHomeButtons.
    val isTablet = configuration.screenWidthDp >= 600
    OurAppTheme {
        Column( // List of items stacked vertically
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Only an explicit true shows LogoutToSync. Null and false both hide it.
            if (refreshTokenExpired == true) {
                LogoutToSync(signOut, navigateToFlow)
            }


            Row( // List of items stacked horizontally
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null profile or first name yields "Welcome " with a trailing space, not a
                // fallback name.
                val welcomeString = "Welcome ${userProfile?.firstName ?: ""}"
                Text(
                    text = welcomeString,
                    style = TextStyle(
                        color = MaterialTheme.colorScheme.primary,
                        fontSize = 25.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = BrandedFonts.montserratFamily
                    )
                )
                // The badge card is composed only when settings have loaded and
                // ValidationUtils.checkForSubscribeOrPlusFlag accepts them.
                if (settingsState != null) {
                    if (ValidationUtils.checkForSubscribeOrPlusFlag(settingsState)) {
                        // Uses the Material 3 Card by full name, because the plain Card import
                        // here refers to the Material 2 Card used elsewhere in this code.
                        // RoundedCornerShape(50) gives a pill shape.
                        androidx.compose.material3.Card(modifier = Modifier.padding(horizontal = 8.dp),
                                shape = RoundedCornerShape(50),
                                colors = CardDefaults.cardColors(MaterialTheme.colorScheme.surfaceContainer)) {
                        }
                    }
                }
            }


            // The tablet branch receives neither prPlusAccess nor exploreScrollState. It shows
            // only the start-session card and no explore row.
            if (isTablet) {
                TabletHomeButtons(emulator, startSession, setTokenExpired, navigateToFlow, clearCurrentSession, radarConnected)
            }else {
                PhoneHomeButtons(emulator, startSession, prPlusAccess, navigateToFlow, clearCurrentSession, radarConnected, exploreScrollState)
            }
        }
    }
}

/**
 * Phone layout with three rows: a full-width start-session card, an Explore heading, and a
 * horizontally scrolling row of explore cards.
 */
@Composable
fun PhoneHomeButtons(
    emulator: Boolean,
    startSession: () -> Unit,
    prPlusAccess: Boolean,
    navigateToFlow: (NavigationFlow) -> Unit,
    clearCurrentSession: () -> Unit,
    radarConnected: Boolean = false,
    exploreScrollState: ScrollState = ScrollState(0)
) {
    Column( // List of items stacked vertically
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
    ) {
        Row( // List of items stacked horizontally
                modifier = Modifier.padding(vertical = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
        ) {
            // Records the analytics event before starting the session, so the event is sent even
            // if moveToNewSession navigates away. moveToNewSession receives emulator and
            // radarConnected together with the callbacks.
            Card(
                    onClick = {
                        AnalyticsUtils.captureEventWithProperties("new_session_button_tapped", screenName = "Home", propertyMap = mapOf("section" to "home", "source" to "home"))
                        moveToNewSession(emulator, startSession, navigateToFlow, clearCurrentSession, radarConnected)
                    },
                    modifier = Modifier.fillMaxWidth(),
                    backgroundColor = MaterialTheme.colorScheme.primaryContainer,
                    elevation = 8.dp
            ) {
                Text(text = stringResource(id = R.string.start_session), modifier = Modifier.padding(16.dp))
            }
        }
        Row( // List of items stacked horizontally
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
        ) {
            Text(text = stringResource(id = R.string.explore),
                    modifier = Modifier.padding(top = 32.dp, bottom = 12.dp),
                    style = OurTextStyle(fontWeight = FontWeight.SemiBold, fontSize = 17),
                    textAlign = TextAlign.Start)
        }
        // Scroll position lives in exploreScrollState, which HomeButtonLayout takes from data, so
        // the position is held by the state's owner rather than by this row.
        Row( // List of items stacked horizontally
            modifier = Modifier
                .horizontalScroll(exploreScrollState)
                .padding(top = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            //show when feature flag for training programs explorer card is enabled
            if (FeatureFlagUtils.postHogFeatureFlagEnabled(PostHogFeatureFlags().trainingSeriesCard)) {
                // Shown only when the PostHog training-series flag is on. Its pillText of free
                // replaces the default plus pill. Here navigation happens before the analytics
                // event, the reverse of the other cards.
                ExploreButtons(onClick = {
                    navigateToFlow(HomeNavigationFlow.ExploreTrainingPrograms)
                    AnalyticsUtils.captureEventWithProperties("get_free_training_programs_tapped", screenName = "Home")
                }, iconId = R.drawable.ic_baseball, textId = R.string.exclusive_free_training, pillText = R.string.free)
            }
            // Delegates the choice of destination to getExploreNavi after recording the tap.
            ExploreButtons(onClick = {
                AnalyticsUtils.captureEventWithProperties("connect_to_gamechanger_button_tapped", screenName = "Home", propertyMap = mapOf("section" to "home", "source" to "home"))
                getExploreNavi(navigateToFlow, prPlusAccess)
            }, iconId = R.drawable.game_changer, textId = R.string.connect_to_game_changer)
            // Same access check as getExploreNavi, done inline: users with plus access open the
            // pitch chart, and everyone else goes to ConnectIntro.
            ExploreButtons(onClick = {
                AnalyticsUtils.captureEventWithProperties("get_advanced_pitching_stats_button_tapped", screenName = "Home", propertyMap = mapOf("section" to "home", "source" to "home"))
                if (prPlusAccess) navigateToFlow(HomeNavigationFlow.ExplorePitchChart)
                else navigateToFlow(HomeNavigationFlow.ConnectIntro)
            }, iconId = R.drawable.ic_add_square, textId = R.string.get_advanced_pitching_stats)
            // The icon is passed positionally here. The text still uses a named argument.
            ExploreButtons({
                AnalyticsUtils.captureEventWithProperties("capture_slow_motion_video_button_tapped", screenName = "Home", propertyMap = mapOf("section" to "home", "source" to "home"))
                // Users with plus access open slow-motion capture, and everyone else goes to the
                // same ConnectIntro flow.
                if (prPlusAccess) navigateToFlow(HomeNavigationFlow.ExploreSlowMotion)
                else navigateToFlow(HomeNavigationFlow.ConnectIntro)
            }, R.drawable.ic_slow_motion, textId = R.string.capture_slow_motion)
        }
    }
}

/**
 * Chooses the GameChanger destination. A true prPlus opens Connect, and false opens ConnectIntro.
 */
fun getExploreNavi(
    navigateToFlow: (NavigationFlow) -> Unit,
    prPlus: Boolean
) {
    if(prPlus) { navigateToFlow(HomeNavigationFlow.Connect)}
    else { navigateToFlow(HomeNavigationFlow.ConnectIntro) }
}

/**
 * Fixed 200 by 96 dp card. The top row holds the icon and a pill label, and the bottom line holds
 * the button text. pillText defaults to the plus string, so callers override it only for other
 * badges, such as free.
 */
@Composable
fun ExploreButtons(onClick: () -> Unit, iconId: Int, textId :Int, pillText: Int = R.string.plus) {
    Card(
            onClick = onClick,
            modifier = Modifier
                    .padding(start = 8.dp, end = 8.dp)
                    .width(200.dp)
                    .height(96.dp),
            backgroundColor = MaterialTheme.colorScheme.primaryContainer,
            elevation = 8.dp
    ) {
        Column(modifier = Modifier.padding(start = 16.dp), verticalArrangement = Arrangement.SpaceBetween, horizontalAlignment = Alignment.Start) {

            // The row is given the same onClick as the card, so a tap on the icon row triggers the
            // same handler as a tap elsewhere on the card.
            FullWidthRow(arrangement = Arrangement.SpaceBetween, onClick = { onClick() }, enabled = true) {
                // The label string doubles as the icon's content description.
                Image(
                    painter = painterResource(iconId),
                    contentDescription = stringResource(id = textId),
                    modifier = Modifier
                        .padding(start = 0.dp, top = 8.dp, end = 16.dp, bottom = 8.dp)
                        .size(24.dp))
                Box(
                    modifier = Modifier
                        .padding(end = 16.dp)
                        .background(
                            MaterialTheme.colorScheme.surfaceContainer,
                            shape = RoundedCornerShape(12.dp))) {
                    Text(
                        text = stringResource(id = pillText),
                            modifier = Modifier.padding(8.dp,4.dp),
                            textAlign = TextAlign.Center,
                            style = OurTextStyle(color = MaterialTheme.colorScheme.secondary, fontSize = 12,
                                fontWeight = FontWeight.SemiBold))

                }
            }

            Text(
                text = stringResource(id = textId),
                modifier = Modifier.padding(top = 0.dp, bottom = 8.dp, start = 0.dp, end = 0.dp),
                style = TextStyle(color = MaterialTheme.colorScheme.primary, fontSize = 15.sp,
                    fontWeight = FontWeight.SemiBold, fontFamily = BrandedFonts.montserratFamily))

        }

    }
}

/**
 * Tablet button row containing only the start-session card. Unlike the phone layout, it has no
 * explore cards.
 */
@Composable
fun TabletHomeButtons(emulator: Boolean, startSession: () -> Unit, setTokenExpired: () -> Unit, navigateToFlow: (NavigationFlow) -> Unit, clearCurrentSession: () -> Unit, radarConnected: Boolean = false) {
    Row( // List of items stacked horizontally
            modifier = Modifier.padding(vertical = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
    ) {

        TabletNewSessionButton(emulator, startSession, navigateToFlow, clearCurrentSession, radarConnected = radarConnected)

    }
}

/**
 * Unlike the phone card, this card is not full width and records no analytics event before calling
 * moveToNewSession.
 */
@Composable
fun TabletNewSessionButton(emulator: Boolean, startSession: () -> Unit, navigateToFlow: (NavigationFlow) -> Unit, clearCurrentSession: () -> Unit, radarConnected: Boolean = false) {
    Card(
            onClick = { moveToNewSession(emulator, startSession, navigateToFlow, clearCurrentSession, radarConnected) },
            backgroundColor = MaterialTheme.colorScheme.primaryContainer,
            elevation = 8.dp
    ) {
        Text(text = stringResource(id = R.string.start_session), modifier = Modifier.padding(16.dp))
    }
}

// One history row of the home list: the session at index with its measurements.
@Composable
fun homeHistoryItem(items: List<HistorySession>, index: Int, data: HistoryListItemData, measurementUnits: String?) {
    val item = items[index]
    // Forwards the row's session and measurement, together with shared lookup maps, the selection
    // state and the action callbacks, so HistoryListItem can render and select the row without
    // reaching into data itself.
    HistoryListItem(
        item.session,
        item.measurement,
        data.historyPlayers,
        data.selectionMode,
        measurementUnits,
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

/*
 * Builds the history screen's pieces: one row per paged session, the "no search results" card, the
 * empty-history card, and a per-session summary of measurements and players. HistoryListPagerItem
 * finds the session at an index, collects that session's measurements from a flow supplied by the
 * actions, and hands the session, measurements, selection state and callbacks to HistoryListItem.
 * HomeEmptyHistoryLayout wraps HomeEmptyHistoryCardContent in the app theme and a full-size card,
 * and that content's button passes its flags on to moveToNewSession. HistoryMeasurementsRow drops
 * measurements pending deletion, numbers the rest in time order, and shows their max, average and
 * count above the names of the players who took them.
 */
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
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dradarel.navigation.HomeNavigationFlow
import com.dradarel.ui.BrandedFonts
import com.dradarel.ui.OurTextStyle
import com.dradarel.ui.FullWidthRow
import java.util.Locale
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import com.dradarel.data.network.Measurement
import com.dradarel.data.network.Player
import com.dradarel.utils.DateUtils
import com.dradarel.utils.ValidationUtils
import com.dradarel.utils.toLocaleFloat
import java.text.DecimalFormat
import kotlin.math.roundToInt

/**
 * Draws the paged history row at index, forwarding the shared pager data and its action callbacks
 * to HistoryListItem; searchString is accepted but not read here.
 */
@Suppress("DuplicatedCode")
@Composable
fun LazyItemScope.HistoryListPagerItem(
    measurements: LazyPagingItems<Session>,
    args: HistoryListPagerData,
    searchString: String,
    selectionLock: MutableState<Boolean>,
    index: Int,
) {
    // Indexing LazyPagingItems returns null while the slot is still a placeholder, and the access
    // can make paging load more, so nothing is drawn until the session arrives.
    val item = measurements[index]
    if (item != null) {

        // The flow is collected with an empty list as its first value, so the row first renders
        // with no measurements and recomposes when the flow emits; collection pauses while the
        // lifecycle is below STARTED.
        val playersInSession = args.actions.getMeasurementsForSession(item.sessionId)
            .collectAsStateWithLifecycle(emptyList()).value
        // selectionMode reads selectionLock.value here, so flipping that shared state recomposes
        // every visible row; measurementUnits is null whenever settingsState is null.
        HistoryListItem(
            session = item,
            measurement = playersInSession,
            historyPlayers = args.historyPlayers,
            selectionMode = selectionLock.value,
            measurementUnits = args.settingsState?.measureUnit,
            selectedSessionsState = args.selectedSessionsState,
            activitiesById = args.activitiesById,
            sportsById = args.sportsById,
            getSportActivity = args.actions.getSportActivity,
            addSelectedSession = args.actions.addSelectedSession,
            getSessionSelectedState = args.actions.getSessionSelectedState,
            setCurrentSession = args.actions.setCurrentSession,
            navigateToFlow = args.actions.navigateToFlow
        )
    }
}


/**
 * Card that's displayed when search didn't have any results
 */
@Suppress("DuplicatedCode")
@Composable
fun NoSearchResults() {
    // Shows only the localized no-results message inside a default card.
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
            // Arguments go in positionally in HomeEmptyHistoryCardContent's parameter order, which
            // differs from this function's order, so changing either signature means checking that
            // the two Boolean flags still land in the right places.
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


// Content of the empty-history layout: a column with an optional top row,
// the illustration, title, subtitle and the start-session button.
@Composable
fun HomeEmptyHistoryCardContent(
    inSessionHistory: Boolean,
    navigateToFlow: (NavigationFlow) -> Unit,
    emulator: Boolean,
    startSession: () -> Unit,
    clearCurrentSession: () -> Unit,
    radarConnected: Boolean
) {
    Column(
        modifier = Modifier.background(MaterialTheme.colorScheme.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The radar-pairing link row appears only when this card is shown inside session history.
        if (inSessionHistory) {
            FullWidthRow(Arrangement.Start) {
                emptyHistoryRowContent(navigateToFlow)
            }
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // The illustration is tinted with the theme's primary color, so it follows light and
            // dark schemes.
            Image(
                painter = painterResource(R.drawable.ic_empty_history),
                contentDescription = "No History Content",
                colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.primary)
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = stringResource(R.string.no_history_data_title),
                modifier = Modifier.padding(16.dp),
                style = TextStyle(
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = BrandedFonts.montserratFamily,
                    color = MaterialTheme.colorScheme.primary
                )
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = stringResource(R.string.no_history_subtitle),
                modifier = Modifier.padding(
                    horizontal = 64.dp,
                    vertical = 0.dp
                ),
                style = TextStyle(
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = BrandedFonts.montserratFamily,
                    color = MaterialTheme.colorScheme.primary
                )
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // Upper-casing with Locale.ROOT keeps the label's case mapping the same on every
            // device language.
            val buttonText = stringResource(R.string.start_session).uppercase(Locale.ROOT)
            // Keyed on all five inputs so the lambda is rebuilt whenever any of them changes; with
            // fewer keys, a tap would run with stale callbacks or an old emulator flag.
            val onAction = remember(emulator, startSession, navigateToFlow, clearCurrentSession, radarConnected) {
                {
                    moveToNewSession(
                        emulator,
                        startSession,
                        navigateToFlow,
                        clearCurrentSession,
                        radarConnected
                    )
                }
            }
            RedButton(
                buttonText,
                onAction
            )
        }
    }
}

// The optional top row of the empty-history card: a link to pair the radar.
@Composable
fun emptyHistoryRowContent(navigateToFlow: (NavigationFlow) -> Unit) {
    // Tapping the padded text sends the user to the EnableBluetooth flow.
    Text(
        text = stringResource(R.string.connect_your_radar),
        modifier = Modifier
            .padding(16.dp)
            .clickable { navigateToFlow(HomeNavigationFlow.EnableBluetooth) },
        style = OurTextStyle(fontWeight = FontWeight.SemiBold, color = MaterialTheme.colorScheme.secondary, fontSize = 15)
    )
}



// Measurements row of the history screen: the max, average and count of the
// measurements, followed by the names of the players who took them.
@Composable
fun HistoryMeasurementsRow(
    session: Session,
    measurement: List<Measurement>,
    measurementUnits: String,
    historyPlayers: List<Player>,
) {
    // Used as a padding amount: the row's padding and the start padding of the icon and the player
    // names.
    val middleTextSize: Dp = 8.dp
    // Read only as the divider's horizontal padding.
    val headerTextHeight: Dp = 8.dp
    val middleTextModifier =
        Modifier
            .padding(start = middleTextSize, top = 16.dp, end = 16.dp, bottom = 0.dp)

    // The set removes duplicates, so a player with several measurements is listed once, and it
    // keeps insertion order, so names follow their first matching measurement; measurements with
    // no matching player add nothing, and pending-deletion ones still count here.
    val playerNameSet = mutableSetOf<String>()
    measurement.forEach {measurement ->
        historyPlayers.firstOrNull{it.playerId == measurement.playerId}?.let { player ->
            playerNameSet.add(getName(player))
        }
    }
    
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(all = middleTextSize),

        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Pattern "#.0" keeps one decimal and drops a zero integer part, so 40.666 becomes "40.7"
        // and 0.5 becomes ".5"; it formats with the default locale's separator.
        val decimalFormat = DecimalFormat("#.0") // Set the desired format

        val nonDeletedItems = measurement.filter {
            !it.deletePending
        }
        var maxValue = 0
        var avg = 0f
        var counterValue = 0

        // Sorting oldest first by device creation time makes countNumber follow the order the
        // measurements were taken; a missing timestamp is passed to the parser as an empty string.
        val sortedNonDeletedItems = nonDeletedItems.sortedBy { item ->
            DateUtils.ISO8601StringToLocalDateTime(item.deviceCreatedAt ?: "")
        }
        for (item in sortedNonDeletedItems) {
            // countNumber is written onto the measurement objects themselves, numbering them 1 to
            // n, and is rewritten on every recomposition of this row.
            item.countNumber = ++counterValue
            // The raw value is compared with the rounded running max, and the new max is stored
            // rounded to the nearest whole number: 40.4 then 40.6 gives 40, then 41.
            if (item.measurement.value > maxValue) {
                maxValue =
                    item.measurement.value.roundToInt()
            }
            // The raw values are summed here and divided by the count after the loop.
            avg += item.measurement.value
        }
        // Worked example: 40.4, 40.6 and 41 sum to 122, 122 / 3 is 40.666…, which formats to
        // "40.7" and parses back to 40.7; with no items it stays 0 rather than dividing by zero.
        avg = if (counterValue == 0) 0f else decimalFormat.format(avg / counterValue).toLocaleFloat() // round it to one decimal place

        // The resource string is a format pattern, and measurementUnits fills its placeholder.
        var headline: String = String.format(stringResource(id = R.string.max), measurementUnits)
        HistoryViewItem(
            headline,
            if (measurementUnits == "KPH") {
                // For KPH the whole-number max goes through the conversion helper with false as
                // its second argument; for other units its integer text is shown as is.
                ValidationUtils.convertMPHtoKPHDecimalFormat(maxValue.toString().toLocaleFloat(), false)
            } else {
                maxValue.toString()
            },
            true,
            true,
        )

        var avgValue: String
        headline = String.format(stringResource(id = R.string.avg_with_units), measurementUnits)
        val isFloatValue =
            if (measurementUnits == "KPH") {
                // isFloatValue is only worked out for KPH, and only the KPH branch below reads it.
                checkForFloat(avg.toString())
            } else {
                false
            }
        avgValue = if (measurementUnits == "KPH") {
            // If value is int, do normal check, else convert to KPH
            if (isFloatValue) {
                // Only a KPH average that checkForFloat accepts goes through the conversion
                // helper, here with true as its second argument.
                ValidationUtils.convertMPHtoKPHDecimalFormat(avg, true)
            } else {
                ValidationUtils.checkForEmptySpeed(avg.toString())
            }
        } else {
            // Otherwise just check the AVG value
            ValidationUtils.checkForEmptySpeed(avg.toString())
        }

        HistoryViewItem(
            headline,
            avgValue,
            false,
            true,
        )
        headline = stringResource(id = R.string.count)
        // The count filters the list again, so it always equals the number of non-deleted items
        // numbered above.
        HistoryViewItem(
            headline,
            // track deletePending in number
            measurement.filter { !it.deletePending }.size.toString(),
            false,
            false,
        )
    }
    // A 1dp gray divider separates the statistics from the player names, inset horizontally by
    // headerTextHeight.
    Divider(
        modifier =
        Modifier.padding(
            horizontal = headerTextHeight,
            vertical = 0.dp,
        ),
        color = colorResource(id = R.color.divider_gray),
        thickness = 1.dp,
        startIndent = 0.dp,
    )
    // Show player(s)

    Row(
        modifier = Modifier,
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {
        // The icon is fixed at 20dp wide and shares the start padding of the statistics row so
        // both line up.
        Icon(
            painter = painterResource(id = R.drawable.ic_manage_players_outline),
            contentDescription = stringResource(id = R.string.Players),
            modifier =
                Modifier
                    .padding(start = middleTextSize, top = 16.dp, end = 0.dp, bottom = 0.dp)
                    .width(20.dp),
            tint = colorResource(id = R.color.style_guide_red),
        )
        // Names are joined in the set's insertion order; when no measurement matched a player, the
        // list passed to joinString is empty.
        Text(
            text = joinString(playerNameSet.toList()),
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentWidth(Alignment.Start)
                .then(middleTextModifier),
            style = TextStyle(
                color = MaterialTheme.colorScheme.primary,
                fontWeight = FontWeight.Normal,
                fontFamily = BrandedFonts.montserratFamily
            )
        )
    }
}

/*
 * Builds the screen where a user sets up a session and starts it. BaseSessionCompose collects the
 * settings, history, notes and title flows. It resolves the saved latest sport, activity and
 * player ids against the history maps. It pushes the resolved player and activity out through
 * callbacks, then hands everything to BaseSessionComposeContent inside OurAppTheme. The smaller
 * composables each draw one outlined card or button whose tap either calls a navigation lambda or
 * opens a bottom sheet. The start button stays disabled until the sport, activity and player are
 * all resolved.
 */
package com.dradarel.home.ui.composables

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.IconToggleButton
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.dradarel.data.SessionType
import com.dradarel.data.network.Player
import com.dradarel.data.network.Sport
import com.dradarel.data.network.SportActivity
import com.dradarel.home.R
import com.dradarel.home.ui.viewModels.HistoryViewModel
import com.dradarel.home.ui.viewModels.SettingsViewModel
import com.dradarel.home.ui.viewModels.VideoRecorderViewModel
import com.dradarel.navigation.HomeNavigationFlow
import com.dradarel.ui.BigRedButton
import com.dradarel.ui.FullWidthRow
import com.dradarel.ui.OurAppTheme
import com.dradarel.ui.OurTextStyle

import kotlinx.coroutines.flow.StateFlow

/**
 * Collects state and resolves the saved selections on each recomposition, then delegates all
 * layout to BaseSessionComposeContent. The three view models default to viewModel(), so callers
 * that omit them get whatever instances that lookup provides for the current owner.
 */
@Composable
fun BaseSessionCompose(
    showSportSelectionBottomSheet: () -> Unit,
    showActivitySelectionBottomSheet: () -> Unit,
    notesFlow: StateFlow<String?>,
    titleFlow: StateFlow<String?>,
    loadUser: () -> Unit,
    createSession: () -> Unit,
    setSelectedPlayer: (Player?) -> Unit,
    setActivity: (SportActivity?) -> Unit,
    navigateToNotes: (HomeNavigationFlow.Notes) -> Unit,
    navigateToPlayers: (HomeNavigationFlow.ManagePlayers) -> Unit,
    navigateToHome: (HomeNavigationFlow.HomeTab) -> Unit,
    model: SettingsViewModel = viewModel(),
    historyModel: HistoryViewModel = viewModel(),
    videoModel: VideoRecorderViewModel = viewModel()
) {
    // loadUser runs in the composition body rather than in an effect, so it is invoked on every
    // recomposition, not only the first, and must tolerate repeated calls.
    loadUser()

    // Each collectAsState subscribes this composable to its flow, so a new value in any of these
    // six flows recomposes the function and re-runs loadUser and the callbacks below.
    val userSettings = model.userSettings.collectAsState()
    val sports = historyModel.sportsById.collectAsState()
    val activities = historyModel.activitiesById.collectAsState()
    val players = historyModel.playersById.collectAsState()
    val notes = notesFlow.collectAsState()
    val title = titleFlow.collectAsState()

    // Each lookup yields null both when settings have not loaded (a null key) and when the saved
    // id is absent from the map. A null here later keeps the start button disabled.
    val sport = sports.value[userSettings.value?.latestSportId]
    val activity = activities.value[userSettings.value?.latestActivityId]
    val player = players.value[userSettings.value?.latestPlayerId]

    // Keyed on videoModel, so the lambda keeps its identity across recompositions and is rebuilt
    // only if a different view model instance is supplied.
    val playerVM: (Player?) -> Unit = remember(videoModel) {
        { player -> videoModel.setInitials(player) }
    }
    // setSelectedPlayer runs first, then videoModel.setInitials, both with the same resolved
    // player, possibly null. This happens on every recomposition, so both receivers see repeated
    // identical values.
    setPlayerVM(player, setSelectedPlayer, playerVM)
    // The two-argument call goes to the top-level setActivity helper, which forwards the resolved
    // activity, possibly null, to the setActivity callback.
    setActivity(activity, setActivity)

    OurAppTheme {
        BaseSessionComposeContent(
            navigateToHome = navigateToHome,
            userSettings = userSettings,
            model = model,
            navigateToPlayers = navigateToPlayers,
            player = player,
            showSportSelectionBottomSheet = showSportSelectionBottomSheet,
            sport = sport,
            showActivitySelectionBottomSheet = showActivitySelectionBottomSheet,
            activity = activity,
            navigateToNotes = navigateToNotes,
            title = title,
            notes = notes,
            createSession = createSession
        )
    }
}

/**
 * Draws a two-part switch. The in-game button takes half the row width via fillMaxWidth(0.5f), and
 * the practice button fills what remains. The side matching selectedSessionType gets the secondary
 * colour and 2dp elevation, and the other gets grey and none. Each click builds a fresh
 * SessionType instance and passes it to changeSessionType, even when that type is already
 * selected.
 */
@Composable
internal fun InGamePracticeSwitch(selectedSessionType: SessionType, changeSessionType: (SessionType) -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(shape = RoundedCornerShape(8.dp)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconToggleButton(
            onCheckedChange = {},
            checked = true
        ) {
            Button(
                onClick = {
                    changeSessionType(SessionType.InGame())
                },
                modifier = Modifier
                    .background(MaterialTheme.colorScheme.outlineVariant)
                    .padding(start = 4.dp)
                    .fillMaxWidth(0.5f),
                elevation = when (selectedSessionType) {
                    is SessionType.Practice -> {
                        // A null elevation leaves the unselected side flat, so only the selected
                        // half looks raised.
                        null
                    }
                    is SessionType.InGame -> {
                        ButtonDefaults.elevation(2.dp)
                    }
                },
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = when (selectedSessionType) {
                        is SessionType.Practice -> {
                            colorResource(R.color.grey)
                        }
                        is SessionType.InGame -> {
                            MaterialTheme.colorScheme.secondary
                        }
                    }
                ),
                contentPadding = PaddingValues(2.dp)
            ) {
                InGamePracticeSwitchInGameLabel(selectedSessionType)
            }
        }
        IconToggleButton(
            onCheckedChange = {},
            checked = true
        ) {
            Button(
                onClick = {
                    changeSessionType(SessionType.Practice())
                },
                modifier = Modifier
                    .background(MaterialTheme.colorScheme.outlineVariant)
                    .padding(end = 4.dp)
                    .fillMaxWidth(),
                elevation = when (selectedSessionType) {
                    is SessionType.Practice -> {
                        ButtonDefaults.elevation(2.dp)
                    }
                    is SessionType.InGame -> {
                        null
                    }
                },
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = when (selectedSessionType) {
                        is SessionType.Practice -> {
                            MaterialTheme.colorScheme.secondary
                        }
                        is SessionType.InGame -> {
                            colorResource(R.color.grey)
                        }
                    }
                ),
                contentPadding = PaddingValues(2.dp)
            ) {
                InGamePracticeSwitchPracticeLabel(selectedSessionType)
            }
        }
    }
}

/**
 * The whole card is clickable and always navigates with ManagePlayers(true, null), whether or not
 * a player is already chosen. PlayerSelectionContent receives the player as is, including null.
 */
@Composable
internal fun PlayerSelection(navi: (HomeNavigationFlow.ManagePlayers) -> Unit, player: Player?) {

    FullWidthRow(horizontalPadding = 16, verticalPadding = 16) {
        Card(
            onClick = { navi(HomeNavigationFlow.ManagePlayers(true, null)) },
            modifier = Modifier.fillMaxWidth(),
            colors = CardDefaults.cardColors(
                containerColor = Color.Transparent
            ),
            border = BorderStroke(1.dp, MaterialTheme.colorScheme.primary)
        ) {
            PlayerSelectionContent(player)
        }
    }
}

/**
 * Tapping the card only opens the sport bottom sheet. The chosen sport comes back through the
 * settings flow, not through this composable. The card height is fixed at 76dp.
 */
@Composable
internal fun SportSelection(showBottomSheet: () -> Unit, selectedSport: Sport?) {
    FullWidthRow(horizontalPadding = 16, verticalPadding = 16) {
        Card(
            onClick = { showBottomSheet() },
            modifier = Modifier
                .fillMaxWidth()
                .height(76.dp),
            colors = CardDefaults.cardColors(
                containerColor = Color.Transparent
            ),
            border = BorderStroke(1.dp, MaterialTheme.colorScheme.primary)
        ) {
            SportSelectionContent(selectedSport)
        }
    }
}

/**
 * Mirrors SportSelection for activities. It shares the same 76dp card and border, and a tap opens
 * the activity bottom sheet.
 */
@Composable
internal fun ActivitySelection(showBottomSheet: () -> Unit, selectedSportActivity: SportActivity?) {
    FullWidthRow(horizontalPadding = 16, verticalPadding = 16) {
        Card(
            onClick = { showBottomSheet() },
            modifier = Modifier
                .fillMaxWidth()
                .height(76.dp),
            colors = CardDefaults.cardColors(
                containerColor = Color.Transparent
            ),
            border = BorderStroke(1.dp, MaterialTheme.colorScheme.primary)
        ) {
            ActivitySelectionContent(selectedSportActivity)
        }
    }
}

/**
 * A fixed 160dp card with a 24dp header row, a title row and a notes row. Any tap navigates to the
 * Notes destination. The State values are read here, so title or notes changes recompose this
 * card.
 */
@Composable
internal fun NoteSection(navi: (HomeNavigationFlow.Notes) -> Unit, title: State<String?>, notes: State<String?>) {
    Card(
        onClick = { navi(HomeNavigationFlow.Notes) },
        modifier = Modifier
            .fillMaxWidth()
            .height(160.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color.Transparent
        ),
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.primary)
    ) {
        Row(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.outlineVariant)
                .height(24.dp)
                .fillMaxWidth()
                .padding(start = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = stringResource(id = R.string.what_are_you_working_on_today),
                style = OurTextStyle(
                    fontWeight = FontWeight.SemiBold,
                    color = Color.Black,
                    textSize = 12
                )
            )
        }
        Row(
            modifier = Modifier
                .background(Color.Transparent)
                .fillMaxWidth()
                .padding(start = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // A null or empty title becomes an empty string, so the row stays present but blank.
            Text(
                text = emptyStringReplace(title.value, ""),
                style = OurTextStyle(
                    fontWeight = FontWeight.SemiBold,
                    color = MaterialTheme.colorScheme.primary
                )
            )
        }
        Row(
            modifier = Modifier
                .background(Color.Transparent)
                .fillMaxWidth()
                .padding(start = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // When notes are null or empty, the add_notes prompt is shown instead. For example, ""
            // displays the prompt, while "Work on serve" displays as written.
            Text(
                text = emptyStringReplace(
                    notes.value,
                    stringResource(id = R.string.add_notes)
                ),
                style = OurTextStyle(
                    fontWeight = FontWeight.SemiBold,
                    color = MaterialTheme.colorScheme.onPrimary,
                    textSize = 15
                )
            )
        }
    }
}

/**
 * Renders the big red start button. Its enabled state depends only on whether all three selections
 * are non-null.
 */
@Composable
internal fun StartSessionButton(
    sport: Sport?,
    activity: SportActivity?,
    player: Player?,
    createSession: () -> Unit
) {
    // Kotlin's uppercase() is locale-invariant, so the label's casing does not follow the device
    // locale.
    val startText = stringResource(id = R.string.start_session).uppercase()
    // For example, with sport and activity set but player null, enabled is false and the button
    // cannot trigger createSession.
    val enabled = startButtonEnabled(player, activity, sport)
    BigRedButton(
        text = startText,
        onClick = { startCreateSession(createSession) },
        enabled = enabled,
        horizontalPadding = 16,
        height = 64
    )
}

/**
 * Only null and "" count as empty. A blank string such as " " is returned unchanged, and any other
 * value is returned as given.
 */
fun emptyStringReplace(name: String?, emptyString: String): String = if (!name.isNullOrEmpty()) name else emptyString

/**
 * Calls createSession exactly once per click. It adds no checks of its own, so the enabled flag on
 * the button is the only guard.
 */
fun startCreateSession(createSession: () -> Unit) {
    createSession()
}

/**
 * Invokes playerVM before sessionVM with the same player. At the call site above, that means
 * setSelectedPlayer runs before videoModel.setInitials.
 */
fun setPlayerVM(player: Player?, playerVM: (Player?) -> Unit, sessionVM: (Player?) -> Unit) {
    playerVM(player)
    sessionVM(player)
}

/**
 * Passes the activity through unchanged, including null, so a missing saved activity clears the
 * receiver's value.
 */
fun setActivity(
    sportActivity: SportActivity?,
    setActivity: (SportActivity?) -> Unit
) {
    setActivity(sportActivity)
}

/**
 * True only when all three are non-null. Any single null, such as a saved player id not yet
 * present in the players map, returns false.
 */
fun startButtonEnabled(
    player: Player?,
    activity: SportActivity?,
    sport: Sport?
): Boolean = player != null && activity != null && sport != null

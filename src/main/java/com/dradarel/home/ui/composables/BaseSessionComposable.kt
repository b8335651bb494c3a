package com.dradarel.home.ui.composables

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.IconToggleButton
import androidx.compose.material.Button
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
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
import com.dradarel.ui.TopNavigationBar
import kotlinx.coroutines.flow.StateFlow

/**
 * Main composable for managing a sports session. It integrates various UI components
 * for selecting players, sporting activities, and settings, as well as managing the
 * start of a new session.
 *
 * @param showSportSelectionBottomSheet Callback to show the sport selection bottom sheet.
 * @param showActivitySelectionBottomSheet Callback to show the activity selection bottom sheet.
 * @param notesFlow StateFlow containing the notes about the session.
 * @param titleFlow StateFlow containing the title of the session.
 * @param loadUser Callback to load the user data.
 * @param createSession Callback to initiate creating a new session.
 * @param setSelectedPlayer Callback to set the selected player.
 * @param setActivity Callback to set the selected sporting activity.
 * @param navigateToNotes Navigation callback to go to the notes screen.
 * @param navigateToPlayers Navigation callback to go to the players screen.
 * @param navigateToHome Navigation callback to go to the home screen.
 * @param settingsViewModel ViewModel for settings.
 * @param historyViewModel ViewModel for history, containing sports data.
 * @param videoRecorderViewModel ViewModel for video recording data.
 */
@Composable
fun BaseSessionCompose(
    showSportSelectionBottomSheet: () -> Unit,
    showActivitySelectionBottomSheet: () -> Unit,
    notesFlow: StateFlow<String>,
    titleFlow: StateFlow<String>,
    loadUser: () -> Unit,
    createSession: (String) -> Unit,
    setSelectedPlayer: (Player) -> Unit,
    setActivity: (SportActivity) -> Unit,
    navigateToNotes: (HomeNavigationFlow.Notes) -> Unit,
    navigateToPlayers: () -> Unit,
    navigateToHome: (HomeNavigationFlow.HomeTab) -> Unit,
    settingsViewModel: SettingsViewModel = viewModel(),
    historyViewModel: HistoryViewModel = viewModel(),
    videoRecorderViewModel: VideoRecorderViewModel = viewModel()
) {
    // This runs on every recomposition, not just once, so loadUser must be cheap and safe to call
    // repeatedly.
    loadUser()
    val userSettingsFlow = settingsViewModel.userSettings.collectAsState()
    val sportsFlow = historyViewModel.sportsById.collectAsState()
    val activitiesFlow = historyViewModel.activitiesById.collectAsState()
    val playersFlow = historyViewModel.playersById.collectAsState()
    val notes = notesFlow.collectAsState()
    val titleNotes = titleFlow.collectAsState()

    // Resolve the latest selections stored in the user settings
    val sport = sportsFlow.value[userSettingsFlow.value?.latestSportId]
    val activity = activitiesFlow.value[userSettingsFlow.value?.latestActivityId]
    val selectedPlayer = playersFlow.value[userSettingsFlow.value?.latestPlayerId]

    // Keyed on the resolved player, so this reruns only when it changes. Null is skipped, so a
    // missing lookup never clears a player that was already pushed to both targets.
    LaunchedEffect(selectedPlayer) {
        if (selectedPlayer != null) {
            setSelectedPlayer(selectedPlayer)
            videoRecorderViewModel.setInitials(selectedPlayer)
        }
    }

    // Only the activity is pushed out here. The sport is used just for display and for enabling
    // the start button.
    LaunchedEffect(activity) {
        if (activity != null) {
            setActivity(activity)
        }
    }

    // The light theme is forced, so this screen ignores the system dark setting.
    OurAppTheme(darkTheme = false) {
        Scaffold(
            topBar = {
                TopNavigationBar(
                    leftIcon = R.drawable.ic_back_nav_arrow,
                    navigationOnClick = {
                        navigateToHome(HomeNavigationFlow.HomeTab)
                    },
                    titleText = stringResource(id = R.string.new_session_details)
                )
            }
        ) { padding ->
            LazyColumn(
                modifier = Modifier.padding(horizontal = 16.dp),
                contentPadding = padding
            ) {
                item {
                    // While the settings are null, the switch is left out entirely rather than
                    // shown in a default state.
                    userSettingsFlow.value?.sessionType?.let { sessionType ->
                        InGamePracticeSwitch(
                            selectedSessionType = sessionType,
                            changeSessionType = {
                                settingsViewModel.updateSessionType(it)
                            }
                        )
                    }
                }
                item {
                    PlayerSelection(
                        navi = { navigateToPlayers() },
                        player = selectedPlayer
                    )
                }
                item { SportSelection(showBottomSheet = showSportSelectionBottomSheet, sport = sport) }
                item { ActivitySelection(showBottomSheet = showActivitySelectionBottomSheet, activity = activity) }
                item {
                    NoteSection(
                        navi = navigateToNotes,
                        title = titleNotes,
                        notes = notes
                    )
                }
                item {
                    // Like the switch, the start button is left out entirely, not disabled, until
                    // the settings supply a session type.
                    userSettingsFlow.value?.sessionType?.let { sessionType ->
                        StartSessionButton(
                            sport = sport,
                            activity = activity,
                            player = selectedPlayer,
                            createSession = createSession,
                            sessionType = stringResource(sessionType.title)
                        )
                    }
                }
            }
        }
    }
}

/**
 * Displays a toggle switch for selecting between In-Game and Practice session modes.
 *
 * @param selectedSessionType The currently selected session type (In-Game or Practice).
 * @param changeSessionType Callback to change session type.
 */
@Composable
fun InGamePracticeSwitch(
    selectedSessionType: SessionType,
    changeSessionType: (SessionType) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The toggle's own checked state is fixed and ignores changes. The selection shown comes
        // only from selectedSessionType, and taps reach the inner Button.
        IconToggleButton(checked = true, onCheckedChange = {}) {
            Button(
                onClick = { changeSessionType(SessionType.InGame()) },
                modifier = Modifier
                    .background(MaterialTheme.colorScheme.outlineVariant)
                    .padding(start = 4.dp)
                    .fillMaxWidth(0.5f),
                elevation = if (selectedSessionType is SessionType.InGame) {
                    ButtonDefaults.elevation(2.dp)
                } else {
                    null
                },
                contentPadding = PaddingValues(2.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = if (selectedSessionType is SessionType.InGame) {
                        MaterialTheme.colorScheme.secondary
                    } else {
                        colorResource(R.color.grey)
                    }
                )
            ) {
                Text(
                    text = stringResource(R.string.in_game),
                    style = OurTextStyle(
                        FontWeight.SemiBold,
                        if (selectedSessionType is SessionType.InGame) {
                            Color.White
                        } else {
                            Color.Black
                        }
                    )
                )
            }
        }
        // This mirrors the In-Game toggle, with the same fixed checked state and clicks handled by
        // the inner Button.
        IconToggleButton(checked = true, onCheckedChange = {}) {
            Button(
                onClick = { changeSessionType(SessionType.Practice()) },
                modifier = Modifier
                    .background(MaterialTheme.colorScheme.outlineVariant)
                    .padding(end = 4.dp)
                    .fillMaxWidth(),
                elevation = if (selectedSessionType is SessionType.Practice) {
                    ButtonDefaults.elevation(2.dp)
                } else {
                    null
                },
                contentPadding = PaddingValues(2.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = if (selectedSessionType is SessionType.InGame) {
                        colorResource(R.color.grey)
                    } else {
                        MaterialTheme.colorScheme.secondary
                    }
                )
            ) {
                Text(
                    text = stringResource(R.string.practice),
                    style = OurTextStyle(
                        FontWeight.SemiBold,
                        if (selectedSessionType is SessionType.InGame) {
                            Color.Black
                        } else {
                            Color.White
                        }
                    )
                )
            }
        }
    }
}

/**
 * Displays a section for selecting a player or showing the name of the selected player.
 *
 * @param navi Navigation callback to go to the players screen.
 * @param player The selected player or null if none selected.
 */
@Composable
fun PlayerSelection(navi: () -> Unit, player: Player?) {
    FullWidthRow(top = 16, bottom = 16) {
        Card(
            onClick = navi,
            modifier = Modifier.fillMaxWidth(),
            colors = CardDefaults.cardColors(Color.Transparent),
            border = BorderStroke(1.dp, MaterialTheme.colorScheme.primary)
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(76.dp)
                    .padding(start = 12.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (player != null) {
                    Box(
                        modifier = Modifier
                            .size(48.dp)
                            .clip(CircleShape)
                            .background(MaterialTheme.colorScheme.secondaryContainer),
                        contentAlignment = Alignment.Center
                    ) {
                        // These are the initials from the first character of each name. A null
                        // name shows as the text "null", and an empty name adds no character.
                        Text(
                            text = "${player.firstName?.take(1)}${player.lastName?.take(1)}",
                            style = OurTextStyle(
                                FontWeight.SemiBold,
                                MaterialTheme.colorScheme.primary
                            )
                        )
                    }
                    Text(
                        text = emptyStringReplace(
                            player.firstName + " " + player.lastName,
                            emptyString = stringResource(R.string.select_a_player)
                        ),
                        style = OurTextStyle(
                            FontWeight.SemiBold,
                            MaterialTheme.colorScheme.primary
                        )
                    )
                } else {
                    // This placeholder appears only when no player resolved from the settings.
                    Text(
                        text = stringResource(R.string.select_a_player),
                        style = OurTextStyle(
                            FontWeight.SemiBold,
                            MaterialTheme.colorScheme.primary
                        )
                    )
                }
            }
        }
    }
}

/**
 * Displays a section for selecting a sport or showing the name of the selected sport.
 *
 * @param showBottomSheet Callback to show the sport selection bottom sheet.
 * @param sport The selected sport or null if none selected.
 */
@Composable
fun SportSelection(showBottomSheet: () -> Unit, sport: Sport?) {
    FullWidthRow(top = 16, bottom = 16) {
        Card(
            onClick = showBottomSheet,
            modifier = Modifier
                .fillMaxWidth()
                .height(76.dp),
            colors = CardDefaults.cardColors(Color.Transparent),
            border = BorderStroke(1.dp, MaterialTheme.colorScheme.primary)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(76.dp)
                    .padding(start = 12.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // This is a small fixed label. The value or the placeholder goes in the line
                // below.
                Text(
                    text = stringResource(R.string.sport),
                    style = OurTextStyle(
                        FontWeight.SemiBold,
                        MaterialTheme.colorScheme.onPrimary,
                        12
                    )
                )
                // A null sport or a blank name shows the "select sport" prompt instead.
                Text(
                    text = emptyStringReplace(
                        name = sport?.name,
                        emptyString = stringResource(R.string.select_sport)
                    ),
                    style = OurTextStyle(
                        FontWeight.SemiBold,
                        MaterialTheme.colorScheme.primary
                    )
                )
            }
        }
    }
}

/**
 * Displays a section for selecting a sporting activity or showing the name of the selected activity.
 *
 * @param showBottomSheet Callback to show the activity selection bottom sheet.
 * @param activity The selected sporting activity or null if none selected.
 */
@Composable
fun ActivitySelection(showBottomSheet: () -> Unit, activity: SportActivity?) {
    FullWidthRow(top = 16, bottom = 16) {
        Card(
            onClick = showBottomSheet,
            modifier = Modifier
                .fillMaxWidth()
                .height(76.dp),
            colors = CardDefaults.cardColors(Color.Transparent),
            border = BorderStroke(1.dp, MaterialTheme.colorScheme.primary)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(76.dp)
                    .padding(start = 12.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(R.string.activity),
                    maxLines = 1,
                    style = OurTextStyle(
                        FontWeight.SemiBold,
                        MaterialTheme.colorScheme.onPrimary,
                        12
                    )
                )
                // A null activity or an empty name shows the "select activity" prompt.
                Text(
                    text = emptyStringReplace(
                        name = activity?.name,
                        emptyString = stringResource(R.string.select_activity)
                    ),
                    style = OurTextStyle(
                        FontWeight.SemiBold,
                        MaterialTheme.colorScheme.primary
                    )
                )
            }
        }
    }
}

/**
 * Displays the title and notes of the session; clicking it opens the notes screen.
 *
 * @param navi Navigation callback to go to the notes screen.
 * @param title The title of the session.
 * @param notes The notes about the session.
 */
@Composable
fun NoteSection(
    navi: (HomeNavigationFlow.Notes) -> Unit,
    title: State<String?>,
    notes: State<String?>,
) {
    // The whole card is the tap target, and it always navigates to the notes screen whatever its
    // contents.
    Card(
        onClick = { navi(HomeNavigationFlow.Notes) },
        modifier = Modifier
            .fillMaxWidth()
            .height(160.dp),
        colors = CardDefaults.cardColors(Color.Transparent),
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.primary)
    ) {
        // This fixed 24dp header strip holds the prompt above the title and notes.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(24.dp)
                .background(MaterialTheme.colorScheme.outlineVariant)
                .padding(start = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = stringResource(R.string.what_are_you_working_on_today),
                style = OurTextStyle(
                    FontWeight.SemiBold,
                    Color.Black,
                    12
                )
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.Transparent)
                .padding(start = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // An empty title falls back to an empty string, so its row stays blank rather than
            // showing a prompt.
            Text(
                text = emptyStringReplace(
                    name = title.value,
                    emptyString = ""
                ),
                style = OurTextStyle(
                    FontWeight.SemiBold,
                    MaterialTheme.colorScheme.primary
                )
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.Transparent)
                .padding(start = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Empty notes show the "add notes" prompt in the smaller secondary style.
            Text(
                text = emptyStringReplace(
                    name = notes.value,
                    emptyString = stringResource(R.string.add_notes)
                ),
                style = OurTextStyle(
                    FontWeight.SemiBold,
                    MaterialTheme.colorScheme.onPrimary,
                    15
                )
            )
        }
    }
}

/**
 * Displays a button for starting a new session. Enables the button only if all required
 * fields (player, activity, and sport) are selected.
 *
 * @param sport The selected sport or null if none selected.
 * @param activity The selected sporting activity or null if none selected.
 * @param player The selected player or null if none selected.
 * @param createSession Callback to initiate creating a new session.
 * @param sessionType The type of session (In-Game or Practice) as a string.
 */
@Composable
fun StartSessionButton(
    sport: Sport?,
    activity: SportActivity?,
    player: Player?,
    createSession: (String) -> Unit,
    sessionType: String
) {
    // The button stays disabled until player, activity and sport have all resolved.
    BigRedButton(
        buttonText = stringResource(id = R.string.start_session).uppercase(),
        onClick = {
            startCreateSession {
                // The localized title is lowercased before it is passed on, e.g. a title of
                // "Practice" is sent as "practice".
                createSession(sessionType.lowercase())
            }
        },
        enabled = startButtonEnabled(
            player = player,
            activity = activity,
            sport = sport
        ),
        top = 16
    )
}

/**
 * Replaces an empty or null string with a provided fallback string.
 *
 * @param name The original string.
 * @param emptyString The fallback string to use if the original string is empty or null.
 * @return The original string if not empty, otherwise the fallback string.
 */
fun emptyStringReplace(name: String?, emptyString: String): String {
    // Only null or "" count as empty. Whitespace such as " " is returned unchanged.
    return if (name.isNullOrEmpty()) {
        emptyString
    } else {
        name
    }
}

/**
 * Convenience function to invoke the session creation callback.
 *
 * @param createSession Callback to create a new session.
 */
fun startCreateSession(
    createSession: () -> Unit
) {
    // The callback runs at once and on the calling thread, with no extra checks before it.
    createSession()
}

/**
 * Utility function to set the selected player in the ViewModels if the player is not null.
 *
 * @param player The selected player or null.
 * @param playerVM Callback to set the player in the player ViewModel.
 * @param sessionVM Callback to set the player in the session ViewModel.
 */
fun setPlayerVM(
    player: Player?,
    playerVM: (Player) -> Unit,
    sessionVM: (Player) -> Unit
) {
    // A null player calls neither callback. Otherwise playerVM always runs before sessionVM.
    if (player != null) {
        playerVM(player)
        sessionVM(player)
    }
}

/**
 * Utility function to set the selected sporting activity if it is not null.
 *
 * @param sportActivity The selected sporting activity or null.
 * @param setActivity Callback to set the sporting activity.
 */
fun setActivity(
    sportActivity: SportActivity?,
    setActivity: (SportActivity) -> Unit
) {
    // A null activity is ignored, so an earlier selection is left in place.
    if (sportActivity != null) {
        setActivity(sportActivity)
    }
}

/**
 * Determines if the start session button should be enabled based on the selected player, activity, and sport.
 *
 * @param player The selected player or null.
 * @param activity The selected sporting activity or null.
 * @param sport The selected sport or null.
 * @return `true` if all required fields are set, `false` otherwise.
 */
fun startButtonEnabled(
    player: Player?,
    activity: SportActivity?,
    sport: Sport?
): Boolean {
    // All three must be non-null. For example, a player and a sport with a null activity gives
    // false.
    return player != null && activity != null && sport != null
}

package com.dradarel.home.ui.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dradarel.data.network.Measurement
import com.dradarel.data.network.Player
import com.dradarel.data.network.Session
import com.dradarel.data.network.Sport
import com.dradarel.data.network.SportActivity
import com.dradarel.navigation.HomeNavigationFlow
import com.dradarel.navigation.NavigationFlow
import com.dradarel.ui.LocalAnalyticsContext
import com.dradarel.utils.AnalyticsUtils

// History Data composable
@Composable
fun HistoryData(
    session: Session,
    measurement: List<Measurement>,
    measurementUnits: String,
    historyPlayers: List<Player>,
    activitiesById: MutableMap<String, SportActivity>,
    sportsById: MutableMap<String, Sport>,
    getSportActivity: (MutableMap<String, SportActivity>, List<Measurement>, MutableMap<String, Sport>) -> MutableMap<String, MutableSet<String>>,
) {

    // Rows stack as date, title, stats and user, with bottom space below.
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
 * Card for one session. In selection mode a tap toggles its selection; otherwise it logs an
 * analytics event and opens the session's speed list.
 */
@Composable
fun HistoryListItem(
    session: Session,
    measurement: List<Measurement>,
    historyPlayers: List<Player>,
    selectionMode: Boolean,
    measurementUnits: String?,
    selectedSessionsState : MutableList<Session>,
    activitiesById: MutableMap<String, SportActivity>,
    sportsById: MutableMap<String, Sport>,
    getSportActivity: (MutableMap<String, SportActivity>, List<Measurement>, MutableMap<String, Sport>) -> MutableMap<String, MutableSet<String>>,
    addSelectedSession: (Session, Boolean) -> Unit,
    getSessionSelectedState: (Session) -> MutableState<Boolean>,
    setCurrentSession: (Session) -> Unit,
    navigateToFlow: (NavigationFlow) -> Unit
) {

    var sessionSelected = false
    val sessionSelectedState = getSessionSelectedState(session)

    // Membership in selectedSessionsState decides the checked state. Each recomposition writes
    // that back into the shared state, so a value toggled without updating the list is replaced on
    // the next pass.
    sessionSelected = selectedSessionsState.contains(session)
    sessionSelectedState.value = sessionSelected

    val analyticsContext = LocalAnalyticsContext.current

    Card(
        onClick = {
            if (selectionMode) {
                // Flip first, then pass the new value, so addSelectedSession gets the state the
                // user now sees.
                sessionSelectedState.value = !sessionSelectedState.value
                addSelectedSession(session, sessionSelectedState.value)
            } else {
                // PlayerProfile uses player_profile_session_tapped, everything else uses sessions
                val eventName = if (analyticsContext.screenName == "PlayerProfile") {
                    "player_profile_session_tapped"
                } else {
                    "sessions"
                }
                // Both event names carry the session id and are tagged with the current screen
                // name.
                AnalyticsUtils.captureEventWithProperties(
                    eventName,
                    mapOf("session_id" to session.sessionId),
                    analyticsContext.screenName
                )
                // The current session is set before navigating, and the same session is also
                // passed to HistorySpeedList.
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
            // The checkbox appears only in selection mode and shares sessionSelectedState with the
            // card's tap handler, so both stay in step.
            if(selectionMode){
                // Selection check box
                CheckBox(session = session, sessionSelectedState, addSelectedSession)
            }

            // A null measurementUnits is shown as "MPH".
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

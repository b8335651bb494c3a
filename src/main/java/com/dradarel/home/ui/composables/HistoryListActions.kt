/*
 * Groups the lambdas the history list calls, so whoever builds it decides how sessions are
 * selected, synced and navigated. Selection has two halves: addSelectedSession records a session
 * with a flag, and getSessionSelectedState returns a Compose MutableState that the UI reads and
 * recomposes on. getSportActivity may return null.
 */
package com.dradarel.home.ui.composables

import androidx.compose.runtime.MutableState
import com.dradarel.data.SettingsEntity
import com.dradarel.data.network.Measurement
import com.dradarel.data.network.Session
import com.dradarel.data.network.Sport
import com.dradarel.data.network.SportActivity
import com.dradarel.data.network.User
import com.dradarel.navigation.NavigationFlow

data class HistoryListActions(
    val getSportActivity: (Map<String, SportActivity>, List<Measurement>, Map<String, Sport>) -> Map<String, Set<String>>?,
    val addSelectedSession: (Session, Boolean) -> Unit,
    val getSessionSelectedState: (Session) -> MutableState<Boolean>,
    val setCurrentSession: (Session) -> Unit,
    val syncAll: (User) -> Unit,
    val navigateToFlow: (NavigationFlow) -> Unit,
    val updateConnectSubscribed : (Boolean, SettingsEntity)->Unit,
    val clearCurrentSession : () -> Unit,
    val setSessionStarted : (Boolean) -> Unit,
)

/*
 * Collects, as function-typed properties, the operations a history list pager can call: search
 * text changes, session selection and its per-session MutableState, the current session, syncing,
 * navigation, a per-id measurement Flow, delete confirmation, sharing and going back. It holds no
 * logic itself; the behavior comes from the lambdas supplied when it is built.
 */
package com.dradarel.home.ui.composables

import androidx.compose.runtime.MutableState
import com.dradarel.data.network.Measurement
import com.dradarel.data.network.Session
import com.dradarel.data.network.Sport
import com.dradarel.data.network.SportActivity
import com.dradarel.data.network.User
import com.dradarel.navigation.NavigationFlow
import kotlinx.coroutines.flow.Flow

/**
 * The generated equals and hashCode compare each lambda by reference, so two instances built from
 * distinct lambda objects are unequal even if the lambdas act alike. getSportActivity may return
 * null instead of a map.
 */
data class HistoryListPagerActions(
    val onSearchTextChange: (String) -> Unit,
    val getSportActivity: (
        Map<String, SportActivity>,
        List<Measurement>,
        Map<String, Sport>,
    ) -> Map<String, Set<String>>?,
    val toggleAllSelectedSessions: (List<Session>, Boolean) -> Unit,
    val addSelectedSession: (Session, Boolean) -> Unit,
    val getSessionSelectedState: (Session) -> MutableState<Boolean>,
    val setCurrentSession: (Session) -> Unit,
    val syncAll: (User?) -> Unit,
    val navigateToFlow: (NavigationFlow) -> Unit,
    val getMeasurementsForSession: (String) -> Flow<List<Measurement>>,
    val confirmDelete: () -> Unit,
    val shareSessions: () -> Unit,
    val popBackStack: () -> Unit,
)

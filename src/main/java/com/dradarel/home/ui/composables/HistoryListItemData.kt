/*
 * Bundles history sessions, nullable user, profile and settings state, selection flags, id lookup
 * maps, purchases, connection details and callback lambdas into one immutable value for the
 * history list.
 */
package com.dradarel.home.ui.composables

import androidx.compose.foundation.ScrollState
import com.android.billingclient.api.Purchase
import com.dradarel.data.HistorySession
import com.dradarel.data.SettingsEntity
import com.dradarel.data.network.Player
import com.dradarel.data.network.Session
import com.dradarel.data.network.Sport
import com.dradarel.data.network.SportActivity
import com.dradarel.data.network.User
import com.dradarel.data.network.UserProfile

/**
 * As a data class, equals compares every constructor property, including lambdas and ScrollState,
 * so copies holding fresh lambdas differ. Omitted arguments give a null listLimit, a false
 * radarConnected and a new ScrollState at 0.
 */
data class HistoryListItemData(
    val displayState: List<HistorySession>,
    val refreshState: Boolean?,
    val userState: UserProfile?,
    val settingsState: SettingsEntity?,
    val selectedSessionsState: List<Session>,
    val user: User?,
    val selectionMode: Boolean,
    val listLimit: Int? = null,
    val emulator: Boolean,
    val startSession: () -> Unit,
    val signOut: () -> Unit,
    val setTokenExpired: () -> Unit,
    val prPlusAccess: Boolean,
    val historyPlayers: List<Player>,
    val activitiesById: Map<String, SportActivity>,
    val sportsById: Map<String, Sport>,
    val actions: HistoryListActions,
    val purchases: List<Purchase>,
    val batteryIcon: Int,
    val radarConnected: Boolean = false,
    val exploreScrollState: ScrollState = ScrollState(0)
)

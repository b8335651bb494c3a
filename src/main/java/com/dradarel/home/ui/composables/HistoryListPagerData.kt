/*
 * Groups what a history list pager draws from into one value: settings, user, selection and search
 * state, filtered sessions, players, lookup maps keyed by id, and callbacks.
 */
package com.dradarel.home.ui.composables

import androidx.compose.runtime.State
import com.dradarel.data.HistorySession
import com.dradarel.data.SettingsEntity
import com.dradarel.data.network.Player
import com.dradarel.data.network.Session
import com.dradarel.data.network.Sport
import com.dradarel.data.network.SportActivity
import com.dradarel.data.network.User

/**
 * As a data class, instances compare field by field. sessionList is a Compose State typed Any, so
 * readers must cast its value.
 */
data class HistoryListPagerData(
    val settingsState: SettingsEntity?,
    val user: User?,
    val selectionMode: Boolean,
    val selectedSessionsState: List<Session>,
    val isChecked: Boolean,
    val searchText: String,
    val isSearching: Boolean,
    val filteredHistorySession: List<HistorySession>,
    val historyPlayers: List<Player>,
    val activitiesById: Map<String, SportActivity>,
    val sportsById: Map<String, Sport>,
    val actions: HistoryListPagerActions,
    val filtering: Boolean,
    val sessionList: State<Any>,
)

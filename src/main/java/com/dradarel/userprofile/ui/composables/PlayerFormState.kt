package com.dradarel.userprofile.ui.composables

import com.dradarel.data.SessionWithMeasurements
import com.dradarel.data.network.Measurement
import com.dradarel.data.network.Player
import com.dradarel.data.network.Sport
import com.dradarel.data.network.SportActivity
import com.dradarel.userprofile.domain.model.DateRangeFilter
import com.dradarel.userprofile.domain.model.SessionFilter

/**
 * Bundles all player-form state into a single value.
 */
data class PlayerFormState(
    val firstName: String?,
    val lastName: String?,
    val sport: Sport?,
    val selectedSessionSport: Sport?,
    val selectedLevel: String?,
    val gradYear: String?,
    val organizationName: String?,
    val teamName: String?,
    val selectedPositions: List<String>,
    val selectedSeasons: List<String>,
    val selectedGender: String?,
    val playerHeight: List<Pair<Int, String>>,
    val playerWeight: Pair<String, String>?,
    val weightInString: String?,
    val selectedMetaData: Map<String, String>,
    val dobISO: String,
    val isDefaultPlayer: Boolean,
    val isImperial: Boolean,
    val isNewPlayer: Boolean,
    val playerID: String?,
    val playerMeasurements: List<Measurement>,
    val playerMeasurementsByPitchType: Map<String, List<Measurement>>,
    val practiceMeasurements: List<Measurement>,
    val inGameMeasurements: List<Measurement>,
    val activitiesById: Map<String, SportActivity>,
    val sportsById: Map<String, Sport>,
    val selectedActivityId: String?,
    val playerMeasurementsByActivityId: Map<String, List<Measurement>>,
    val selectedDateRange: DateRangeFilter,
    val selectedSessionFilter: SessionFilter,
    val playerSessions: List<SessionWithMeasurements>,
    val playerSessionsLoaded: Boolean,
    val historyPlayers: List<Player>,
    val hasPlusSubscription: Boolean,
)

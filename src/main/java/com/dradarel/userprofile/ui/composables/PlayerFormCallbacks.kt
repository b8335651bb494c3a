package com.dradarel.userprofile.ui.composables

import com.dradarel.data.network.Measurement
import com.dradarel.data.network.MetadataField
import com.dradarel.data.network.Session
import com.dradarel.data.network.Sport
import com.dradarel.data.network.SportActivity
import com.dradarel.navigation.NavigationFlow
import com.dradarel.userprofile.domain.model.DateRangeFilter
import com.dradarel.userprofile.domain.model.SessionFilter

/**
 * Bundles all callback lambdas used by the player form / profile UI,
 * so callers pass a single parameter instead of many individual lambdas.
 *
 * How it works:
 *  1. Instantiate with the concrete lambdas at the call site.
 *  2. Thread the whole object down to composables; individual composables
 *     pick out only the fields they need.
 */
data class PlayerFormCallbacks(
    // ── Text field updates ───────────────────────────────────────────────
    val onFirstNameChange: (String) -> Unit,
    val onLastNameChange: (String) -> Unit,
    val onGradYearChange: (String) -> Unit,
    val onOrganizationChange: (String) -> Unit,
    val onTeamChange: (String) -> Unit,
    val onWeightChange: (String) -> Unit,
    // ── Picker openers ───────────────────────────────────────────────────
    val onOpenSportsPicker: () -> Unit,
    val onOpenLevelPicker: () -> Unit,
    val onOpenPositionPicker: () -> Unit,
    val onOpenSeasonPicker: () -> Unit,
    val onOpenGenderPicker: () -> Unit,
    val onOpenDobPicker: () -> Unit,
    val onOpenHeightPicker: () -> Unit,
    val onOpenMetadataPicker: (MetadataField) -> Unit,
    // ── Navigation / player profile ──────────────────────────────────────
    val onEditProfile: () -> Unit,
    val checkForNullString: (String) -> String,
    val getMeasurementsForPlayer: (playerId: String, sessionId: String) -> Unit,
    val getSessionsForPlayer: (playerId: String) -> Unit,
    val getAllMeasurementsForPlayer: (playerId: String) -> Unit,
    // ── Measurement filtering ────────────────────────────────────────────
    val onOpenFilter: () -> Unit,
    val onApplyActivity: (activityLabel: String) -> Unit,
    val onApplyDateRange: (dateRange: DateRangeFilter) -> Unit,
    val onApplySessionFilter: (sessionFilter: SessionFilter) -> Unit,
    val setCurrentSession: (Session?) -> Unit,
    val navigateToFlow: (NavigationFlow) -> Unit,
    val getSportActivity: (
        Map<String, SportActivity>,
        List<Measurement>,
        Map<String, Sport>
    ) -> Map<String, Set<String>>,
)

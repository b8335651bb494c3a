package com.dradarel.android.ui.nav

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.dradarel.data.network.Sport
import com.dradarel.data.network.SportActivity
import com.dradarel.userprofile.domain.model.DateRangeFilter
import com.dradarel.userprofile.domain.model.SessionFilter
import com.dradarel.userprofile.ui.composables.analyticsValue
import com.dradarel.userprofile.ui.viewModels.PlayerViewModel
import com.dradarel.utils.AnalyticsUtils

internal fun selectProfileTab(
    playerViewModel: PlayerViewModel,
    pagerState: PagerState,
) {
    playerViewModel.selectedProfileTab = pagerState.currentPage
}

internal fun trackPlayerProfileScreenView(
        pagerState: PagerState,
        screenViewLogged: MutableState<Boolean>,
        activitiesById: State<Map<String, SportActivity>>,
        selectedProfileActivityId: State<String>,
        sportsById: State<Map<String, Sport>>,
        selectedProfileDateRange: State<DateRangeFilter>,
        selectedProfileSessionFilter: State<SessionFilter>,
) {
    // Logs the screen view at most once, and only after activities are loaded, so the event
    // carries real names.
    if (!screenViewLogged.value && activitiesById.value.isNotEmpty()) {
        // The flag is set before capturing, so a later recomposition never logs a second event.
        screenViewLogged.value = true
        // An unknown activity or sport id reports an empty name instead of suppressing the event.
        val activityName =
                activitiesById.value[selectedProfileActivityId.value]?.name ?: ""
        val sport = activitiesById.value[selectedProfileActivityId.value]?.sportId
        val sportName = sportsById.value[sport]?.name ?: ""
        AnalyticsUtils.captureScreen(
                "PlayerProfile",
                mapOf(
                        "selected_tab" to playerProfileTabName(pagerState.currentPage),
                        "activity_name" to activityName,
                        "sport_name" to sportName,
                        "date_range" to analyticsValue(selectedProfileDateRange.value),
                        "session_type" to
                                analyticsValue(selectedProfileSessionFilter.value),
                )
        )
    }
}

internal suspend fun scrollToPage(
    pagerState: PagerState,
    index: Int,
) {
    // Suspends until the scroll animation finishes, so callers must run it in a coroutine.
    pagerState.animateScrollToPage(index)
}

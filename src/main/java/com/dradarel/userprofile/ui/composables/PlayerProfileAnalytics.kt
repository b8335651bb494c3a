package com.dradarel.userprofile.ui.composables

import com.dradarel.userprofile.domain.model.DateRangeFilter
import com.dradarel.userprofile.domain.model.SessionFilter

/**
 * Analytics-friendly value for a DateRangeFilter.
 *
 * Uses Kotlin's exhaustive `when` — no `else` branch. If a new variant is added to the enum, this
 * function fails to compile until the new branch is handled.
 */
fun DateRangeFilter.analyticsValue(): String =
  when (this) {
    // Renaming a value here changes what analytics receives for that filter.
    DateRangeFilter.AllTime -> "all_time"
    DateRangeFilter.Last7Days -> "last_7_days"
    DateRangeFilter.Last30Days -> "last_30_days"
    DateRangeFilter.Last3Months -> "last_3_months"
    DateRangeFilter.Last6Months -> "last_6_months"
    DateRangeFilter.Last12Months -> "last_12_months"
  }

/** Analytics-friendly value for a SessionFilter. */
fun SessionFilter.analyticsValue(): String =
  when (this) {
    // No else branch, so a new SessionFilter variant won't compile until mapped here.
    SessionFilter.AllSessions -> "all_sessions"
    SessionFilter.InGame -> "in_game"
    SessionFilter.Practice -> "practice"
  }

/*
 * Holds fixed component names as compile-time string constants, so callers share one spelling for
 * each name.
 */
package com.dradarel.data

object PostHogComponentsAnalytics {
    const val HOME = "home"
    const val SESSIONS = "sessions"
    const val VELOCITY_TREND = "velocity_trend"
    const val PITCH_STATS = "pitch_stats"
    const val DETAILS = "details"
    const val PLAYER_PROFILE = "player_profile"
    const val PLAYER_PROFILE_OVERVIEW = "player_profile_overview"
}

/*
 * Holds screen names as PascalCase string constants, unlike the snake_case values in the other
 * analytics objects here.
 */
package com.dradarel.data

object PostHogScreenNameAnalytics {
    const val HISTORY = "History"
    const val PLAYER_PROFILE = "PlayerProfile"
    const val PLAYER_PROFILE_FILTERS = "PlayerProfileFilters"
    const val PLAYER_PROFILE_DATE_RANGE_FILTER = "PlayerProfileDateRangeFilter"
    const val PLAYER_PROFILE_SESSION_TYPE_FILTER = "PlayerProfileSessionTypeFilter"
    const val PLAYER_PROFILE_ACTIVITY_FILTER = "PlayerProfileActivityFilter"
    const val PITCH_SESSION_SUMMARY = "PitchSessionSummary"
    const val TRAINING_PROGRAMS = "TrainingPrograms"
    const val ARM_STRENGTH_VIDEO_DETAILS = "ArmStrengthVideoDetails"
    const val ARM_STRENGTH_PROGRAM = "ArmStrengthProgram"
    const val HITTING_VAULT_PROGRAM = "HittingVaultProgram"
    const val HOME = "Home"
    /**
     * `HOME_TAB` differs from `HOME` only by its `Tab` suffix, so the two give separate screen
     * names.
     */
    const val HOME_TAB = "HomeTab"
}

/*
 * Collects the analytics strings used as event names, property keys and option values, all in
 * lowercase snake_case. Being `const val`, each value is inlined into Kotlin callers at compile
 * time, so changing one needs those callers rebuilt. The object holds no state.
 */
package com.dradarel.data

object PostHogEventAnalytics {
    const val VIDEO_NAME = "video_name"
    const val TAB_NAME = "tab_name"
    const val COMPONENT_PATH = "component_path"
    const val COMPONENT = "component"
    const val SPORT = "sport"
    const val PLATFORM = "platform"
    const val SKATER_HOPS = "skater_hops"
    const val IYT = "iyt"
    const val ACTIVITY = "activity"
    const val DETAILS = "details"
    const val SESSIONS = "sessions"
    const val OVERVIEW = "overview"
    const val HITTING_VAULT = "hitting_vault"
    const val INTRODUCTION = "introduction"
    const val PRACTICE = "practice"
    const val IN_GAME = "in_game"
    const val MEASUREMENT_COUNT = "measurement_count"
    const val SESSION_ID = "session_id"
    const val HAS_PITCH_CHART = "has_pitch_chart"
    const val HAS_VIDEO = "has_video"
    const val SESSION_COMPLETED = "session_completed"
    /**
     * This and the nearby constants ending in `_TAPPED` share the `<control>_tapped` value
     * pattern. `OPTION_TYPE` is the only constant in this run without it.
     */
    const val NEW_SESSION_BUTTON_TAPPED = "new_session_button_tapped"
    const val CAPTURE_SLOW_MOTION_VIDEO_BUTTON_TAPPED = "capture_slow_motion_video_button_tapped"
    const val CONNECT_TO_GAMECHANGER_BUTTON_TAPPED = "connect_to_gamechanger_button_tapped"
    const val GET_ADVANCED_PITCHING_STATS_BUTTON_TAPPED =
        "get_advanced_pitching_stats_button_tapped"
    const val RESET_BUTTON_TAPPED = "reset_button_tapped"
    const val APPLY_BUTTON_TAPPED = "apply_button_tapped"
    const val DISMISS_BUTTON_TAPPED = "dismiss_button_tapped"
    const val PITCH_STATS_FILTER_BUTTON_TAPPED = "pitch_stats_filter_button_tapped"
    const val OPTION_TYPE = "option_type"
    /**
     * The value begins with a `get_` prefix that the constant name lacks, so a search by event
     * text must use the value rather than the name.
     */
    const val FREE_TRAINING_PROGRAMS_TAPPED = "get_free_training_programs_tapped"
    const val HITTING_VAULT_GET_FREE_ACCESS_TAPPED = "hitting_vault_get_free_access_tapped"
    const val TRAINING_PROGRAM_OPTION_TAPPED = "training_program_option_tapped"

    // Arm Strength Analytics
    const val MED_BALL_SCOOP = "med_ball_scoop"
    const val BANDED_FLY = "banded_fly"
    const val BANDED_HIP_SHOULDER = "banded_hip_shoulder"
    const val FIGURE_8_PLYO = "figure_8_plyo"
    const val BANDED_9090 = "banded_9090"
    /**
     * Unlike the plain exercise labels around it, this one follows the `_tapped` action pattern.
     */
    const val ARM_STRENGTH_VIDEO_TAPPED = "arm_strength_video_tapped"
    const val SIDE_PLANK_KB = "side_plank_kb"
    const val REVERSE_THROWS = "reverse_throws"
    const val ARM_STRENGTH = "arm_strength"

    // Velocity Trend Analytics
    const val SELECTED_PITCH_FILTER = "selected_pitch_filter"
    const val VELOCITY_TREND_PITCH_TYPE_FILTER_TAPPED = "velocity_trend_pitch_type_filter_tapped"

    // Date Range Analytics
    const val LAST_7_DAYS = "last_7_days"
    /**
     * These range values share the `last_<n>_<unit>` form, and `ALL_TIME` is the only one here
     * without it.
     */
    const val LAST_30_DAYS = "last_30_days"
    const val LAST_3_MONTHS = "last_3_months"
    const val LAST_6_MONTHS = "last_6_months"
    const val LAST_12_MONTHS = "last_12_months"
    const val ALL_TIME = "all_time"

    // Player Profile Events
    const val PLAYER_PROFILE_TAB_SELECTED = "player_profile_tab_selected"
    const val PLAYER_PROFILE_DATE_RANGE_FILTER_TAPPED = "player_profile_date_range_filter_tapped"

    // Session Type Events
    const val ALL_SESSIONS = "all_sessions"

    // Player Profile Session Type Filter Events
    const val PLAYER_PROFILE_SESSION_TYPE_FILTER_TAPPED =
        "player_profile_session_type_filter_tapped"

    // Filter and Player Profile Events
    const val DATE_RANGE_FILTER_OPTION_TAPPED = "date_range_filter_option_tapped"
    /**
     * These `*_OPTION_TAPPED` values have no `player_profile_` prefix, unlike the
     * `*_FILTER_TAPPED` values next to them.
     */
    const val SESSION_TYPE_FILTER_OPTION_TAPPED = "session_type_filter_option_tapped"
    const val PLAYER_PROFILE_ALL_FILTERS_TAPPED = "player_profile_all_filters_tapped"
    const val PLAYER_PROFILE_ACTIVITY_FILTER_TAPPED = "player_profile_activity_filter_tapped"
    const val ACTIVITY_FILTER_OPTION_TAPPED = "activity_filter_option_tapped"
    const val PLAYER_PROFILE_SESSION_TAPPED = "player_profile_session_tapped"
    /**
     * The value contains `_unlock_`, which the constant name leaves out. This matches the try-free
     * event below.
     */
    const val PLAYER_PROFILE_OVERVIEW_LEARN_MORE_TAPPED =
        "player_profile_overview_unlock_learn_more_tapped"
    const val PLAYER_PROFILE_OVERVIEW_UNLOCK_TRY_FREE_TAPPED =
        "player_profile_overview_unlock_try_free_tapped"
}

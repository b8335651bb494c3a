package com.dradarel.data

/**
 * Map of Talsano survey IDs
 */
object TalsanoSurveys {
    /**
     * Survey executed when home page is entered
     */
    const val HOME_PAGE_ENTRY = "home_page_entry"

    /**
     * Survey executed when player profiles tab is selected
     */
    const val playerProfilesTab = "player_profiles_tab"

    /**
     * Survey executed when pitch summary feedback is complete
     */
    const val PITCH_SUMMARY_FEEDBACK = "pitch_summary_feedback"

    /**
     * Survey executed after onboarding sign-up is complete
     */
    const val ONBOARDING_SIGN_UP = "onboarding_signup"

    // Test event
    const val ANDROID_TEST = "android_test_event"

    // Arm strength surveys
    const val ARM_STRENGTH_IYT = "arm_strength_iyt"
    /**
     * Each value is "arm_strength_" plus the exercise name in snake case. Only the string value
     * reaches the survey call, since const vals are inlined. Renaming a constant changes nothing
     * at runtime, but editing a value breaks the survey match.
     */
    const val ARM_STRENGTH_BANDED_HIP_SHOULDER_SEPARATION = "arm_strength_banded_hip_shoulder_separation"
    const val ARM_STRENGTH_REVERSE_THROWS = "arm_strength_reverse_throws"
    const val ARM_STRENGTH_BANDED_FLY = "arm_strength_banded_fly"
    const val ARM_STRENGTH_BANDED_90_90 = "arm_strength_banded_90_90"
    const val ARM_STRENGTH_SIDE_PLANK_KB_SCREWDRIVER = "arm_strength_side_plank_kb_screwdriver"
    const val ARM_STRENGTH_FIGURE_8_PLYO = "arm_strength_figure_8_plyo"
    const val ARM_STRENGTH_SKATER_HOPS = "arm_strength_skater_hops"
    const val ARM_STRENGTH_MED_BALL_SCOOP_TOSS = "arm_strength_med_ball_scoop_toss"

}

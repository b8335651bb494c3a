/*
 * Supplies a fixed, ordered catalogue of arm-strength training videos as a data class whose single
 * property defaults to ten ArmStrengthVideoData entries. Each entry pairs string and drawable
 * resources from the core common R with one link constant from the companion object and two event
 * identifiers. A caller that passes its own list replaces the defaults entirely rather than adding
 * to them. Equality and hashCode come from the data class and compare the lists element by
 * element, so two default-built instances are equal.
 */
package com.dradarel.data

import com.dradarel.core.common.R

/**
 * Ten videos by default, with durations summing to 336 (46+24+29+39+29+56+19+22+47+25). The list
 * is kept in the order written, and a new default list is built on each construction that omits
 * videos. Every entry passes the title, transcript and drawable positionally around the named
 * videoTime. That only compiles while videoTime stays the second parameter of ArmStrengthVideoData,
 * so reordering its parameters breaks all ten calls.
 */
data class ArmStrengthTrainingSeriesVideoDataList(
    val videos: List<ArmStrengthVideoData> = listOf(
        ArmStrengthVideoData(
            R.string.introduction,
            videoTime = 46,
            R.string.introduction_transcript,
            R.drawable.th_intro,
            videoLink = INTRO_LINK,
            analyticsEvent = "introduction",
            talsanoEvent = EMPTY
        ),
        ArmStrengthVideoData(
            R.string.banded_90_90,
            videoTime = 24,
            R.string.banded_90_90_transcript,
            R.drawable.th_banded_90,
            videoLink = BANDED_90_LINK,
            analyticsEvent = "banded_9090",
            talsanoEvent = "arm_strength_banded_90_90"
        ),
        ArmStrengthVideoData(
            R.string.banded_fly,
            videoTime = 29,
            R.string.banded_fly_transcript,
            R.drawable.th_banded_fly,
            videoLink = BANDED_FLY_LINK,
            analyticsEvent = "banded_fly",
            talsanoEvent = "arm_strength_banded_fly"
        ),
        ArmStrengthVideoData(
            R.string.banded_hip_shoulder_separation,
            videoTime = 39,
            R.string.banded_hip_shoulder_separation_transcript,
            R.drawable.th_banded_hip_shoulder,
            videoLink = BANDED_HIP_SHOULDER_LINK,
            analyticsEvent = "banded_hip_shoulder",
            talsanoEvent = "arm_strength_banded_hip_shoulder_separation"
        ),
        ArmStrengthVideoData(
            R.string.figure_8_plyo_drill,
            videoTime = 29,
            R.string.figure_8_plyo_drill_transcript,
            R.drawable.th_figure_8,
            videoLink = FIGURE_8_LINK,
            analyticsEvent = "figure_8_plyo",
            talsanoEvent = "arm_strength_figure_8_plyo"
        ),
        ArmStrengthVideoData(
            R.string.iyt,
            videoTime = 56,
            R.string.iyt_transcript,
            R.drawable.th_iyt,
            videoLink = IYT_LINK,
            analyticsEvent = "iyt",
            talsanoEvent = "arm_strength_iyt"
        ),
        ArmStrengthVideoData(
            R.string.med_ball_scoop_toss,
            videoTime = 19,
            R.string.med_ball_scoop_toss_transcript,
            R.drawable.th_med_ball_toss,
            videoLink = MED_BALL_LINK,
            analyticsEvent = "med_ball_scoop",
            talsanoEvent = "arm_strength_med_ball_scoop_toss"
        ),
        ArmStrengthVideoData(
            R.string.reverse_throws,
            videoTime = 22,
            R.string.reverse_throws_transcript,
            R.drawable.th_reverse_throws,
            videoLink = REVERSE_THROWS_LINK,
            analyticsEvent = "reverse_throws",
            talsanoEvent = "arm_strength_reverse_throws"
        ),
        ArmStrengthVideoData(
            R.string.side_plank_kb_screwdriver,
            videoTime = 47,
            R.string.side_plank_kb_screwdriver_transcript,
            R.drawable.th_side_plank,
            videoLink = SIDE_PLANK_LINK,
            analyticsEvent = "side_plank_kb",
            talsanoEvent = "arm_strength_side_plank_kb_screwdriver"
        ),
        ArmStrengthVideoData(
            R.string.skater_hops,
            videoTime = 25,
            R.string.skater_hops_transcript,
            R.drawable.th_skater_hops,
            videoLink = SKATER_HOPS_LINK,
            analyticsEvent = "skater_hops",
            talsanoEvent = "arm_strength_skater_hops"
        ),
    )
) {
    // Holds the constants the default list reads; because they live in the companion object, the
    // constructor's default argument can reference them before any instance exists.
    companion object {
        /**
         * Only the introduction uses EMPTY as its talsanoEvent. Every other entry has its own
         * arm_strength_ feed item id.
         */
        const val EMPTY =  ""
        /**
         * Each link constant is referenced by exactly one default entry, in the same order as the
         * list, always through the named videoLink argument; as public const vals they are inlined
         * into other callers at compile time, so a changed value only reaches those callers after
         * they are rebuilt.
         */
        const val INTRO_LINK = "r2kmJO4k9Vs"
        /**
         * Used by the second entry, banded 90/90, whose videoTime is 24.
         */
        const val BANDED_90_LINK = "Ye-l6FGl1UI"
        /**
         * Used by the banded fly entry, videoTime 29.
         */
        const val BANDED_FLY_LINK = "HN4s7BlRPr8"
        /**
         * Used by the banded hip-shoulder separation entry, videoTime 39.
         */
        const val BANDED_HIP_SHOULDER_LINK = "f4-sN8xh0Lk"
        /**
         * Used by the figure 8 plyo drill entry, videoTime 29.
         */
        const val FIGURE_8_LINK = "w5WuX53XkDc"
        /**
         * Used by the IYT entry, the longest at 56.
         */
        const val IYT_LINK = "phKuEwsiiig"
        /**
         * Used by the med ball scoop toss entry, the shortest at 19.
         */
        const val MED_BALL_LINK = "DZswYkSACMQ"
        /**
         * Used by the reverse throws entry, videoTime 22.
         */
        const val REVERSE_THROWS_LINK = "UZCLEJ_rGxs"
        /**
         * Used by the side plank kettlebell screwdriver entry, videoTime 47.
         */
        const val SIDE_PLANK_LINK = "FhMJatjnOig"
        /**
         * Used by the last entry, skater hops, videoTime 25.
         */
        const val SKATER_HOPS_LINK = "OBUYhviZnug"
    }
}

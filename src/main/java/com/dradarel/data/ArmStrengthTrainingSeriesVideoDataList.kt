package com.dradarel.data

import com.dradarel.core.common.R

/**
 * Ten videos by default, with durations summing to 336 (46+24+29+39+29+56+19+22+47+25). The list
 * is kept in the order written, and a new default list is built on each construction that omits
 * videos. Every entry passes the title, transcript and drawable positionally around the named
 * duration. That only compiles while duration stays the second parameter of ArmStrengthVideoData,
 * so reordering its parameters breaks all ten calls.
 */
data class ArmStrengthTrainingSeriesVideoDataList(
    val videos: List<ArmStrengthVideoData> = listOf(
        ArmStrengthVideoData(
            R.string.introduction,
            duration = 46,
            R.string.introduction_transcript,
            R.drawable.th_intro,
            link = INTRO_LINK,
            youtubeId = "introduction",
            feedItemId = EMPTY
        ),
        ArmStrengthVideoData(
            R.string.banded_90_90,
            duration = 24,
            R.string.banded_90_90_transcript,
            R.drawable.th_banded_90,
            link = BANDED_90_LINK,
            youtubeId = "banded_9090",
            feedItemId = "arm_strength_banded_90_90"
        ),
        ArmStrengthVideoData(
            R.string.banded_fly,
            duration = 29,
            R.string.banded_fly_transcript,
            R.drawable.th_banded_fly,
            link = BANDED_FLY_LINK,
            youtubeId = "banded_fly",
            feedItemId = "arm_strength_banded_fly"
        ),
        ArmStrengthVideoData(
            R.string.banded_hip_shoulder_separation,
            duration = 39,
            R.string.banded_hip_shoulder_separation_transcript,
            R.drawable.th_banded_hip_shoulder,
            link = BANDED_HIP_SHOULDER_LINK,
            youtubeId = "banded_hip_shoulder",
            feedItemId = "arm_strength_banded_hip_shoulder_separation"
        ),
        ArmStrengthVideoData(
            R.string.figure_8_plyo_drill,
            duration = 29,
            R.string.figure_8_plyo_drill_transcript,
            R.drawable.th_figure_8,
            link = FIGURE_8_LINK,
            youtubeId = "figure_8_plyo",
            feedItemId = "arm_strength_figure_8_plyo"
        ),
        ArmStrengthVideoData(
            R.string.iyt,
            duration = 56,
            R.string.iyt_transcript,
            R.drawable.th_iyt,
            link = IYT_LINK,
            youtubeId = "iyt",
            feedItemId = "arm_strength_iyt"
        ),
        ArmStrengthVideoData(
            R.string.med_ball_scoop_toss,
            duration = 19,
            R.string.med_ball_scoop_toss_transcript,
            R.drawable.th_med_ball_toss,
            link = MED_BALL_LINK,
            youtubeId = "med_ball_scoop",
            feedItemId = "arm_strength_med_ball_scoop_toss"
        ),
        ArmStrengthVideoData(
            R.string.reverse_throws,
            duration = 22,
            R.string.reverse_throws_transcript,
            R.drawable.th_reverse_throws,
            link = REVERSE_THROWS_LINK,
            youtubeId = "reverse_throws",
            feedItemId = "arm_strength_reverse_throws"
        ),
        ArmStrengthVideoData(
            R.string.side_plank_kb_screwdriver,
            duration = 47,
            R.string.side_plank_kb_screwdriver_transcript,
            R.drawable.th_side_plank,
            link = SIDE_PLANK_LINK,
            youtubeId = "side_plank_kb",
            feedItemId = "arm_strength_side_plank_kb_screwdriver"
        ),
        ArmStrengthVideoData(
            R.string.skater_hops,
            duration = 25,
            R.string.skater_hops_transcript,
            R.drawable.th_skater_hops,
            link = SKATER_HOPS_LINK,
            youtubeId = "skater_hops",
            feedItemId = "arm_strength_skater_hops"
        ),
    )
) {
    // These are const vals, so each one is a compile-time value. Each link constant is used by
    // exactly one entry, and none is shared between videos.
    companion object {
        /**
         * Only the introduction uses EMPTY as its feedItemId. Every other entry has its own
         * arm_strength_ feed item id.
         */
        const val EMPTY =  ""
        const val INTRO_LINK = "r2kmJO4k9Vs"
        const val BANDED_90_LINK = "Ye-l6FGl1UI"
        const val BANDED_FLY_LINK = "HN4s7BlRPr8"
        const val BANDED_HIP_SHOULDER_LINK = "f4-sN8xh0Lk"
        const val FIGURE_8_LINK = "w5WuX53XkDc"
        const val IYT_LINK = "phKuEwsiiig"
        const val MED_BALL_LINK = "DZswYkSACMQ"
        const val REVERSE_THROWS_LINK = "UZCLEJ_rGxs"
        const val SIDE_PLANK_LINK = "FhMJatjnOig"
        const val SKATER_HOPS_LINK = "OBUYhviZnug"
    }
}

/*
 * Links each constant to a fixed string that it exposes through value.
 */
package com.dradarel.home.ui.composables

enum class EmptyPitchingSessionSummaryEnum(val value: String) {
    PITCH_GUIDE_LINK("https://www.youtube.com/watch?v=xfLwvG-5qW8")
}

/*
 * Three pitching session summary options, each paired with a fixed string value.
 */
package com.dradarel.home.ui.composables

enum class PitchingSessionSummaryEnum(val value: String) {
    ALL("All"),
    PITCH_DROP_DOWN("Pitch Drop Down"),
    Unassigned("UN")
}

/*
 * Options paired with display labels; Unassigned's label is the short code UN.
 */
package com.dradarel.ui

enum class PitchingSessionSummaryEnum(val value: String) {
    ALL("All"),
    PITCH_DROP_DOWN("Pitch Drop Down"),
    Unassigned("UN")
}

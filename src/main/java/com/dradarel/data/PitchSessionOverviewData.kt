/*
 * Mutable summary of a pitch session, with velocities held as text alongside their units.
 */
package com.dradarel.data

data class PitchSessionOverviewData(
    var pitchType: String?,
    var measurementListSize: Int,
    var highestVelocity: String,
    var averageVelocity: String,
    var units: String
)

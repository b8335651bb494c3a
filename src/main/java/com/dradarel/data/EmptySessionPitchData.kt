/*
 * Supplies a fixed default list of four pitch overview rows, so creating it with no argument
 * always yields the same sample values, all in MPH; callers can pass their own list instead.
 */
package com.dradarel.data

/**
 * Velocities are kept as preformatted strings beside a separate units field, so each row carries
 * display text rather than numbers, and measurementListSize is a fixed count given here rather
 * than taken from a measurement list.
 */
data class EmptySessionPitchData(
        val data: List<PitchSessionOverviewData> = listOf(
                PitchSessionOverviewData(
                        pitchType = "FT",
                        measurementListSize = 22,
                        averageVelocity = "94.1",
                        highestVelocity = "85.2",
                        units = "MPH"
                ),
                PitchSessionOverviewData(
                        pitchType = "FB",
                        measurementListSize = 19,
                        averageVelocity = "80.7",
                        highestVelocity = "75.2",
                        units = "MPH"
                ),
                PitchSessionOverviewData(
                        pitchType = "FC",
                        measurementListSize = 14,
                        averageVelocity = "78.1",
                        highestVelocity = "73.6",
                        units = "MPH"
                ),
                PitchSessionOverviewData(
                        pitchType = "SL",
                        measurementListSize = 16,
                        averageVelocity = "76.4",
                        highestVelocity = "71.8",
                        units = "MPH"
                )
        )

)

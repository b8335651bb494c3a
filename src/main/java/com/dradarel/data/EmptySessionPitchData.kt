package com.dradarel.data

/**
 * With no arguments, data holds four fixed MPH entries, not an empty list.
 */
data class EmptySessionPitchData(
        val data: List<PitchSessionOverviewData> = listOf(
                PitchSessionOverviewData(
                        pitchType = "FT",
                        pitchTotals = 22,
                        avgSpeedMPH = "94.1",
                        maxSpeedMPH = "85.2",
                        speedUnits = "MPH"
                ),
                PitchSessionOverviewData(
                        pitchType = "FB",
                        pitchTotals = 19,
                        avgSpeedMPH = "80.7",
                        maxSpeedMPH = "75.2",
                        speedUnits = "MPH"
                ),
                PitchSessionOverviewData(
                        pitchType = "FC",
                        pitchTotals = 14,
                        avgSpeedMPH = "78.1",
                        maxSpeedMPH = "73.6",
                        speedUnits = "MPH"
                ),
                PitchSessionOverviewData(
                        pitchType = "SL",
                        pitchTotals = 16,
                        avgSpeedMPH = "76.4",
                        maxSpeedMPH = "71.8",
                        speedUnits = "MPH"
                )
        )

)

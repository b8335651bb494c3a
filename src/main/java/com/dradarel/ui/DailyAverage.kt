/*
 * Pairs a calendar date with one average speed for that day.
 */
package com.dradarel.ui

import java.time.LocalDate

data class DailyAverage(
    val date: LocalDate,
    val averageSpeed: Float
)

/*
 * Filters measurements to an inclusive window of the last N days ending at endDate, and reduces
 * them to one average value per day, sorted by date. Both functions skip entries marked for
 * deletion and entries whose timestamp is missing or fails strict ISO-8601 parsing.
 */
package com.dradarel.ui

import com.dradarel.data.network.Measurement
import com.dradarel.utils.DateUtils
import java.time.LocalDate

fun measurementsInLastDays(
    measurements: List<Measurement>,
    days: Int = 7,
    endDate: LocalDate = LocalDate.now()
): List<Measurement> {
    if (days <= 0) return emptyList()
    // The window includes both ends, so days = 7 ending on the 10th starts on the 4th.
    val startDate = endDate.minusDays((days - 1).toLong())
    return measurements.filter { measurement ->
        if (measurement.deletePending) return@filter false
        val recordedDateTime = measurement.deviceCreatedAt?.let { createdAt ->
            try {
                // A failed parse drops only this measurement, not the whole call.
                DateUtils.ISO8601StringToLocalDateTimeStrict(createdAt)
            } catch (_: Exception) {
                null
            }
        } ?: return@filter false
        val recordedDate = recordedDateTime.toLocalDate()
        !recordedDate.isBefore(startDate) && !recordedDate.isAfter(endDate)
    }
}

fun dailyAveragesForLastDays(
    measurements: List<Measurement>,
    days: Int = 7,
    endDate: LocalDate = LocalDate.now()
): List<DailyAverage> {
    if (days <= 0) return emptyList()
    val startDate = endDate.minusDays((days - 1).toLong())

    return measurements.asSequence()
        .filter { measurement -> !measurement.deletePending }
        .mapNotNull { measurement ->
            val recordedDateTime = measurement.deviceCreatedAt?.let { createdAt ->
                try {
                    DateUtils.ISO8601StringToLocalDateTimeStrict(createdAt)
                } catch (_: Exception) {
                    null
                }
            } ?: return@mapNotNull null
            recordedDateTime.toLocalDate() to measurement.measurement.value
        }
        .filter { (date, _) -> !date.isBefore(startDate) && !date.isAfter(endDate) }
        .groupBy({ it.first }, { it.second })
        .map { (date, values) -> DailyAverage(date, values.average().toFloat()) }
        .sortedBy { it.date }
}

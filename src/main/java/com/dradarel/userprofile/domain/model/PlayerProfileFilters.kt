/*
 * Turns a DateRangeFilter into a day count and into a filtered measurement list, reading each
 * deviceCreatedAt with the strict ISO-8601 parser and skipping dates that are missing or fail to
 * parse. Both functions count both ends of the window, so the fixed-day cutoffs step back six and
 * twenty-nine days.
 */
package com.dradarel.userprofile.domain.model

import com.dradarel.data.network.Measurement
import com.dradarel.utils.DateUtils
import java.time.LocalDate

/**
 * Number of days covered by the date range, both ends inclusive.
 * For AllTime, counts from the earliest measurement date (7 if no date can be read).
 */
fun dateRangeToPeriodDays(
    range: DateRangeFilter,
    measurements: List<Measurement>,
    today: LocalDate = LocalDate.now(),
): Int = when (range) {
    // AllTime runs from the oldest readable date to today; a parse exception becomes null, so one
    // bad string does not stop the search.
    DateRangeFilter.AllTime -> {
        val earliest = measurements
            .asSequence()
            .mapNotNull { it.deviceCreatedAt }
            .mapNotNull { dateStr ->
                try {
                    DateUtils.ISO8601StringToLocalDateTimeStrict(dateStr)?.toLocalDate()
                } catch (_: Exception) {
                    null
                }
            }
            .minOrNull()
        // Adding one counts both ends, so an earliest date nine days before today gives 10; an
        // empty list, or one with no readable date, falls back to 7.
        if (earliest == null) 7 else (today.toEpochDay() - earliest.toEpochDay()).toInt() + 1
    }
    DateRangeFilter.Last7Days -> 7
    DateRangeFilter.Last30Days -> 30
    // Months differ in length, so the count comes from epoch days; a 92-day gap yields 93.
    DateRangeFilter.Last3Months -> (today.toEpochDay() - today.minusMonths(3).toEpochDay()).toInt() + 1
    DateRangeFilter.Last6Months -> (today.toEpochDay() - today.minusMonths(6).toEpochDay()).toInt() + 1
    DateRangeFilter.Last12Months -> (today.toEpochDay() - today.minusMonths(12).toEpochDay()).toInt() + 1
}

/** Filter measurements by date range; "from" inclusive, "to" inclusive. */
fun filterMeasurementsByDateRange(
    measurements: List<Measurement>,
    range: DateRangeFilter,
    endDate: LocalDate = LocalDate.now(),
): List<Measurement> {
    // AllTime returns the input as it is, keeping even entries with no readable date.
    if (range == DateRangeFilter.AllTime) return measurements
    val fromDate = when (range) {
        DateRangeFilter.Last7Days -> endDate.minusDays(6)
        DateRangeFilter.Last30Days -> endDate.minusDays(29)
        DateRangeFilter.Last3Months -> endDate.minusMonths(3)
        DateRangeFilter.Last6Months -> endDate.minusMonths(6)
        DateRangeFilter.Last12Months -> endDate.minusMonths(12)
        DateRangeFilter.AllTime -> return measurements
    }
    return measurements.filter { m ->
        val dateStr = m.deviceCreatedAt ?: return@filter false
        val zdt = try {
            DateUtils.ISO8601StringToLocalDateTimeStrict(dateStr) ?: return@filter false
        } catch (_: Exception) {
            return@filter false
        }
        val date = zdt.toLocalDate()
        !date.isBefore(fromDate) && !date.isAfter(endDate)
    }
}

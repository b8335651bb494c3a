/*
 * Orders measurements by the value nested in each one's measurement field, smallest first, with
 * ties comparing as zero.
 */
package com.dradarel.home.ui

import com.dradarel.data.network.Measurement
import kotlin.comparisons.compareValues

class FilterSortMeasurementValueAscending: Comparator<Measurement> {
    override fun compare(
        p0: Measurement,
        p1: Measurement
    ) = compareValues(p0.measurement.value, p1.measurement.value)
}

/*
 * Orders measurements by their nested measurement value, largest first, by swapping the arguments
 * given to compareValues.
 */
package com.dradarel.home.ui

import com.dradarel.data.network.Measurement
import kotlin.comparisons.compareValues

class FilterSortMeasurementValueDescending: Comparator<Measurement> {
    override fun compare(
        p0: Measurement,
        p1: Measurement
    ) = compareValues(p1.measurement.value, p0.measurement.value)
}

/*
 * Orders measurements by descending countNumber by passing p1's count to compareValues before
 * p0's.
 */
package com.dradarel.home.ui

import com.dradarel.data.network.Measurement
import kotlin.comparisons.compareValues

class FilterSortCountNumberDescending: Comparator<Measurement> {
    override fun compare(
        p0: Measurement,
        p1: Measurement
    ) = compareValues(p1.countNumber, p0.countNumber)
}

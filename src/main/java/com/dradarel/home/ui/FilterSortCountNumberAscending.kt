/*
 * Orders measurements by ascending countNumber, and equal counts compare as zero, so a stable sort
 * keeps their order.
 */
package com.dradarel.home.ui

import com.dradarel.data.network.Measurement
import kotlin.comparisons.compareValues

class FilterSortCountNumberAscending: Comparator<Measurement> {
    override fun compare(
        p0: Measurement,
        p1: Measurement
    ) = compareValues(p0.countNumber, p1.countNumber)
}

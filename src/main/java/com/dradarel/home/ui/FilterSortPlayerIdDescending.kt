/*
 * Orders measurements by playerId in descending order by swapping p0 and p1 before calling
 * compareValues.
 */
package com.dradarel.home.ui

import com.dradarel.data.network.Measurement
import kotlin.comparisons.compareValues

class FilterSortPlayerIdDescending: Comparator<Measurement> {
    override fun compare(
        p0: Measurement,
        p1: Measurement
    ) = compareValues(p1.playerId, p0.playerId)
}

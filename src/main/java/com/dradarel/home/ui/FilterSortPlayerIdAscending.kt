/*
 * Orders measurements by playerId in ascending natural order, as defined by that type's compareTo.
 */
package com.dradarel.home.ui

import com.dradarel.data.network.Measurement
import kotlin.comparisons.compareValues

class FilterSortPlayerIdAscending: Comparator<Measurement> {
    override fun compare(
        p0: Measurement,
        p1: Measurement
    ) = compareValues(p0.playerId, p1.playerId)
}

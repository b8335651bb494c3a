/*
 * Orders measurements by activityId in ascending natural order, and equal activity ids compare as
 * zero.
 */
package com.dradarel.home.ui

import com.dradarel.data.network.Measurement
import kotlin.comparisons.compareValues

class FilterSortedByActivityIdAscending: Comparator<Measurement> {
    override fun compare(
        p0: Measurement,
        p1: Measurement
    ) = compareValues(p0.activityId, p1.activityId)
}

/*
 * Orders measurements by activityId ascending, so lower activity ids come first.
 */
package com.dradarel.home.ui

import com.dradarel.data.network.Measurement

class FilterSortedByComparator1<T> : Comparator<Measurement> {
    override fun compare(a: Measurement, b: Measurement) = compareValues(a.activityId, b.activityId)
}

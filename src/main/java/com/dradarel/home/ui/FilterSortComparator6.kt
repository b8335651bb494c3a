/*
 * Orders measurements by playerId in ascending order, comparing each pair with compareValues.
 */
package com.dradarel.home.ui

import com.dradarel.data.network.Measurement

class FilterSortComparator6<T> : Comparator<Measurement> {
    override fun compare(a: Measurement, b: Measurement) = compareValues(a.playerId, b.playerId)

}

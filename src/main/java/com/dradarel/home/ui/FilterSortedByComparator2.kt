/*
 * Orders measurements by playerId ascending, giving the same order as FilterSortComparator6.
 */
package com.dradarel.home.ui

import com.dradarel.data.network.Measurement

class FilterSortedByComparator2<T> : Comparator<Measurement> {
    override fun compare(a: Measurement, b: Measurement) = compareValues(a.playerId, b.playerId)
}

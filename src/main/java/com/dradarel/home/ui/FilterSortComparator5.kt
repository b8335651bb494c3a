/*
 * Orders measurements by playerId in descending order by comparing b before a.
 */
package com.dradarel.home.ui

import com.dradarel.data.network.Measurement

class FilterSortComparator5<T> : Comparator<Measurement> {
    override fun compare(a: Measurement, b: Measurement) = compareValues(b.playerId, a.playerId)

}

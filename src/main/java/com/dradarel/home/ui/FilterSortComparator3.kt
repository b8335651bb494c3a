/*
 * Orders measurements by measurement value, largest first, since the arguments are compared
 * swapped.
 */
package com.dradarel.home.ui

import com.dradarel.data.network.Measurement

class FilterSortComparator3<T> : Comparator<Measurement> {
    override fun compare(a: Measurement, b: Measurement) = compareValues(b.measurement.value, a.measurement.value)
}

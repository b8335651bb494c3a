/*
 * Orders measurements by their measurement value in ascending order, smallest value first.
 */
package com.dradarel.home.ui

import com.dradarel.data.network.Measurement

class FilterSortComparator4<T> : Comparator<Measurement> {
    override fun compare(a: Measurement, b: Measurement) = compareValues(a.measurement.value, b.measurement.value)
}

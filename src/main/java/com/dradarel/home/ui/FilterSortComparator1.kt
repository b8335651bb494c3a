/*
 * Orders measurements by countNumber, largest first, by comparing b against a.
 */
package com.dradarel.home.ui

import com.dradarel.data.network.Measurement

class FilterSortComparator1<T> : Comparator<Measurement> {
    override fun compare(a: Measurement, b: Measurement) = compareValues(b.countNumber, a.countNumber)
}

/*
 * Orders measurements by countNumber, smallest first, comparing a against b.
 */
package com.dradarel.home.ui

import com.dradarel.data.network.Measurement

class FilterSortComparator2<T> : Comparator<Measurement> {
    override fun compare(a: Measurement, b: Measurement) = compareValues(a.countNumber, b.countNumber)
}

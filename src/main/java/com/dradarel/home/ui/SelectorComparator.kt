package com.dradarel.home.ui

import kotlin.comparisons.compareValues

/**
 * Compares two values using the specified [selector] function to map the values to [Comparable] objects.
 */
class SelectorComparator<T>(private val selector: (T) -> Comparable<*>?) : Comparator<T> {
    /**
     * Selected values must be mutually comparable or the call fails. Null selections sort first.
     */
    override fun compare(a: T, b: T): Int {
        return compareValues(selector(a), selector(b))
    }
}

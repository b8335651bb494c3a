/*
 * Compares items by the key the selector returns, in ascending order.
 */
package com.dradarel.home.ui

class SortedByComparator<T>(private val selector: (T) -> Comparable<*>?) : Comparator<T> {
    override fun compare(a: T, b: T) = compareValues(selector(a), selector(b))
}

/*
 * Compares items by the selector's key in descending order by swapping arguments.
 */
package com.dradarel.home.ui

class SortedByDescendingComparator<T>(private val selector: (T) -> Comparable<*>?) : Comparator<T> {
    override fun compare(a: T, b: T) = compareValues(selector(b), selector(a))
}

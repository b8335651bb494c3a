/*
 * Orders items by selector key from largest to smallest; swapping the arguments to compareValues
 * places null keys last.
 */
package com.dradarel.home.ui

import kotlin.comparisons.compareValues

class DescendingSelectorComparator<T>(private val selector: (T) -> Comparable<*>?) :
    Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return compareValues(selector(b), selector(a))
    }
}

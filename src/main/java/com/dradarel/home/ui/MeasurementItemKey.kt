/*
 * Builds a lazy-list item key for an index by passing that index and items[index] to key.
 */
package com.dradarel.home.ui

import com.dradarel.data.network.Measurement

class MeasurementItemKey(
    private val key: (Int, Measurement) -> Any,
    private val items: List<Measurement>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}

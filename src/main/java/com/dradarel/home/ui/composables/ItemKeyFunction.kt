/*
 * Turns a key callback that takes an index and an item into one that needs only the index, by
 * reading the Measurement at that index.
 */
package com.dradarel.home.ui.composables

import com.dradarel.data.network.Measurement

private class ItemKeyFunction(private val key: (index: Int, item: Measurement) -> Any, private val items: List<Measurement>) : (Int) -> Any {
    override fun invoke(index: Int): Any =
        key(index, items[index])
}

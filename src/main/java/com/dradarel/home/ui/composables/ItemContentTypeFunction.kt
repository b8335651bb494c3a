package com.dradarel.home.ui.composables

import com.dradarel.data.network.Measurement

/**
 * A null type means all rows share one content type, so any row can be reused for any other.
 */
private class ItemContentTypeFunction(private val items: List<Measurement>) : (Int) -> Any? {
    // The item is read, but no content type is assigned.
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}

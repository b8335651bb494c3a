package com.dradarel.home.ui.composables

import com.dradarel.data.network.Sport

// Default content type for list items: none
object SportItemsNoKey : (Sport) -> Nothing? {
    /**
     * Returns null for every item, so all items share one content type.
     */
    override fun invoke(item: Sport): Nothing? = null
}

package com.dradarel.home.ui.composables

import com.dradarel.data.network.SportActivity

// Default content type for list items: none
object ActivityItemsNoKey : (SportActivity) -> Nothing? {
    /**
     * Returns null for every item, so all items share one content type.
     */
    override fun invoke(item: SportActivity): Nothing? = null
}

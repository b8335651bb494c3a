/*
 * Adapts a per-activity content-type function into an index lookup over a fixed activity list.
 */
package com.dradarel.home.ui.composables

import com.dradarel.data.network.SportActivity

class ActivityItemsContentType(
    private val contentType: (SportActivity) -> Any?,
    private val items: List<SportActivity>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? =
        contentType(items[index])
}

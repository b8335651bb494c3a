/*
 * Turns a per-activity key function into a key lookup by index over the given list.
 */
package com.dradarel.home.ui.composables

import com.dradarel.data.network.SportActivity

class ActivityItemsKey(
    private val key: (SportActivity) -> Any,
    private val items: List<SportActivity>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any =
        key(items[index])
}

/*
 * Maps a list index to its sport's key using the given key function.
 */
package com.dradarel.home.ui.composables

import com.dradarel.data.network.Sport

class SportItemsKey(
    private val key: (Sport) -> Any,
    private val items: List<Sport>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any =
        key(items[index])
}

/*
 * Turns a per-sport content-type function into a lookup by index into the sport list.
 */
package com.dradarel.home.ui.composables

import com.dradarel.data.network.Sport

class SportItemsContentType(
    private val contentType: (Sport) -> Any?,
    private val items: List<Sport>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? =
        contentType(items[index])
}

/*
 * Gives every list index a null content type, but items is still indexed first, so a bad index
 * throws.
 */
package com.dradarel.home.ui

import com.dradarel.data.network.Measurement

class MeasurementItemContentType(
    private val items: List<Measurement>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = items[index]?.let { null }
}

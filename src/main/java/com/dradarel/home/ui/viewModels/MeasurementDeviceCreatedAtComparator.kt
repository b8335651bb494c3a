/*
 * Orders measurements by deviceCreatedAt, parsed through DateUtils into a date-time instead of
 * being compared as text.
 */
package com.dradarel.home.ui.viewModels

import com.dradarel.data.network.Measurement
import com.dradarel.utils.DateUtils
import kotlin.comparisons.compareValues

internal class MeasurementDeviceCreatedAtComparator : Comparator<Measurement> {
    override fun compare(o1: Measurement?, o2: Measurement?): Int {
        // compareValues sorts a null measurement, or a null parse result, first. A null
        // deviceCreatedAt reaches the parser as the text "null".
        return compareValues(
            o1?.let {
                DateUtils.ISO8601StringToLocalDateTime(
                    it.deviceCreatedAt.toString(),
                )
            },
            o2?.let {
                DateUtils.ISO8601StringToLocalDateTime(
                    it.deviceCreatedAt.toString(),
                )
            },
        )
    }
}

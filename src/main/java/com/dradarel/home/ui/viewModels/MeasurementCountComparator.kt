/*
 * Orders measurements by countNumber, ascending; compareValues puts a null measurement or null
 * count before any count.
 */
package com.dradarel.home.ui.viewModels

import com.dradarel.data.network.Measurement
import kotlin.comparisons.compareValues

internal class MeasurementCountComparator : Comparator<Measurement> {
    override fun compare(o1: Measurement?, o2: Measurement?): Int {
        return compareValues(o1?.countNumber, o2?.countNumber)
    }
}

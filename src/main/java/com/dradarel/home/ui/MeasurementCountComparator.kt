/*
 * Orders measurements by ascending countNumber; any null count sorts first.
 */
package com.dradarel.home.ui

import com.dradarel.data.network.Measurement

internal class MeasurementCountComparator : Comparator<Measurement> {
    override fun compare(left: Measurement, right: Measurement): Int = compareValues(left.countNumber, right.countNumber)

}

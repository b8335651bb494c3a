/*
 * Orders sport activities by name, with null activities or null names sorting before any non-null
 * name.
 */
package com.dradarel.userprofile.ui

import com.dradarel.data.network.SportActivity
import kotlin.comparisons.compareValues

internal class SportActivityNameComparator : java.util.Comparator<SportActivity> {
    override fun compare(a: SportActivity?, b: SportActivity?): Int =
        compareValues(a?.name, b?.name)
}

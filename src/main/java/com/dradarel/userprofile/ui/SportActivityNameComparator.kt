package com.dradarel.userprofile.ui

import com.dradarel.data.network.SportActivity
import kotlin.comparisons.compareValues

internal class SportActivityNameComparator : java.util.Comparator<SportActivity> {
    /**
     * Orders by name; compareValues puts null names and null activities first.
     */
    override fun compare(p0: SportActivity?, p1: SportActivity?): Int =
        compareValues(p0?.name, p1?.name)
}

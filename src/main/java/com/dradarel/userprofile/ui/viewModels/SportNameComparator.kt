/*
 * Orders sports by name using compareValues, which sorts null names first.
 */
package com.dradarel.userprofile.ui.viewModels

import com.dradarel.data.network.Sport

class SportNameComparator : java.util.Comparator<Sport> {
    override fun compare(a: Sport, b: Sport): Int {
        return compareValues(a.name, b.name)
    }
}

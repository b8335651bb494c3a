/*
 * Orders sessions by ascending startDate; any null date sorts first.
 */
package com.dradarel.home.ui

import com.dradarel.data.network.Session

internal class SessionStartDateComparator : Comparator<Session> {
    override fun compare(left: Session, right: Session): Int {
        return compareValues(left.startDate, right.startDate)
    }
}

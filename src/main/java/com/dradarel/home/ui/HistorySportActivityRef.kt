/*
 * Passes the nullable activity and sport maps plus the measurement list to getSportActivity, and
 * returns its nullable map of string keys to string sets unchanged.
 */
package com.dradarel.home.ui

import com.dradarel.data.network.Measurement
import com.dradarel.data.network.Sport
import com.dradarel.data.network.SportActivity
import com.dradarel.home.ui.viewModels.HistoryViewModel

class HistorySportActivityRef(private val receiver:HistoryViewModel):(Map<String,SportActivity>?,List<Measurement>,Map<String,Sport>?)-> Map<String,Set<String>>? {
    override fun invoke(p1: Map<String, SportActivity>?, p2: List<Measurement>,p3:Map<String,Sport>?): Map<String, Set<String>>? = receiver.getSportActivity(p1,p2,p3)
}

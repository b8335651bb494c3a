/*
 * Collects lists of sport activities and discards each one, so collecting only drains the flow.
 */
package com.dradarel.android.ui.nav

import com.dradarel.data.network.SportActivity
import kotlinx.coroutines.flow.FlowCollector

object ActivityListCollector : FlowCollector<List<SportActivity>> {
    override suspend fun emit(value: List<SportActivity>) {
    }
}

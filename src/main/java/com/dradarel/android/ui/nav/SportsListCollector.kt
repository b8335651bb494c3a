/*
 * Collects sport lists and discards each one, so collecting only drains the flow.
 */
package com.dradarel.android.ui.nav

import com.dradarel.data.network.Sport
import kotlinx.coroutines.flow.FlowCollector

object SportsListCollector : FlowCollector<List<Sport>> {
    override suspend fun emit(value: List<Sport>) {
    }
}

/*
 * Forwards each sport activity emission unchanged to the wrapped collector, with no filtering or
 * state.
 */
package com.dradarel.userprofile.ui.viewModels

import com.dradarel.data.network.SportActivity
import kotlinx.coroutines.flow.FlowCollector

internal class SportActivityCollector(
    private val collector: FlowCollector<SportActivity>,
) : FlowCollector<SportActivity> {
    override suspend fun emit(value: SportActivity) {
        collector.emit(value)
    }
}

/*
 * Passes each emitted sport straight to the wrapped collector without changing, filtering or
 * storing it.
 */
package com.dradarel.userprofile.ui.viewModels

import com.dradarel.data.network.Sport
import kotlinx.coroutines.flow.FlowCollector

internal class SportCollector(
    private val collector: FlowCollector<Sport>,
) : FlowCollector<Sport> {
    override suspend fun emit(value: Sport) {
        collector.emit(value)
    }
}

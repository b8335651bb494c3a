/*
 * Hands each broadcast message to the view model's handler on the main dispatcher.
 */
package com.dorreria

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BroadcastMessageHandler(
    private val viewModel: DradaRelSdkViewModel,
) {
    suspend fun onMessage(it: String) {
        // The coroutine is launched, not awaited, so onMessage returns before the message is
        // handled.
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            viewModel.handleMessage(it)
        }
    }
}

/*
 * Stores each emitted MAC address string on the view model.
 */
package com.dorreria

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class MacAddressCollector(
    private val viewModel: DradaRelSdkViewModel,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // The write runs in a new coroutine on the IO dispatcher, so emit can return before the
        // value is set.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel._macAddress.value = value
        }
    }
}

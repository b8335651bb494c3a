package com.dorreria

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UnitCollector(
    private val viewModel: DradaRelSdkViewModel,
) {
    suspend fun onUnitChanged(it: Int) {
        // Units change in a separate IO coroutine, so readers may briefly see the old value.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            // Unit code 0 is MPH, 1 is KPH; any other code leaves the units unchanged
            if (it == 0)
                viewModel._units.value = "MPH"
            else if (it == 1)
                viewModel._units.value = "KPH"
        }
    }
}

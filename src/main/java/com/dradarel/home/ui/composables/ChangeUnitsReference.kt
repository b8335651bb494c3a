/*
 * Function object that passes each units string it receives straight to the view model's
 * changeUnits.
 */
package com.dradarel.home.ui.composables

import com.dorreria.DradaRelSdkViewModel

private class ChangeUnitsReference(private val viewModel: DradaRelSdkViewModel) : (String) -> Unit {
    override fun invoke(newUnits: String) {
        viewModel.changeUnits(newUnits)
    }
}

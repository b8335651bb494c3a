/*
 * Passes each new search text to MeasurementViewModel.onSearchTextChange, packaged as a
 * one-argument function value.
 */
package com.dradarel.home.ui

import com.dradarel.home.ui.viewModels.MeasurementViewModel

internal class SearchTextChangeAction(private val viewModel: MeasurementViewModel) :
    (String) -> Unit {
    override fun invoke(text: String) {
        viewModel.onSearchTextChange(text)
    }

}

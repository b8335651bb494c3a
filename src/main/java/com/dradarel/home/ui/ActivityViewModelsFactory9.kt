/*
 * Lazily supplies the host activity's default ViewModel factory, read fresh on each call.
 */
package com.dradarel.home.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelsFactory9(
    private val thisActivityViewModels: Fragment
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // requireActivity throws when the fragment is detached.
        return thisActivityViewModels.requireActivity().defaultViewModelProviderFactory
    }
}

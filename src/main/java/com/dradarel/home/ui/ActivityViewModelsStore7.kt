/*
 * Supplies the host activity's ViewModelStore, so ViewModels kept there are shared with the
 * activity.
 */
package com.dradarel.home.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelsStore7(
    private val thisActivityViewModels: Fragment
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        // Throws when the fragment is detached.
        return thisActivityViewModels.requireActivity().viewModelStore
    }
}

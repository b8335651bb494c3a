/*
 * Supplies the hosting activity's view-model store, so view models kept there follow the
 * activity's lifetime.
 */
package com.dradarel.userprofile.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class SpecialActivityViewModelStore4(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // Throws through requireActivity when the fragment is detached.
        val ownerProducerResult = fragment.requireActivity().viewModelStore
        return ownerProducerResult
    }
}

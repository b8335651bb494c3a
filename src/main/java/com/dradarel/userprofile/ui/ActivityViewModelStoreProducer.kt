/*
 * Hands out the host activity's ViewModelStore, so view models obtained through it are
 * activity-scoped.
 */
package com.dradarel.userprofile.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProducer(
    private val fragment: Fragment
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}

/*
 * Hands out the host activity's view-model store, so view models kept there are activity-scoped.
 */
package com.dradarel.home.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityStoreProducerOne(private val fragment: Fragment): Function0<ViewModelStore> {
    /**
     * Fails before attachment or after detachment.
     */
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}

/*
 * Exposes the host activity's view-model store as a no-argument function.
 */
package com.dradarel.home.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityStoreProducerTwo(private val fragment: Fragment): Function0<ViewModelStore> {
    /**
     * Looked up on each call; needs an attached fragment.
     */
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}

/*
 * Supplies the view-model store owned by the fragment's host activity.
 */
package com.dradarel.home.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityStoreProducerThree(private val fragment: Fragment): Function0<ViewModelStore> {
    /**
     * requireActivity throws when the fragment is detached.
     */
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}

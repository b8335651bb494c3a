package com.dradarel.home.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityStoreProducer(
    private val fragment: Fragment
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        val fragment = fragment
        // Activity-scoped store shared across its fragments; throws if the fragment is detached.
        return fragment.requireActivity().viewModelStore
    }
}

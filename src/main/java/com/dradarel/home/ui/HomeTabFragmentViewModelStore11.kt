/*
 * Returns the given producer's creation extras, or the host activity's default extras when no
 * producer is passed, matching activity-scoped view models.
 */
package com.dradarel.home.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class HomeTabFragmentViewModelStore11(private val extrasProducer: (() -> CreationExtras)?, val fragment: Fragment) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}

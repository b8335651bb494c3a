/*
 * Supplies view-model creation extras for a fragment, preferring the given producer's extras and
 * otherwise the hosting activity's defaults.
 */
package com.dradarel.userprofile.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class SpecialActivityCreationExtras2(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val factoryExtras = extrasProducer?.invoke()
        // A null producer or a null result falls through to the activity, and requireActivity then
        // throws if the fragment is detached.
        if (factoryExtras != null) {
            return factoryExtras
        }
        // No extras supplied: fall back to the hosting activity's defaults.
        val defaultOwner = fragment.requireActivity()
        return defaultOwner.defaultViewModelCreationExtras
    }
}

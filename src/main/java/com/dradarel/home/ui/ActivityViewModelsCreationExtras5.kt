package com.dradarel.home.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

// Falls back to the host activity's default extras when no producer is given or it yields none.
class ActivityViewModelsCreationExtras5(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val thisActivityViewModels: Fragment
) : () -> CreationExtras {

    /**
     * A producer that returns null gets the same fallback as having no producer. requireActivity()
     * throws while the fragment is detached.
     */
    override fun invoke(): CreationExtras {
        val function0 = extrasProducer
        if (function0 != null) {
            val creationExtras = function0.invoke()
            if (creationExtras != null) {
                return creationExtras
            }
        }
        return thisActivityViewModels.requireActivity().defaultViewModelCreationExtras
    }
}

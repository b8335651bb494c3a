package com.dradarel.home.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

// Falls back to the host activity's default extras when no producer is given or it yields none.
class ActivityViewModelsCreationExtras8(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val thisActivityViewModels: Fragment
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        val function0 = extrasProducer
        if (function0 != null) {
            val creationExtras = function0.invoke()
            // A null result from the producer gets the default extras, not an error.
            if (creationExtras != null) {
                return creationExtras
            }
        }
        // requireActivity() throws unless the fragment is attached to an activity.
        return thisActivityViewModels.requireActivity().defaultViewModelCreationExtras
    }
}

/*
 * Supplies view model creation extras from the given producer when one is passed, and otherwise
 * the host activity's defaults. requireActivity throws if the fragment is not attached.
 */
package com.dradarel.home.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityExtrasProducer2(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override operator fun invoke(): CreationExtras {
        val producer = this.extrasProducer
        return producer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}

/*
 * Supplies the hosting activity's default view-model factory, fetched again on each call.
 */
package com.dradarel.userprofile.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class SpecialActivityViewModelFactory3(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // requireActivity throws when the fragment is not attached.
        val ownerProducerResult = fragment.requireActivity().defaultViewModelProviderFactory
        return ownerProducerResult
    }
}

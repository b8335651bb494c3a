/*
 * Returns the host activity's default view-model factory when invoked.
 */
package com.dradarel.home.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProducerTwo(private val fragment: Fragment) :
    Function0<ViewModelProvider.Factory> {
    /**
     * Needs an attached fragment, or requireActivity throws.
     */
    override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}

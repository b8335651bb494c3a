/*
 * Gives view-model creation the factory owned by the fragment's host activity.
 */
package com.dradarel.home.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProducerThree(private val fragment: Fragment) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Resolved lazily; calling before attachment makes requireActivity throw.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}

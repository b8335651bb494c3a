/*
 * Returns the host activity's default ViewModel factory each time it is invoked.
 */
package com.dradarel.home.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class BaseMeasurementCaptureFragmentActivityFactoryProvider(private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Throws when the fragment is not attached.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}

/*
 * Resolves the ViewModelStore from the hosting activity, giving ViewModels activity scope rather
 * than fragment scope.
 */
package com.dradarel.home.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class BaseMeasurementCaptureFragmentActivityStoreProviderC(private val fragment: Fragment) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}

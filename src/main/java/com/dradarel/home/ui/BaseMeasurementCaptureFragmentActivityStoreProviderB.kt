/*
 * Hands out the activity's ViewModelStore, letting ViewModels outlive this fragment and be shared
 * across the activity.
 */
package com.dradarel.home.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class BaseMeasurementCaptureFragmentActivityStoreProviderB(private val fragment: Fragment) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}

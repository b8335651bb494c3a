/*
 * Supplies a ViewModelProvider.Factory on demand by returning the host activity's default factory;
 * calling it before the fragment is attached throws.
 */
package com.dradarel.userprofile.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityBottomSheetFragmentDefaultFactory(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}

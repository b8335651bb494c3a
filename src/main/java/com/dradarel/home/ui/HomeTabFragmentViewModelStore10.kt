/*
 * Gives the activity's ViewModelStore; requireActivity throws when the fragment is not attached to
 * an activity.
 */
package com.dradarel.home.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class HomeTabFragmentViewModelStore10(val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}

/*
 * Hands out the host activity's ViewModelStore, so a fragment's view models live in the activity;
 * requireActivity throws when detached.
 */
package com.dradarel.userprofile.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}

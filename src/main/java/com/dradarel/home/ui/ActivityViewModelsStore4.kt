/*
 * Hands out the host activity's ViewModelStore for activity-scoped ViewModels.
 */
package com.dradarel.home.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelsStore4(private val fragment: Fragment) : () -> ViewModelStore {

	override fun invoke(): ViewModelStore {
		// Throws while detached.
		return fragment.requireActivity().viewModelStore
	}
}

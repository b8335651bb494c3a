/*
 * Returns the host activity's default ViewModel factory on each call.
 */
package com.dradarel.home.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelsFactory3(private val fragment: Fragment) : () -> ViewModelProvider.Factory {

	override fun invoke(): ViewModelProvider.Factory {
		// Throws if the fragment is detached.
		return fragment.requireActivity().defaultViewModelProviderFactory
	}
}

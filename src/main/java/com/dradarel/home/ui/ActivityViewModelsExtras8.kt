/*
 * Supplies CreationExtras for a ViewModel scoped to the fragment's host activity.
 */
package com.dradarel.home.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityViewModelsExtras8(private val extrasProducer: (() -> CreationExtras)?, private val fragment: Fragment) : () -> CreationExtras {

	override fun invoke(): CreationExtras {
		// A supplied producer wins; otherwise requireActivity throws while detached.
		return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
	}
}

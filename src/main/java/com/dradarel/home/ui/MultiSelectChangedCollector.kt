/*
 * Refreshes the options menu for each multiselect flag and hides the delete count when the flag is
 * false.
 */
package com.dradarel.home.ui

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Collects the multiselect changed flow and updates the menu accordingly.
 */
internal class MultiSelectChangedCollector<T>(
    val scope: CoroutineScope,
    val fragment: HistoryFragment,
) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // emit launches the view work on the main dispatcher and returns without waiting for it.
        scope.launch(Dispatchers.Main) {
            fragment.activity?.invalidateOptionsMenu()
            // Only false reaches this branch, so deleteCount always becomes GONE.
            if (!value) {
                fragment.binding.deleteCount.visibility =
                    if (value) View.VISIBLE else View.GONE
            }
        }
    }

}

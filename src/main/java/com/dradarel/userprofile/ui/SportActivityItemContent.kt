/*
 * Renders one lazy-list item per index by drawing the fragment's SportActivityRow for that
 * activity.
 */
package com.dradarel.userprofile.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.dradarel.data.network.SportActivity

private class SportActivityItemContent(
    private val items: List<SportActivity>,
    private val fragment: ActivityBottomSheetFragment
): @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        var sportActivity = items[index]
        // Activities marked for deletion or already deleted emit no content, leaving an empty item
        // in the list.
        if (sportActivity.deletePending || sportActivity.deletedAt != null) {
            return
        }
        with(fragment) {
            SportActivityRow(sportActivity)
        }
    }

}

/*
 * Copies the explore scroll offset into HomeViewModel when the owning DisposableEffect leaves
 * composition.
 */
package com.dradarel.android.ui.nav

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.DisposableEffectResult
import com.dradarel.home.ui.viewModels.HomeViewModel

class ExploreScrollSaver(
    private val homeViewModel: HomeViewModel,
    private val exploreScrollState: ScrollState,
) : DisposableEffectResult {

    /**
     * Reads the value only at disposal, keeping the final position.
     */
    override fun dispose() {
        homeViewModel.exploreScrollPosition = exploreScrollState.value
    }
}

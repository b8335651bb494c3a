/*
 * Dismisses the player management bottom sheet when the effect is disposed, only while the
 * fragment is still added, tolerating state loss.
 */
package com.dradarel.home.ui.composables

import androidx.compose.runtime.DisposableEffectResult
import com.dradarel.userprofile.ui.PlayerManagementBottomSheetFragment

class PlayerSelectionDisposeEffect(
    private val fragment: PlayerManagementBottomSheetFragment,
) : DisposableEffectResult {
    override fun dispose() {
        if (fragment.isAdded) {
            fragment.dismissAllowingStateLoss()
        }
    }
}

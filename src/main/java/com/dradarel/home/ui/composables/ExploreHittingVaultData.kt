/*
 * Bundles the screen's callbacks with its host activity, which may be null.
 */
package com.dradarel.home.ui.composables

import androidx.fragment.app.FragmentActivity

data class ExploreHittingVaultData(
    val actions: ExploreHittingVaultActions,
    val activity: FragmentActivity?
)

/*
 * Holds the screen's navigation callback; the back arrow in the top bar calls popBackStack.
 */
package com.dradarel.home.ui.composables

data class ExploreHittingVaultActions(
    val popBackStack: () -> Unit
)

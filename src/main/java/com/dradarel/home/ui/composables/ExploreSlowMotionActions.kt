/*
 * Holds the callback that ExploreSlowMotionLayout runs when its top-bar back arrow is tapped.
 */
package com.dradarel.home.ui.composables

data class ExploreSlowMotionActions(val popBackStack: () -> Unit)

/*
 * Bundles the back action with the nullable activity and fragment manager that
 * ExploreSlowMotionLayout uses for its taps.
 */
package com.dradarel.home.ui.composables

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

data class ExploreSlowMotionData(
    val actions: ExploreSlowMotionActions,
    val activity: FragmentActivity?,
    val parentFragmentManager: FragmentManager?
)

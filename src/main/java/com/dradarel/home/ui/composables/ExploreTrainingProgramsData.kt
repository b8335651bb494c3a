/*
 * Bundles the actions callback, a nullable FragmentActivity and a ToFlowNavigation into one
 * immutable value passed together.
 */
package com.dradarel.home.ui.composables

import androidx.fragment.app.FragmentActivity
import com.dradarel.navigation.ToFlowNavigation

data class ExploreTrainingProgramsData(
    val actions: ExploreTrainingProgramsActions,
    val activity: FragmentActivity?,
    val navi : ToFlowNavigation,
)

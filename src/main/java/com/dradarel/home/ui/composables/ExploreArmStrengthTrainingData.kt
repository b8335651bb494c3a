/*
 * Groups the page actions, flow navigation, an optional activity and optional video data into one
 * value, with videoData defaulting to null.
 */
package com.dradarel.home.ui.composables

import androidx.fragment.app.FragmentActivity

import com.dradarel.data.ArmStrengthVideoData
import com.dradarel.navigation.ToFlowNavigation

data class ExploreArmStrengthTrainingData(
    val actions: ExploreArmStrengthTrainingActions,
    val navi: ToFlowNavigation,
    val activity: FragmentActivity?,
    val videoData: ArmStrengthVideoData? = null,
)

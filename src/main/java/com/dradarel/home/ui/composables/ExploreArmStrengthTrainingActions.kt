package com.dradarel.home.ui.composables

/**
 * Actions for changing the flow of the page
 */
data class ExploreArmStrengthTrainingActions(
    val popBackStack: () -> Unit,
)

/*
 * Wraps a single popBackStack callback in a data class of screen actions.
 */
package com.dradarel.home.ui.composables

data class ExplorePitchChartActions(
    val popBackStack: () -> Unit
)

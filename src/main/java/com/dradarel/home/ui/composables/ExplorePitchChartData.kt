/*
 * Groups chart actions with a nullable FragmentActivity and FragmentManager into one immutable
 * value.
 */
package com.dradarel.home.ui.composables

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

/**
 * Either host reference may be null, so any use needs a null check.
 */
data class ExplorePitchChartData(val actions: ExplorePitchChartActions,
                                 val activity: FragmentActivity?,
                                 val parentFragmentManager: FragmentManager?)

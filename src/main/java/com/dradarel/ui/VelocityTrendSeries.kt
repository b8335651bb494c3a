/*
 * Bundles daily averages with the colour and label used to present them.
 */
package com.dradarel.ui

import androidx.compose.ui.graphics.Color

data class VelocityTrendSeries(
    val points: List<DailyAverage>,
    val color: Color,
    val label: String
)

/*
 * Holds a minimum and maximum speed along with their units label.
 */
package com.dradarel.data.network

data class SpeedRange(
    val min: Float,
    val max: Float,
    val units: String
)

/*
 * Closed set of two display modes: an integer speed value, or the value-less Dots state.
 */
package com.dradarel.home.ui.composables

sealed class DisplayState {
    data class Speed(val value: Int) : DisplayState()

    object Dots : DisplayState()
}

/*
 * Holds one speed value, its timestamp, and the frame bounds of its fade-in, hold and fade-out.
 */
package com.dradarel.home.ui.viewModels

data class SpeedCue(
    val timestampMs: Long,
    val speed: Int,
    var hasBeenShown: Boolean = false,
    val fps: Int,
    val startFadeInFrame: Int,
    val fullAlphaStartFrame: Int,
    val fullAlphaEndFrame: Int,
    val endFadeOutFrame: Int,
    val showTime: String
)

/*
 * Pairs a video path and measurement index with the speed cues to overlay.
 */
package com.dradarel.home.ui.viewModels

data class VideoAndSpeedCue(
    val speedCueList: List<SpeedCue>,
    val videoPath: String,
    val indexOfVideoMeasurement: Int,
    val measurementId: String?,
    val showTime: String
)

/*
 * Bundles view models, a date string and action callbacks into one value.
 */
package com.dradarel.home.ui.composables

data class VideoPlayerData(
    val viewModels: VideoPlayerViewModels,
    val videoDate: String,
    val actions: VideoPlayerActions
)

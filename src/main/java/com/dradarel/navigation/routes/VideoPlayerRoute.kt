package com.dradarel.navigation.routes

import kotlinx.serialization.Serializable

/**
 * Parameters for the movie video player.
 *
 * Only [videoPath] is required; [date] and [showTime] default to null.
 */
@Serializable
data class VideoPlayerRoute(
    val videoPath: String,
    val date: String? = null,
    val showTime: String? = null,
)

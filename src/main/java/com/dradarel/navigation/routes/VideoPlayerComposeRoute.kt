/*
 * Serializable route that needs only videoPath, since date, showTime and movieListJson default to
 * null.
 */
package com.dradarel.navigation.routes

import kotlinx.serialization.Serializable

@Serializable
data class VideoPlayerComposeRoute(
    val videoPath: String,
    val date: String? = null,
    val showTime: String? = null,
    val movieListJson: String? = null,
)

/*
 * Bundles two callbacks, one returning an optional alert dialog and one that shares the video.
 */
package com.dradarel.home.ui.composables

import android.app.AlertDialog

data class VideoPlayerActions(
    val videoPreparingAlert: () -> AlertDialog?,
    val shareVideo: () -> Unit
)

/*
 * Holds an output path plus track indices; the video and audio indices may be null.
 */
package com.dradarel.data

data class MuxResult(
    val outputPath: String,
    val videoTrackIndex: Int?,
    val audioTrackIndex: Int?,
    val metadataTrackIndex: Int
)

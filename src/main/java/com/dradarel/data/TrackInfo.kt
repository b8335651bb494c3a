package com.dradarel.data

import android.media.MediaFormat

/**
 * Information about a media file
 *
 * @property videoFormat The format information about the found video track
 * @property audioFormat The format information about the found audio track
 * @property videoTrackIndex The index of the video track
 * @property audioTrackIndex The index of the audio track
 * @constructor Creates the Track info object to hold the extracted media information
 */
data class TrackInfo(
    val videoFormat: MediaFormat?,
    val audioFormat: MediaFormat?,
    val videoTrackIndex: Int,
    val audioTrackIndex: Int
)

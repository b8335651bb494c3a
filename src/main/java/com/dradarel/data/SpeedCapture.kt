package com.dradarel.data

import android.os.Parcelable
import com.dradarel.data.network.Session
import kotlinx.parcelize.Parcelize

/**
 * Class designed to capture information related to the results to a speed capture session
 */
@Parcelize
data class SpeedCapture(
    var userId: String,
    var session: Session,
    var isVideoRecording: Boolean = false,
    var broadcast: Boolean = false,
    var currentPlayerId: String = ""
) : Parcelable

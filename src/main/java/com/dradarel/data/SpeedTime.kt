package com.dradarel.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Class designed to capture information related to the results to a speed capture session
 */
@Parcelize
data class SpeedTime(
    var captureTime: Long = 0L,
    var speedList: MutableList<Int> = mutableListOf(),
    var startTime: Long? = null,
    var endTime: Long? = null,
    var showTimeList: MutableList<Long> = mutableListOf(),
    var videoPath: String? = null,
    var createdAt: String = ""
) : Parcelable

/*
 * Declares per-user speed-capture reads and writes plus a lookup of the most recent session. Most
 * reads return a Flow, but video-recording state comes back directly as a Boolean.
 */
package com.dradarel.repository

import com.dradarel.data.SpeedCapture
import com.dradarel.data.network.Session
import kotlinx.coroutines.flow.Flow

interface SpeedCaptureRepository {

    fun getMostRecentSession(): Flow<Session?>

    fun updateSpeedCapture(speedCapture: SpeedCapture)

    fun getSpeedCapture(userId: String): Flow<SpeedCapture?>

    fun setCurrentPlayerId(userId: String, currentPlayerId: String)

    fun getVideoRecording(userId: String): Boolean

    fun setVideoRecording(userId: String, videoRecording: Boolean)

    fun setSession(userId: String, session: Session)
}

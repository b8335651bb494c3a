/*
 * Implements the speed-capture repository by passing each call unchanged to one of two injected
 * DAOs. The session lookup goes to the session DAO, and every per-user speed-capture read or write
 * goes to the speed-capture DAO, keyed by user id. The class holds no state of its own beyond
 * those two references.
 */
package com.dradarel.repository

import com.dradarel.data.SpeedCapture
import com.dradarel.data.network.Session
import com.dradarel.room.SessionDao
import com.dradarel.room.SpeedCaptureDao
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

@Singleton
class SpeedCaptureRepositoryImpl @Inject constructor(
    private val speedCaptureDao: SpeedCaptureDao,
    private val sessionDao: SessionDao,
) : SpeedCaptureRepository {

    override fun getMostRecentSession(): Flow<Session?> =
        sessionDao.getRecentSession()

    /**
     * None of these methods is suspend or switches dispatcher, so the DAO work runs on whichever
     * thread calls them.
     */
    override fun updateSpeedCapture(speedCapture: SpeedCapture) {
        speedCaptureDao.update(speedCapture)
    }

    override fun getSpeedCapture(userId: String): Flow<SpeedCapture?> =
        speedCaptureDao.getSpeedCapture(userId)

    override fun setCurrentPlayerId(userId: String, currentPlayerId: String) {
        speedCaptureDao.setCurrentPlayerId(userId, currentPlayerId)
    }

    /**
     * This returns a snapshot value rather than a Flow, so callers do not see later changes to the
     * flag.
     */
    override fun getVideoRecording(userId: String): Boolean =
        speedCaptureDao.getVideoRecording(userId)

    override fun setVideoRecording(userId: String, videoRecording: Boolean) {
        speedCaptureDao.setVideoRecording(userId, videoRecording)
    }

    override fun setSession(userId: String, session: Session) {
        speedCaptureDao.setSession(userId, session)
    }
}

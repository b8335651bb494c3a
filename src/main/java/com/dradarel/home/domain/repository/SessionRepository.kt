/*
 * Gives the rest of the app one place to read and update sessions. Reads go straight to SessionDao
 * or HistorySessionDao and come back as Flows, a PagingSource or plain values. The two progress
 * updaters pack their numbers into DAO update objects. Syncing is left to BaseSyncRepositoryImpl,
 * which receives the data source, the sync-time DAO, the sign-in repository and SessionDao.
 */
package com.dradarel.home.domain.repository

import androidx.paging.PagingSource
import com.dradarel.data.HistorySession
import com.dradarel.data.network.Session
import com.dradarel.data.network.User
import com.dradarel.home.domain.datasources.SessionDataSource
import com.dradarel.repository.BaseSyncRepositoryImpl
import com.dradarel.repository.SignInRepository
import com.dradarel.room.HistorySessionDao
import com.dradarel.room.LastSyncDao
import com.dradarel.room.SessionDao
import kotlinx.coroutines.flow.Flow
import timber.log.Timber

/**
 * Only dao and historyDao are kept as properties; the other three arguments are just forwarded.
 * The third base argument is the KClass text of SessionDao, which reads "class
 * com.dradarel.room.SessionDao".
 */
abstract class SessionRepository (
    sessionDataSource: SessionDataSource,
    lastSyncDao: LastSyncDao,
    private val dao: SessionDao,
    private val historyDao: HistorySessionDao,
    signInRepository: SignInRepository
): BaseSyncRepositoryImpl<Session>(
    sessionDataSource,
    lastSyncDao,
    SessionDao::class.toString(),
    dao,
    signInRepository
) {
    /**
     * No return type is declared, so this returns whatever getAllFlow in the DAO returns.
     */
    fun getAllFlow(userId:String)= dao.getAllFlow(userId)

    fun getHistorySessions(user: User): Flow<List<HistorySession>> = historyDao.getHistorySession(user.userId)

    /**
     * A plain nullable result rather than a Flow, so callers get one answer and must handle null
     * when no session matches.
     */
    fun getSessionById(sessionId: String): Session? = dao.getSessionsById(sessionId)

    /**
     * The home list asks the DAO for 20 sessions through limit; the full history uses
     * getHistorySession instead.
     */
    fun getHomeHistorySessions(user: User): Flow<List<HistorySession>> = historyDao.getLatestHistorySessions(userId = user.userId, limit = 20)

    /**
     * The list of session ids is copied to an array for the DAO; notesTitleQuery is passed on
     * untouched.
     */
    fun getMeasurementsForSession(user: User, session: List<String>, notesTitleQuery: String): Flow<List<HistorySession>> = historyDao.getMeasurementsForSession(
        user.userId, session.toTypedArray(), notesTitleQuery)

    /**
     * Pages Session rows rather than HistorySession, unlike the other history reads here.
     */
    fun getHistorySessionPager(user: User): PagingSource<Int, Session> = dao.getSessionPager(user.userId)

    fun getHistorySessionNoPager(user: User): Flow<List<HistorySession>> = historyDao.getHistorySessionNoPager(user.userId)

    fun getSpecificHistorySession(user: User, sessionId: String): Flow<HistorySession?> = historyDao.getSpecificHistorySession(user.userId, sessionId)

    fun checkIfVideoExists(user: User, videoPath: String): Boolean = historyDao.checkIfVideoExists(user.userId, videoPath)

    /**
     * The four progress values travel to the DAO together in one VideoRenderUpdate built with
     * apply.
     */
    fun updateSessionsVideoRender(sessionId: String, renderedVideoPercent: Float, completedVideoRendered: Float, totalVideosToRender: Float){
        dao.updateVideoRender(
            SessionDao.VideoRenderUpdate().apply {
                this.sessionId = sessionId
                this.renderedVideoPercent = renderedVideoPercent
                this.completedVideoRendered = completedVideoRendered
                this.totalVideosToRender = totalVideosToRender
            }
        )
    }

    fun updateSessionExportRender(sessionId: String, renderedExport: Float, totalExport: Float){
        val result = dao.updateVideoExport(
            SessionDao.VideoExportUpdate().apply {
                this.sessionId = sessionId
                this.completedVideosExported = renderedExport
                this.totalVideosToExport = totalExport
            }
        )
        // The DAO's result is only logged under the "sync" tag; callers get nothing back.
        Timber.tag("sync").i("Update export $result")
    }
}

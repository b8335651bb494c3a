/*
 * Implements NewSessionRepository by forwarding each call to the injected NewSessionDao without
 * caching, mapping or handling errors.
 */
package com.dradarel.repository

import com.dradarel.data.NewSession
import com.dradarel.room.NewSessionDao
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class NewSessionRepositoryImpl @Inject constructor(
    private val newSessionDao: NewSessionDao
) : NewSessionRepository {

    /**
     * The DAO's Flow is returned as is, so callers see whatever it emits.
     */
    override suspend fun getNewSessionForUser(userId: String): Flow<NewSession?> {
        return newSessionDao.getNewSessionFlowForUser(userId)
    }

    override suspend fun insertOrUpdateNewSessionForUser(newSession: NewSession) {
        newSessionDao.insertOrUpdate(newSession)
    }
}

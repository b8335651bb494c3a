/*
 * Declares how a user's NewSession is observed as a Flow and saved.
 */
package com.dradarel.repository

import com.dradarel.data.NewSession
import kotlinx.coroutines.flow.Flow

interface NewSessionRepository {

    suspend fun getNewSessionForUser(userId: String): Flow<NewSession?>

    suspend fun insertOrUpdateNewSessionForUser(newSession: NewSession)
}

/*
 * Supplies the concrete SessionRepository that injection can build, passing its five dependencies
 * unchanged to the abstract class and adding no behavior.
 */
package com.dradarel.home.domain.repository

import com.dradarel.home.domain.datasources.SessionDataSource
import com.dradarel.repository.SignInRepository
import com.dradarel.room.HistorySessionDao
import com.dradarel.room.LastSyncDao
import com.dradarel.room.SessionDao
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SessionRepositoryImpl @Inject constructor(
    dataSource: SessionDataSource,
    lastSyncDao: LastSyncDao,
    dao: SessionDao,
    historySessionDao: HistorySessionDao,
    signInRepository: SignInRepository
): SessionRepository(
    dataSource,
    lastSyncDao,
    dao,
    historySessionDao,
    signInRepository
)

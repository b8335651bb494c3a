/*
 * Makes the abstract sport-activity repository injectable as a singleton. Each injected dependency
 * is passed straight to the parent constructor, and no behaviour is added.
 */
package com.dradarel.repository

import com.dradarel.domain.datasource.SportActivityDataSource
import com.dradarel.room.LastSyncDao
import com.dradarel.room.SportActivityDao
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SportActivityRepositoryImpl @Inject constructor(
    dataSource: SportActivityDataSource,
    lastSyncDao: LastSyncDao,
    dao: SportActivityDao,
    signInRepository: SignInRepository
) : SportActivityRepository(
    dataSource = dataSource,
    lastSyncDao = lastSyncDao,
    dao = dao,
    signInRepository = signInRepository
)

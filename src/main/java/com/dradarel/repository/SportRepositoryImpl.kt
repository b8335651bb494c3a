/*
 * Makes the abstract sport repository injectable as a singleton. It forwards every injected
 * dependency unchanged to the parent constructor and adds no behaviour.
 */
package com.dradarel.repository

import com.dradarel.domain.datasource.SportDataSource
import com.dradarel.room.LastSyncDao
import com.dradarel.room.SportDao
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SportRepositoryImpl @Inject constructor(
    dataSource: SportDataSource,
    lastSyncDao: LastSyncDao,
    dao: SportDao,
    signInRepository: SignInRepository
) : SportRepository(
    dataSource = dataSource,
    lastSyncDao = lastSyncDao,
    dao = dao,
    signInRepository = signInRepository
)

/*
 * Provides the concrete, singleton-scoped player repository, built by injection from a data
 * source, the two DAOs and the sign-in repository, which it forwards unchanged to
 * PlayerRepository.
 */
package com.dradarel.repository

import com.dradarel.domain.datasource.PlayerDataSource
import com.dradarel.room.LastSyncDao
import com.dradarel.room.PlayerDao
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PlayerRepositoryImpl @Inject constructor(
    dataSource: PlayerDataSource,
    lastSyncDao: LastSyncDao,
    dao: PlayerDao,
    signInRepository: SignInRepository
) : PlayerRepository(
    dataSource = dataSource,
    lastSyncDao = lastSyncDao,
    dao = dao,
    signInRepository = signInRepository)

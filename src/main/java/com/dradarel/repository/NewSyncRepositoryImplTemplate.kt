package com.dradarel.repository

import com.dradarel.domain.datasource.NewSyncDataSourceTemplate
import com.dradarel.room.LastSyncDao
import com.dradarel.room.NewSyncDaoTemplate
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Singleton implementation of [NewSyncRepositoryTemplate]
 */
@Singleton
class NewSyncRepositoryImplTemplate @Inject constructor(
    dataSource: NewSyncDataSourceTemplate,
    lastSyncDao: LastSyncDao,
    dao: NewSyncDaoTemplate,
    signInRepository: SignInRepository
) : NewSyncRepositoryTemplate(
    dataSource = dataSource,
    lastSyncDao = lastSyncDao,
    dao = dao,
    signInRepository = signInRepository
)

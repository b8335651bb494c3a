package com.dradarel.repository

import com.dradarel.data.network.BaseSyncEntity
import com.dradarel.domain.datasource.NewSyncDataSourceTemplate
import com.dradarel.room.LastSyncDao
import com.dradarel.room.NewSyncDaoTemplate

/**
 * Template for an abstract class extending
 * [BaseSyncRepositoryImpl] for one of your tables.
 *
 * Follow this template to create these
 * - rename "synctemplate" with a name specific to your table
 */
abstract class NewSyncRepositoryTemplate(
    dataSource: NewSyncDataSourceTemplate,
    lastSyncDao: LastSyncDao,
    dao: NewSyncDaoTemplate,
    signInRepository: SignInRepository
) : BaseSyncRepositoryImpl<BaseSyncEntity>(
    syncDataSource = dataSource,
    lastSyncDao = lastSyncDao,
    syncDaoKey = NewSyncDaoTemplate::class.toString(),
    syncDao = dao,
    signInRepository = signInRepository
)

/*
 * Applies the generic sync repository to sports in the same way as for sport activities. The DAO
 * is the sync target, and its class name forms the key under which the last-sync record is stored.
 * It adds a lookup by id that is shared and runs once on the IO dispatcher, plus per-user list
 * Flows read straight from the DAO.
 */
package com.dradarel.repository

import com.dradarel.data.network.Sport
import com.dradarel.data.network.User
import com.dradarel.domain.datasource.SportDataSource
import com.dradarel.room.LastSyncDao
import com.dradarel.room.SportDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted.Companion.WhileSubscribed
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.shareIn

abstract class SportRepository constructor(
    dataSource: SportDataSource,
    lastSyncDao: LastSyncDao,
    private val dao: SportDao,
    signInRepository: SignInRepository
) : BaseSyncRepositoryImpl<Sport>(
    syncDataSource = dataSource,
    lastSyncDao = lastSyncDao,
    syncDaoKey = SportDao::class.toString(),
    syncDao = dao,
    signInRepository = signInRepository
) {

    /**
     * The shared value type is nullable, so subscribers must handle a null sport. With replay 1, a
     * subscriber that arrives after the single emission still receives it.
     */
    fun getSportById(
        sportId: String,
        scope: CoroutineScope
    ): SharedFlow<Sport?> = flow {
        emit(dao.getSportsById(sportId))
    }
        .flowOn(Dispatchers.IO)
        .shareIn(
            scope = scope,
            started = WhileSubscribed(),
            replay = 1
        )

    fun getAll(userId: String): Flow<List<Sport>> =
        dao.getAllFlow(userId)

    fun getSportsFlow(user: User): Flow<List<Sport>> {
        return getAll(user.userId)
    }
}

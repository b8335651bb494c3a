/*
 * Specialises the generic sync repository for sport activities. The DAO is passed in both as the
 * sync target and, through a key built from its class name, as the entry tracked in the last-sync
 * store. On top of that it adds read helpers. Lookups by id run the DAO query on the IO dispatcher
 * and share its single result. Per-user lists come from the DAO's Flow, either as it is or held in
 * a StateFlow that starts from a synchronous read.
 */
package com.dradarel.repository

import com.dradarel.data.network.SportActivity
import com.dradarel.data.network.User
import com.dradarel.domain.datasource.SportActivityDataSource
import com.dradarel.room.LastSyncDao
import com.dradarel.room.SportActivityDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted.Companion.WhileSubscribed
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn

abstract class SportActivityRepository constructor(
    dataSource: SportActivityDataSource,
    lastSyncDao: LastSyncDao,
    private val dao: SportActivityDao,
    signInRepository: SignInRepository
) : BaseSyncRepositoryImpl<SportActivity>(
    syncDataSource = dataSource,
    lastSyncDao = lastSyncDao,
    syncDaoKey = SportActivityDao::class.toString(),
    syncDao = dao,
    signInRepository = signInRepository
) {

    /**
     * Each call builds a new shared flow in the given scope, so repeated calls for the same id do
     * not share one query.
     */
    fun getSportActivityById(
        sportActivityId: String,
        scope: CoroutineScope
    ): SharedFlow<SportActivity> = flow {
        // The upstream emits one value and completes; replay 1 lets subscribers that arrive after
        // that emission still receive it.
        emit(dao.getSportActivitiesById(sportActivityId))
    }
        .flowOn(Dispatchers.IO)
        .shareIn(
            scope = scope,
            started = WhileSubscribed(),
            replay = 1
        )

    fun getAll(userId: String): Flow<List<SportActivity>> =
        dao.getAllFlow(userId)

    /**
     * The DAO result is copied into a new mutable list, so callers may edit it without touching
     * the list the DAO returned.
     */
    fun getAllNow(userId: String): MutableList<SportActivity> =
        dao.getAllForUser(userId).toMutableList()

    /**
     * The initial value is read eagerly on the caller's thread before stateIn runs, so the
     * StateFlow starts with the current rows instead of an empty list. Values from the DAO Flow
     * replace it once collection starts.
     */
    fun getSportActivityStateFlow(
        user: User,
        scope: CoroutineScope
    ): StateFlow<List<SportActivity>> =
        getAll(user.userId).stateIn(
            scope = scope,
            started = WhileSubscribed(),
            initialValue = getAllNow(user.userId)
        )

    /**
     * This overload has no scope and no dispatcher switch: it queries on the calling thread and
     * returns the entity directly.
     */
    fun getSportActivityById(
        sportActivityId: String,
    ): SportActivity = dao.getSportActivitiesById(sportActivityId)

    fun getSportActivitiesFlow(user: User): Flow<List<SportActivity>> {
        return getAll(user.userId)
    }
}

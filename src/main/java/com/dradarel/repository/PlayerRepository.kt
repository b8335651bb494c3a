/*
 * Keeps the local player table in step with the server and serves player lists for display. sync
 * reads the rows matched by the caller's pending-delete and pending-update SQL, cleans placeholder
 * birth dates and genders in place, strips user and timestamp fields, and posts both sets in one
 * request through the data source. The read side wraps DAO queries: a per-user flow that
 * getGroupedPlayerFlow regroups by initial on each emission, and a one-shot lookup by id. The same
 * DAO is handed to the base class as syncDao, so syncDao and dao are one object.
 */
package com.dradarel.repository

import android.util.Log
import androidx.sqlite.db.SimpleSQLiteQuery
import com.dradarel.data.api.BaseSendSyncRequest
import com.dradarel.data.api.BaseSendSyncResponse
import com.dradarel.data.network.Player
import com.dradarel.data.network.Result
import com.dradarel.data.network.User
import com.dradarel.domain.datasource.PlayerDataSource
import com.dradarel.room.LastSyncDao
import com.dradarel.room.PlayerDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transformLatest

abstract class PlayerRepository(
    private val dataSource: PlayerDataSource,
    lastSyncDao: LastSyncDao,
    private val dao: PlayerDao,
    signInRepository: SignInRepository
) : BaseSyncRepositoryImpl<Player>(
    syncDataSource = dataSource,
    lastSyncDao = lastSyncDao,
    syncDaoKey = PlayerDao::class.toString(),
    syncDao = dao,
    signInRepository = signInRepository
) {
    /**
     * When both queries match nothing, this returns a success result with no network call.
     * Otherwise it passes back the server's result unchanged, whatever its status. Only a
     * NullPointerException is turned into an ERROR result; other exceptions propagate.
     */
    override suspend fun sync(
        auth: String,
        updateQuery: String,
        deleteQuery: String
    ): Result<BaseSendSyncResponse> {
        try {
            // Step 1: get all players with changes that need to be synced
            val deletes = syncDao.getPendingDelete(SimpleSQLiteQuery(deleteQuery))
                .fixingPlayerBirthdates()
                .fixingPlayerGenders()
                .map { it.toSendSafePlayer() }
            // Both cleanups run before toSendSafePlayer, so the copies carry the corrected values.
            val updates = syncDao.getPendingUpdate(SimpleSQLiteQuery(updateQuery))
                .fixingPlayerBirthdates()
                .fixingPlayerGenders()
                .map { it.toSendSafePlayer() }

            // Step 2: send sync request
            val result: Result<BaseSendSyncResponse>

            return if (deletes.isEmpty() && updates.isEmpty()) {
                Log.i("sync", "sync send: nothing to sync")
                // This inner return exits sync directly, so no request is built when nothing is
                // pending.
                return Result(Result.Status.SUCCESS, BaseSendSyncResponse(), null, "nothing to sync")
            } else {
                val body = BaseSendSyncRequest(updated = updates, deleted = deletes)
                Log.i("sync", "running sync send: ${updates.size} updated, ${deletes.size} deleted")
                result = dataSource.sendSync(auth, body)

                // Step 3: make sure the sync succeeded
                when (result.status) {
                    Result.Status.SUCCESS -> Log.i("sync", "sync send succeeded")
                    // An expired token is only logged here. The caller still receives the
                    // EXPIRED_AUTH result and has to act on it.
                    Result.Status.EXPIRED_AUTH -> Log.e("sync", "sync send failed: expired auth")
                    else -> Log.e("sync", "sync send failed: unknown error \n ${result.message} ")
                }

                result
            }
        } catch (e: NullPointerException) {
            Log.e("sync", e.toString())
            return Result(Result.Status.ERROR, null, null, "Exception thrown: $e")
        }
    }

    /**
     * transformLatest drops a grouping still in progress when the DAO emits a newer list, so
     * collectors only get groups built from the most recent list.
     */
    fun getGroupedPlayerFlow(user: User): Flow<Map<Char, List<Player>>> {
        return getAllFlow(user.userId).transformLatest {
            emitAll(flow {
                emit(groupPlayers(it))
            })
        }
    }

    /**
     * Soft-deleted players are dropped first. For example, first names null, "amy" and "Bob" group
     * as ' ' to [null], 'A' to [amy] and 'B' to [Bob]. Nulls sort first and groupBy keeps
     * encounter order, so the blank key comes first.
     */
    internal fun groupPlayers(players: List<Player>): Map<Char, List<Player>> {
        return players.filter { it.deletedAt == null }
            .sortedBy { it.firstName?.uppercase() }
            .groupBy { if (!it.firstName.isNullOrEmpty()) it.firstName!!.first().uppercaseChar() else ' ' }
    }

    /**
     * Emits the DAO result once, with the lookup running on the IO dispatcher.
     */
    suspend fun getPlayerById(playerId: String) = flow {
        emit(dao.getPlayerById(playerId))
    }.flowOn(Dispatchers.IO)

    fun getAllFlow(userId: String): Flow<List<Player>> {
        return dao.getAllFlow(userId)
    }

    private fun getAllNow(userId: String): List<Player> {
        return dao.getAllForUser(userId)
    }

    /**
     * The list produced by map is discarded. The fix takes effect by assigning into each Player,
     * so the receiver itself is returned with its elements changed. The text "null" becomes a real
     * null.
     */
    private fun List<Player>.fixingPlayerBirthdates(): List<Player> {
        map {
            if (it.birthDate == "null") {
                it.birthDate = null
                Log.i("sync", "player birthDate fixed")
            }
            it
        }
        return this
    }

    /**
     * Uses the same in-place pattern: an empty gender string becomes null.
     */
    private fun List<Player>.fixingPlayerGenders(): List<Player> {
        map {
            if (it.gender == "") {
                it.gender = null
                Log.i("sync", "player gender fixed")
            }
            it
        }
        return this
    }

}

/**
 * Copies the player for upload with userId emptied, the update and delete timestamp fields nulled,
 * and null entries removed from positions. All other fields pass through unchanged.
 */
fun Player.toSendSafePlayer() = copy(
    playerId = this.playerId,
    linkedUserId = this.linkedUserId,
    firstName = this.firstName,
    lastName = this.lastName,
    height = this.height,
    weight = this.weight,
    sportId = this.sportId,
    sportMetadata = this.sportMetadata,
    level = this.level,
    positions = this.positions?.filterNotNull(),
    seasons = this.seasons,
    hsGradYear = this.hsGradYear,
    userId = "",
    updatedAtField = null,
    deletedAtField = null,
    orgName = this.orgName,
    teamName = this.teamName,
    birthDate = this.birthDate,
    gender = this.gender
)

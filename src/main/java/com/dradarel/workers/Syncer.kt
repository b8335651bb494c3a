/*
 * Builds and enqueues a WorkManager chain that exchanges five kinds of records (sport, sport
 * activity, player, session, measurement) with a server, triggered either directly through syncAll
 * or every fifteen minutes by a Timer. The chain runs one token refresh step first, then five
 * fetch steps in parallel, then a send step and a clear-pending step for each kind in a fixed
 * order, and ends with a report step. syncAll holds a lock while it checks and updates the shared
 * lastSync and previousUserID fields and asks WorkManager whether tagged work is still pending, so
 * that at most one chain is enqueued per decision. cancelSyncs and resumeSyncs swap the TimerTask
 * that drives the periodic calls.
 */
package com.dradarel.workers

import android.content.Context
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.dradarel.data.network.BaseSyncEntity
import com.dradarel.data.network.User
import com.dradarel.repository.SignInRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.locks.ReentrantLock
import javax.inject.Inject
import kotlin.concurrent.withLock
import timber.log.Timber

/**
 * Constructing an instance starts the periodic timer at once through init, so the first
 * timer-driven sync fires fifteen minutes after injection unless resumeSyncs is called earlier.
 */
class Syncer @Inject constructor(@ApplicationContext val appContext: Context,
                                 private val signInRepository: SignInRepository) {
    /**
     * One Timer thread is kept for the object's lifetime; cancelSyncs cancels only the scheduled
     * task, so resumeSyncs can schedule a fresh task on this same Timer.
     */
    private val timer = Timer()
    /**
     * Replaced by resumeSyncs, because a TimerTask that was cancelled or already scheduled cannot
     * be passed to Timer.schedule again.
     */
    private var timerTask = createTimerTask()
    /**
     * Serialises syncAll between the Timer thread and any other caller so the debounce check, the
     * pending-work check and the enqueue happen as one step.
     */
    private val lock = ReentrantLock()

    /**
     * Wall-clock milliseconds at which the last chain was enqueued; it starts at zero, so the
     * first call can never fall inside the debounce window.
     */
    var lastSync = 0L

    /**
     * Together with lastSync, records which user the most recent chain was enqueued for, so the
     * debounce applies only to repeat calls for the same user.
     */
    var previousUserID = ""

    /**
     * Runs after all property initialisers above, so the task can never observe an uninitialised
     * lock or state field.
     */
    init {
        startTimer()
    }

    /**
     * Skips when justSynced or isSyncing reports true; otherwise records the user and time and
     * enqueues the chain, all while holding the lock. A different user bypasses the debounce but
     * is still held back while earlier tagged work is pending.
     */
    fun syncAll(user: User) {
        lock.withLock {
            if (justSynced(user.userId)) {
                Timber.tag("sync").i("just synced a few seconds ago, skipping sync")
            } else if (isSyncing()) {
                Timber.tag("sync").i("already syncing, skipping sync")
            } else {
                // State is written before the enqueue and still inside the lock, so a second
                // caller that waits on the lock sees the new time and is debounced.
                previousUserID = user.userId
                lastSync = System.currentTimeMillis()
                // The five fetch steps run in parallel once the refresh step succeeds, and every
                // send step waits for all of them. Each kind's send step is followed by its
                // clear-pending step, in the order sport, activity, player, session, measurement.
                // Under WorkManager chaining, a failed step fails every later step, so the report
                // step runs only when all the others succeed. The clear-pending timestamps are
                // captured here, when the chain is built, not when those steps run.
                WorkManager
                    .getInstance(appContext)
                    .beginWith(getRefreshRequest(user))
                    .then(
                        listOf(
                            getMeasurementSyncGetRequest(),
                            getSportSyncGetRequest(),
                            getActivitySyncGetRequest(),
                            getPlayerSyncGetRequest(),
                            getSessionSyncGetRequest()
                        )
                    )
                    .then(getSportSyncSendRequest(user))
                    .then(getSportClearPendingRequest())
                    .then(getActivitySyncSendRequest(user))
                    .then(getActivityClearPendingRequest())
                    .then(getPlayerSyncSendRequest(user))
                    .then(getPlayerClearPendingRequest())
                    .then(getSessionSyncSendRequest(user))
                    .then(getSessionClearPendingRequest())
                    .then(getMeasurementSyncSendRequest(user))
                    .then(getMeasurementClearPendingRequest())
                    .then(getReportRequest())
                    .enqueue()
            }
        }
    }

    /**
     * Passes the user's refresh token to RefreshWorker under the "auth" key. The step waits for a
     * network connection and carries the shared tag, so isSyncing counts it while it waits.
     */
    private fun getRefreshRequest(user: User): OneTimeWorkRequest {
        val auth = user.refresh_token
        val authBuilder = Data.Builder()
        authBuilder.putString("auth", auth)
        val refreshRequest: OneTimeWorkRequest =
            OneTimeWorkRequest.Builder(RefreshWorker::class.java)
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .setInputData(authBuilder.build())
                .addTag(SYNC_WORKER_TAG)
                .build()
        return refreshRequest
    }

    /**
     * Gives SportActivitySyncWorker the sport activity delete and update query pair and the user
     * id under the key names that the clear-pending and send steps share.
     */
    private fun getActivitySyncSendRequest(user: User): OneTimeWorkRequest {
        val userID = user.userId
        val activitySyncerBuilder = Data.Builder()

        activitySyncerBuilder.putString("deleteQuery", DELETE_PENDING_SPORT_ACTIVITY_QUERY)
        activitySyncerBuilder.putString("updateQuery", UPDATE_PENDING_SPORT_ACTIVITY_QUERY)
        activitySyncerBuilder.putString(USER_ID, userID)
        val activitySyncer: OneTimeWorkRequest =
            OneTimeWorkRequest.Builder(SportActivitySyncWorker::class.java)
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .setInputData(activitySyncerBuilder.build())
                .addTag(SYNC_WORKER_TAG)
                .build()
        return activitySyncer
    }

    /**
     * Builds the measurement send step, which runs next to last in the chain, just before the
     * measurement clear-pending step and the report step.
     */
    private fun getMeasurementSyncSendRequest(user: User): OneTimeWorkRequest {
        val userID = user.userId
        val measurementSyncerBuilder = Data.Builder()

        measurementSyncerBuilder.putString("deleteQuery", DELETE_PENDING_MEASUREMENT_QUERY)
        measurementSyncerBuilder.putString("updateQuery", UPDATE_PENDING_MEASUREMENT_QUERY)
        measurementSyncerBuilder.putString(USER_ID, userID)
        val measurementSyncer: OneTimeWorkRequest =
            OneTimeWorkRequest.Builder(MeasurementSyncWorker::class.java)
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .setInputData(measurementSyncerBuilder.build())
                .addTag(SYNC_WORKER_TAG)
                .build()
        return measurementSyncer
    }

    /**
     * Builds the player send step, with the player query pair and the user id, and requires a
     * connected network.
     */
    private fun getPlayerSyncSendRequest(user: User): OneTimeWorkRequest {
        val userID = user.userId
        val playerSyncerBuilder = Data.Builder()

        playerSyncerBuilder.putString("deleteQuery", DELETE_PENDING_PLAYER_QUERY)
        playerSyncerBuilder.putString("updateQuery", UPDATE_PENDING_PLAYER_QUERY)
        playerSyncerBuilder.putString(USER_ID, userID)
        val playerSyncer: OneTimeWorkRequest =
            OneTimeWorkRequest.Builder(PlayerSyncWorker::class.java)
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .setInputData(playerSyncerBuilder.build())
                .addTag(SYNC_WORKER_TAG)
                .build()
        return playerSyncer
    }

    /**
     * Builds the session send step. Like the other send steps, it is created fresh on each syncAll
     * call, so the user id comes from that call's user.
     */
    private fun getSessionSyncSendRequest(user: User): OneTimeWorkRequest {
        val userID = user.userId
        val sessionSyncerBuilder = Data.Builder()

        sessionSyncerBuilder.putString("deleteQuery", DELETE_PENDING_SESSION_QUERY)
        sessionSyncerBuilder.putString("updateQuery", UPDATE_PENDING_SESSION_QUERY)
        sessionSyncerBuilder.putString(USER_ID, userID)
        val sessionSyncer: OneTimeWorkRequest =
            OneTimeWorkRequest.Builder(SessionSyncWorker::class.java)
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .setInputData(sessionSyncerBuilder.build())
                .addTag(SYNC_WORKER_TAG)
                .build()
        return sessionSyncer
    }

    /**
     * Builds the sport send step, which is the first send step after the parallel fetch steps
     * finish.
     */
    private fun getSportSyncSendRequest(user: User): OneTimeWorkRequest {
        val userID = user.userId
        val sportSyncerBuilder = Data.Builder()

        sportSyncerBuilder.putString("deleteQuery", DELETE_PENDING_SPORT_QUERY)
        sportSyncerBuilder.putString("updateQuery", UPDATE_PENDING_SPORT_QUERY)
        sportSyncerBuilder.putString(USER_ID, userID)
        val sportSyncer: OneTimeWorkRequest =
            OneTimeWorkRequest.Builder(SportSyncWorker::class.java)
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .setInputData(sportSyncerBuilder.build())
                .addTag(SYNC_WORKER_TAG)
                .build()
        return sportSyncer
    }

    /**
     * Has no network constraint, so the final report step can run offline once the steps before it
     * have succeeded.
     */
    private fun getReportRequest(): OneTimeWorkRequest {
        return OneTimeWorkRequest.Builder(SyncReportWorker::class.java)
            .addTag(SYNC_WORKER_TAG)
            .build()
    }

    @Suppress("unused")
    private inline fun <T : BaseSyncEntity, reified W : GetSyncWorker<T>> getSyncGetRequest(): OneTimeWorkRequest {
        return OneTimeWorkRequest.Builder(W::class.java)
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )
            .addTag(SYNC_WORKER_TAG)
            .build()
    }

    @Suppress("unused")
    private inline fun <T : BaseSyncEntity, reified W : SyncWorker<T>> getSyncSendRequest(deleteQuery: String,
                                                                         updateQuery: String,
                                                                         userID: String): OneTimeWorkRequest {
        val inputBuilder = Data.Builder()
        inputBuilder.putString("deleteQuery", deleteQuery)
        inputBuilder.putString("updateQuery", updateQuery)
        inputBuilder.putString(USER_ID, userID)
        return OneTimeWorkRequest.Builder(W::class.java)
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )
            .setInputData(inputBuilder.build())
            .addTag(SYNC_WORKER_TAG)
            .build()
    }

    @Suppress("unused")
    private inline fun <T : BaseSyncEntity, reified W : ClearPendingWorker<T>> getClearPendingRequest(
        deletePendingQuery: String,
        updatePendingQuery: String
    ): OneTimeWorkRequest {
        val syncerBuilder = Data.Builder()
        syncerBuilder.putString("updatedAt", LocalDateTime.now(ZoneOffset.UTC).atOffset(ZoneOffset.UTC).toString())
        syncerBuilder.putString("deleteQuery", deletePendingQuery)
        syncerBuilder.putString("updateQuery", updatePendingQuery)
        return OneTimeWorkRequest.Builder(W::class.java)
            .setInputData(syncerBuilder.build())
            .addTag(SYNC_WORKER_TAG)
            .build()
    }

    companion object {
        /**
         * Debounce window of 30,000 ms, used by justSynced.
         */
        const val DEBOUNCE_MS = 30_000L
        /**
         * Works out to 15 × 60 × 1000 = 900,000 ms; startTimer uses it as the default initial
         * delay and always as the period.
         */
        const val FIFTEEN_MINUTES_MS = 15 * 60 * 1000L
        /**
         * Every request in the chain carries this tag, which lets isSyncing find all of their
         * states with one query.
         */
        const val SYNC_WORKER_TAG = "syncWorker"
        const val DELETE_PENDING_SPORT_QUERY = "SELECT * from sport WHERE delete_pending=true"
        /**
         * The update queries exclude rows also flagged delete_pending, so a row marked for both is
         * picked up only by the delete query.
         */
        const val UPDATE_PENDING_SPORT_QUERY =
            "SELECT * from sport WHERE update_pending=true AND delete_pending=false"
        const val DELETE_PENDING_SESSION_QUERY = "SELECT * from session WHERE delete_pending=true"
        const val UPDATE_PENDING_SESSION_QUERY =
            "SELECT * from session WHERE update_pending=true AND delete_pending=false"
        const val DELETE_PENDING_SPORT_ACTIVITY_QUERY =
            "SELECT * from sportactivity WHERE delete_pending=true"
        const val UPDATE_PENDING_SPORT_ACTIVITY_QUERY =
            "SELECT * from sportactivity WHERE update_pending=true AND delete_pending=false"
        const val DELETE_PENDING_PLAYER_QUERY = "SELECT * from player WHERE delete_pending=true"
        const val UPDATE_PENDING_PLAYER_QUERY =
            "SELECT * from player WHERE update_pending=true AND delete_pending=false"
        const val DELETE_PENDING_MEASUREMENT_QUERY =
            "SELECT * from measurement WHERE delete_pending=true"
        const val UPDATE_PENDING_MEASUREMENT_QUERY =
            "SELECT * from measurement WHERE update_pending=true AND delete_pending=false"
        /**
         * Input key for the user id read by the send workers.
         */
        const val USER_ID = "user_id"
    }

    // Same user synced within the debounce window
    private fun justSynced(newUserId: String) : Boolean {
        // Example: a lastSync of 100,000 and a current time of 125,000 gives 100,000 > 95,000, so
        // a repeat call for the same user is skipped; at 131,000 the test is 100,000 > 101,000, so
        // it proceeds.
        return previousUserID == newUserId &&
                lastSync > System.currentTimeMillis() - DEBOUNCE_MS
    }

    /**
     * Blocks on the future returned by WorkManager, under syncAll's lock, until the tagged work
     * states are loaded. It reports true if any tagged step is BLOCKED, ENQUEUED or RUNNING, so a
     * chain that is still waiting for a network connection holds off new syncs. Steps that are
     * SUCCEEDED, FAILED or CANCELLED do not count.
     */
    private fun isSyncing(): Boolean {
        val currentSyncs = WorkManager.getInstance(appContext).getWorkInfosByTag(SYNC_WORKER_TAG)
        val syncList = currentSyncs.get()
        if (syncList.isEmpty()) return false
        for (work in syncList) {
            when (work.state) {
                WorkInfo.State.BLOCKED,
                WorkInfo.State.ENQUEUED,
                WorkInfo.State.RUNNING -> return true
                else -> {}
            }
        }
        return false
    }

    /**
     * Stops only future timer runs. Work already handed to WorkManager keeps going, and direct
     * syncAll calls still enqueue chains.
     */
    fun cancelSyncs() {
        Timber.tag("sync").i("Canceling syncs")
        timerTask.cancel()
    }

    /**
     * Replaces the task without cancelling the old one, so it expects cancelSyncs to have been
     * called first; otherwise both tasks keep firing. A delay of zero triggers a sync right away,
     * then every fifteen minutes.
     */
    fun resumeSyncs() {
        Timber.tag("sync").i("Resuming syncs")
        timerTask = createTimerTask()
        startTimer(0)
    }

    /**
     * The task runs on the Timer's thread and fetches the signed-in user synchronously. When no
     * user is present, that run does nothing and the next run tries again a period later.
     */
    private fun createTimerTask() : TimerTask {
        return object : TimerTask() {
            override fun run() {
                val existingUser = signInRepository.getExistingUserNow()
                if (existingUser != null) {
                    syncAll(existingUser)
                }
            }
        }
    }

    /**
     * Timer.schedule with a period uses fixed-delay execution, so a run that is late, for example
     * one blocked on syncAll's lock, pushes the later runs back.
     */
    private fun startTimer(delay: Long = FIFTEEN_MINUTES_MS) {
        timer.schedule(
            timerTask,
            delay,
            FIFTEEN_MINUTES_MS
        )
    }
    /**
     * Fetch steps carry no input data of their own and require a connected network.
     */
    private fun getActivitySyncGetRequest(): OneTimeWorkRequest {
        return OneTimeWorkRequest.Builder(SportActivityGetSyncWorker::class.java)
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )
            .addTag(SYNC_WORKER_TAG)
            .build()
    }

    /**
     * The clear-pending steps have no network constraint. They receive the same query pair as the
     * matching send step, plus an "updatedAt" string taken from OffsetDateTime.toString in UTC,
     * which ends with "Z".
     */
    private fun getActivityClearPendingRequest(): OneTimeWorkRequest {
        val activityClearPendingBuilder = Data.Builder()
        activityClearPendingBuilder.putString("updatedAt", LocalDateTime.now(ZoneOffset.UTC).atOffset(ZoneOffset.UTC).toString())
        activityClearPendingBuilder.putString("deleteQuery", DELETE_PENDING_SPORT_ACTIVITY_QUERY)
        activityClearPendingBuilder.putString("updateQuery", UPDATE_PENDING_SPORT_ACTIVITY_QUERY)
        return OneTimeWorkRequest.Builder(SportActivityClearPendingWorker::class.java)
            .setInputData(activityClearPendingBuilder.build())
            .addTag(SYNC_WORKER_TAG)
            .build()
    }

    /**
     * Builds the measurement fetch step, one of the five parallel fetch steps that must all
     * succeed before the first send step starts.
     */
    private fun getMeasurementSyncGetRequest(): OneTimeWorkRequest {
        return OneTimeWorkRequest.Builder(MeasurementGetSyncWorker::class.java)
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )
            .addTag(SYNC_WORKER_TAG)
            .build()
    }

    /**
     * Uses the measurement query pair, matching the measurement send step, which runs just before
     * this step.
     */
    private fun getMeasurementClearPendingRequest(): OneTimeWorkRequest {
        val measurementClearPendingBuilder = Data.Builder()
        measurementClearPendingBuilder.putString("updatedAt", LocalDateTime.now(ZoneOffset.UTC).atOffset(ZoneOffset.UTC).toString())
        measurementClearPendingBuilder.putString("deleteQuery", DELETE_PENDING_MEASUREMENT_QUERY)
        measurementClearPendingBuilder.putString("updateQuery", UPDATE_PENDING_MEASUREMENT_QUERY)
        return OneTimeWorkRequest.Builder(MeasurementClearPendingWorker::class.java)
            .setInputData(measurementClearPendingBuilder.build())
            .addTag(SYNC_WORKER_TAG)
            .build()
    }

    /**
     * Builds the player fetch step, which runs in parallel with the other four fetch steps.
     */
    private fun getPlayerSyncGetRequest(): OneTimeWorkRequest {
        return OneTimeWorkRequest.Builder(PlayerGetSyncWorker::class.java)
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )
            .addTag(SYNC_WORKER_TAG)
            .build()
    }

    /**
     * Runs after the player send step and before the session send step, with the player query
     * pair.
     */
    private fun getPlayerClearPendingRequest(): OneTimeWorkRequest {
        val playerClearPendingBuilder = Data.Builder()
        playerClearPendingBuilder.putString("updatedAt", LocalDateTime.now(ZoneOffset.UTC).atOffset(ZoneOffset.UTC).toString())
        playerClearPendingBuilder.putString("deleteQuery", DELETE_PENDING_PLAYER_QUERY)
        playerClearPendingBuilder.putString("updateQuery", UPDATE_PENDING_PLAYER_QUERY)
        return OneTimeWorkRequest.Builder(PlayerClearPendingWorker::class.java)
            .setInputData(playerClearPendingBuilder.build())
            .addTag(SYNC_WORKER_TAG)
            .build()
    }

    /**
     * Builds the session fetch step, which is listed last in the parallel group; that order has no
     * effect on when it runs.
     */
    private fun getSessionSyncGetRequest(): OneTimeWorkRequest {
        return OneTimeWorkRequest.Builder(SessionGetSyncWorker::class.java)
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )
            .addTag(SYNC_WORKER_TAG)
            .build()
    }

    /**
     * Runs after the session send step and before the measurement send step, with the session
     * query pair.
     */
    private fun getSessionClearPendingRequest(): OneTimeWorkRequest {
        val sessionClearPendingBuilder = Data.Builder()
        sessionClearPendingBuilder.putString("updatedAt", LocalDateTime.now(ZoneOffset.UTC).atOffset(ZoneOffset.UTC).toString())
        sessionClearPendingBuilder.putString("deleteQuery", DELETE_PENDING_SESSION_QUERY)
        sessionClearPendingBuilder.putString("updateQuery", UPDATE_PENDING_SESSION_QUERY)
        return OneTimeWorkRequest.Builder(SessionClearPendingWorker::class.java)
            .setInputData(sessionClearPendingBuilder.build())
            .addTag(SYNC_WORKER_TAG)
            .build()
    }

    /**
     * Builds the sport fetch step using SportsGetSyncWorker.
     */
    private fun getSportSyncGetRequest(): OneTimeWorkRequest {
        return OneTimeWorkRequest.Builder(SportsGetSyncWorker::class.java)
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )
            .addTag(SYNC_WORKER_TAG)
            .build()
    }

    /**
     * Runs right after the sport send step and before any activity step, with the sport query
     * pair.
     */
    private fun getSportClearPendingRequest(): OneTimeWorkRequest {
        val sportClearPendingBuilder = Data.Builder()
        sportClearPendingBuilder.putString("updatedAt", LocalDateTime.now(ZoneOffset.UTC).atOffset(ZoneOffset.UTC).toString())
        sportClearPendingBuilder.putString("deleteQuery", DELETE_PENDING_SPORT_QUERY)
        sportClearPendingBuilder.putString("updateQuery", UPDATE_PENDING_SPORT_QUERY)
        return OneTimeWorkRequest.Builder(SportClearPendingWorker::class.java)
            .setInputData(sportClearPendingBuilder.build())
            .addTag(SYNC_WORKER_TAG)
            .build()
    }
}

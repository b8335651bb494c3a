/*
 * WorkManager coroutine worker that reads a session id, an export total and a batch number from
 * its input data and, on the IO dispatcher, stores an export progress of batch number times five
 * against that total in the session repository. The repository field is assigned by
 * SessionUpdateWorkMangerFactory before doWork runs.
 */
package com.dradarel.home.ui

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.dradarel.home.domain.repository.SessionRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SessionUpdateWorkManger(
    val appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(
    appContext, workerParams
) {

    /**
     * Not constructor-injected, so it stays unset unless a factory assigns it; reading it unset
     * throws, which doWork catches and reports as failure.
     */
    @Inject
    lateinit var sessionRepository: SessionRepository



    override suspend fun doWork(): Result {
        return withContext(Dispatchers.IO) {
            try {
                val totalToExport = this@SessionUpdateWorkManger.inputData.getInt(
                    TOTAL_TO_EXPORT, 0
                )

                // A missing id is passed on as an empty string rather than stopping the work.
                val sessionId = this@SessionUpdateWorkManger.inputData.getString(SESSION_ID) ?: ""

                val batchNumber = this@SessionUpdateWorkManger.inputData.getInt(BATCH_NUMBER, 0)

                updateSession(sessionId, totalToExport, batchNumber)

                Result.success()
            } catch (e: Exception) {
                e.printStackTrace()
                Result.failure()
            }
        }
    }

    private fun updateSession(sessionId: String, totalToExport: Int, batchNumber: Int) {
        // Progress is derived from the batch count, for example batch 3 with total 20 stores 15f
        // of 20f.
        sessionRepository.updateSessionExportRender(
            renderedExport = (batchNumber * 5).toFloat(), totalExport = totalToExport.toFloat(),
            sessionId = sessionId
        )
    }

    companion object {
        const val TOTAL_TO_EXPORT = "TOTAL_TO_EXPORT"
        const val SESSION_ID = "SESSION_ID"
        const val BATCH_NUMBER = "BATCH_NUMBER"
    }
}

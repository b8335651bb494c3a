/*
 * Builds WorkManager workers from a worker class name. For NotificationManagerWorker it makes the
 * worker and then hands it the injected session repository. For any other name it returns null,
 * which leaves creation to WorkManager's default path.
 */
package com.dradarel.home.ui

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import com.dradarel.home.domain.repository.SessionRepository
import javax.inject.Inject

class NotificationMangerWorkerFactory @Inject constructor(private val sessionRepository: SessionRepository) : WorkerFactory() {
    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? {

        return when (workerClassName) {
            NotificationManagerWorker::class.java.name -> NotificationManagerWorker(appContext, workerParameters).apply {
                // The repository is set after the worker is built. The labelled this is needed
                // because inside apply a plain this would be the worker itself.
                this.sessionRepository = this@NotificationMangerWorkerFactory.sessionRepository
            }
            else -> null
        }
    }
}

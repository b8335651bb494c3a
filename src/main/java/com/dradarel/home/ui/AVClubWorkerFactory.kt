/*
 * Builds AVClub workers for WorkManager and gives each one the injected measurement and session
 * repositories, because the worker is constructed with only a context and parameters.
 */
package com.dradarel.home.ui

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import com.dradarel.home.domain.repository.MeasurementRepository
import com.dradarel.home.domain.repository.SessionRepository
import javax.inject.Inject

class AVClubWorkerFactory @Inject constructor(
    private val measurementRepository: MeasurementRepository,
    private val sessionRepository: SessionRepository
) : WorkerFactory() {
    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? {
        val worker: ListenableWorker? = when (workerClassName) {
            // Matches on the fully qualified class name. Any other name gets null, which lets
            // WorkManager fall back to its default way of creating workers.
            AVClub::class.java.name  -> {
                AVClub(appContext, workerParameters).apply {
                    // These are set after the constructor runs, so AVClub cannot use them during
                    // construction.
                    this.measurementRepository = this@AVClubWorkerFactory.measurementRepository
                    this.sessionRepository = this@AVClubWorkerFactory.sessionRepository
                }
            }
            else -> null
        }
        return worker
    }
}

/*
 * WorkerFactory that builds SessionUpdateWorkManger and gives it the repository this factory
 * received by injection; for any other class name it returns null, so another factory or the
 * default one can create that worker.
 */
package com.dradarel.home.ui

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import com.dradarel.home.domain.repository.SessionRepository
import javax.inject.Inject

class SessionUpdateWorkMangerFactory @Inject constructor(
    private val sessionRepository: SessionRepository
): WorkerFactory() {
    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? {
        return when (workerClassName) {
            SessionUpdateWorkManger::class.java.name -> {
                SessionUpdateWorkManger(appContext, workerParameters).apply {
                    // Set inside apply, before the worker is returned, so the lateinit field is
                    // filled before WorkManager calls doWork.
                    this.sessionRepository = this@SessionUpdateWorkMangerFactory.sessionRepository
                }
            }

            else -> {
                null
            }
        }
    }
}

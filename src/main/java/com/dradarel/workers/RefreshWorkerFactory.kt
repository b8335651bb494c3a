/*
 * Builds RefreshWorker by hand because that class has no injectable constructor. Dagger provides
 * SignInRepository to this factory, which then assigns it to the new worker.
 */
package com.dradarel.workers

import android.content.Context

import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters

import com.dradarel.repository.SignInRepository

import javax.inject.Inject

class RefreshWorkerFactory @Inject constructor(
    private val signInRepository: SignInRepository
): WorkerFactory() {

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? {
        if (workerClassName == RefreshWorker::class.java.name) {
            val refreshWorker = RefreshWorker(appContext, workerParameters)
            // This must be set before WorkManager calls doWork, which reads the field.
            refreshWorker.signInRepository = signInRepository
            return refreshWorker
        }

        // Any other class name is left to other factories or to the default construction.
        return null
    }

}

/*
 * WorkerFactory that creates SpeedCaptureWorkManager and fills its six dependency properties from
 * instances injected into this factory, returning null for any other worker class name.
 * Construction and assignment happen together inside createWorker, so WorkManager only receives a
 * worker whose dependencies are already set.
 */
package com.dradarel.home.ui

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import com.dradarel.home.domain.repository.MeasurementRepository
import com.dradarel.repository.BroadcastRepository
import com.dradarel.repository.SpeedCaptureRepository
import com.dradarel.repository.UserDeviceAndSettingsRepository
import com.dradarel.room.UserDao
import com.dradarel.smartcoachservice.DradaRelSDKkt
import javax.inject.Inject

class SpeedCaptureWorkerFactory @Inject constructor(
    private val measurementRepository: MeasurementRepository,
    private val dradaRelSDKkt: DradaRelSDKkt,
    private val broadcastRepository: BroadcastRepository,
    private val speedCaptureRepository: SpeedCaptureRepository,
    private val userDeviceAndSettingsRepository: UserDeviceAndSettingsRepository,
    private val userDao: UserDao
) : WorkerFactory() {
    override fun createWorker(
        appContext: Context, workerClassName: String, workerParameters: WorkerParameters
    ): ListenableWorker? {
        // The match is on the fully qualified class name that WorkManager passes in, so only
        // requests built for SpeedCaptureWorkManager reach this branch.
        return when (workerClassName) {
            SpeedCaptureWorkManager::class.java.name -> {
                SpeedCaptureWorkManager(appContext, workerParameters).apply {
                    this.measurementRepository = this@SpeedCaptureWorkerFactory.measurementRepository
                    // The SDK instance is stored on the worker under the property named prSDK.
                    this.prSDK = this@SpeedCaptureWorkerFactory.dradaRelSDKkt
                    this.broadcastRepository = this@SpeedCaptureWorkerFactory.broadcastRepository
                    this.speedCaptureRepository = this@SpeedCaptureWorkerFactory.speedCaptureRepository
                    this.userDeviceAndSettingsRepository = this@SpeedCaptureWorkerFactory.userDeviceAndSettingsRepository
                    this.userDao = this@SpeedCaptureWorkerFactory.userDao
                }
            }

            else -> {
                null
            }
        }
    }
}

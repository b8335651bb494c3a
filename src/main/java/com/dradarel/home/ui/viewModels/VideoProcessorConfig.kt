/*
 * Bundles the Android context, video and photo files, measurements, user, repositories, syncer,
 * coroutine scope and output settings into one value with read-only properties.
 */
package com.dradarel.home.ui.viewModels

import android.content.Context
import com.dradarel.data.network.Measurement
import com.dradarel.data.network.User
import com.dradarel.home.domain.repository.MeasurementRepository
import com.dradarel.home.domain.repository.SessionRepository
import com.dradarel.workers.Syncer
import java.io.File
import kotlinx.coroutines.CoroutineScope

/**
 * As a data class, copy() can change one setting and keep the rest, and equals compares all
 * seventeen properties, including the context and repositories.
 */
data class VideoProcessorConfig(
    val context: Context,
    val finalCutFile: List<File>,
    val tempCutFiles: List<File>,
    val fullLengthVideo: File,
    val photosDir: File,
    val listOfVideoMeasurements: List<Measurement>,
    val beforeAutoEdit: Int,
    val afterAutoEdit: Int,
    val viewModelScope: CoroutineScope,
    val user: User,
    val measurementRepository: MeasurementRepository,
    val exportPhotos: Boolean,
    val isOptimized: Boolean,
    val units: String,
    val syncer: Syncer,
    val frameRate: Int,
    val sessionRepository: SessionRepository
)

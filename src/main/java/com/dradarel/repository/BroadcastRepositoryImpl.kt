/*
 * Singleton BroadcastRepository that passes each measurement to BroadcastDataSource inside a cold
 * flow.
 */
package com.dradarel.repository

import com.dradarel.data.network.Measurement
import com.dradarel.data.network.Result
import com.dradarel.domain.datasource.BroadcastDataSource
import com.dradarel.room.MeasurementDao
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.ResponseBody

@Singleton
class BroadcastRepositoryImpl @Inject constructor(
    val measurementsDao: MeasurementDao,
    val datasource: BroadcastDataSource,
) : BroadcastRepository {

    override suspend fun broadcastMeasurement(
        auth: String,
        measurement: Measurement
    ) : Flow<Result<ResponseBody>> = flow {
        // Nothing is sent until the flow is collected; each collection makes one datasource call
        // and emits its single Result.
        emit(datasource.broadcastMeasurement(auth, measurement))
    }
}

/*
 * Pairs a session with its measurements and, on construction, derives speed statistics from the
 * measurements not pending deletion, numbering them by creation time on the shared Measurement
 * objects. Parceling writes the session, a count and then each measurement. Reading follows the
 * same order and goes back through the constructor, so the statistics are recomputed rather than
 * stored.
 */
package com.dradarel.data

import android.os.Parcel
import android.os.Parcelable
import com.dradarel.data.network.Measurement
import com.dradarel.data.network.Session
import com.dradarel.utils.DateUtils
import com.dradarel.utils.toLocaleFloat
import java.text.DecimalFormat
import kotlin.math.roundToInt

data class HistorySession(
    val session: Session,
    val measurement: List<Measurement>
) : Parcelable {
    /**
     * These three are set only in init and are not written to the parcel.
     */
    var averageSpeed: Float = 0.0f
    var maxSpeed: Int = 0
    var speedCount: Int = 0

    companion object {
        const val MPH = "MPH"

        val DECIMAL_FORMAT: DecimalFormat = DecimalFormat("#.0")

        @JvmField
        val CREATOR: Parcelable.Creator<HistorySession> = object : Parcelable.Creator<HistorySession> {
            override fun createFromParcel(source: Parcel): HistorySession {
                val session = source.readParcelable<Session>(HistorySession::class.java.classLoader)!!
                val size = source.readInt()
                val list = ArrayList<Measurement?>(size)
                for (i in 0 until size) {
                    list.add(source.readParcelable(HistorySession::class.java.classLoader))
                }
                @Suppress("UNCHECKED_CAST")
                return HistorySession(
                    session,
                    list as List<Measurement>
                )
            }

            override fun newArray(size: Int): Array<HistorySession?> {
                return arrayOfNulls(size)
            }
        }
    }

    init {
        // Ignore measurements pending deletion and number the rest by creation time
        val list = measurement
            .filter { !it.deletePending }
            .map { Pair(it, DateUtils.ISO8601StringToLocalDateTime(it.deviceCreatedAt ?: "")) }
            .sortedBy { it.second }
            .map { it.first }
        var totalSpeed = 0f

        // countNumber is written into the Measurement objects passed in, so the numbering is
        // visible outside this class.
        list.forEachIndexed { index, item ->
            item.countNumber = index + 1
            val newMeasurementValue = item.measurement.value

            // The comparison is against the already rounded max. For example, values 12.4 then
            // 30.6 give a maxSpeed of 31.
            if (newMeasurementValue > maxSpeed) {
                maxSpeed = newMeasurementValue.roundToInt()
            }

            totalSpeed += newMeasurementValue
            speedCount = index + 1
        }

        // Skipping an empty list avoids dividing by a zero speedCount. For example, values 10, 11
        // and 11 average 10.666…, which is formatted to "10.7" before toLocaleFloat.
        if (list.isNotEmpty()) {
            val avg = totalSpeed / speedCount.toFloat()
            averageSpeed = DECIMAL_FORMAT.format(avg).toLocaleFloat()
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeParcelable(session, flags)
        writeInt(measurement.size)
        measurement.forEach { writeParcelable(it, flags) }
    }
}

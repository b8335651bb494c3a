/*
 * Models one radar speed reading tied to a session, player and activity, with sync state held
 * through BaseSyncEntity, and lets it pass between Android components as a Parcelable. The Creator
 * reads fields in exactly the order writeToParcel writes them. Nullable non-string values are
 * preceded by an int presence flag, 1 for present and 0 for absent. Adding or reordering a field
 * means changing both methods together.
 */
package com.dradarel.data.network

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import java.util.UUID

/**
 * Fields marked transient are skipped by JVM serializers that honour that modifier, but
 * writeToParcel still writes them. A new instance gets a random UUID id and a 0 "MPH" reading
 * unless these are supplied.
 */
data class Measurement(
    var measurementId : String = UUID.randomUUID().toString(),
    var sessionId : String,
    var playerId : String = "",
    var activityId : String = "",
    var measurement : UnitValuePair = UnitValuePair(0f, "MPH"),
    var radarAddress : String? =null,
    var deviceCreatedAt : String? = null,
    var videoPath : String? = null,
    var videoRendered : Boolean? = null,
    @Transient override var userId : String = "",
    var updatedAtField : String? = null,
    @Transient var deletedAtField : String? = null,
    @Transient var countNumber : Int? = null,
    @Transient override var deletePending: Boolean = false,
    @Transient override var updatePending: Boolean = false,
    @Transient var captureTime : String? = null,
    @Transient var showTime : String? = null,
    @Transient var sessionTitle : String? = null,
    var pitchChart: PitchChart? = null,
    @Transient var pitchChartShow: PitchChartShow? = PitchChartShow.NOT_SHOWN
) : Parcelable, BaseSyncEntity(
    measurementId,
    updatedAtField,
    deletedAtField,
    deletePending,
    updatePending,
    userId)
{
    /**
     * Starts a fresh measurement for a session by copying its session, activity and user ids,
     * leaving every other field at its default.
     */
    constructor(session: Session) : this(
        sessionId = session.sessionId,
        activityId = session.activityId,
        userId = session.userId
    )
    companion object {

        // Android looks up Parcelable creators through a static field named CREATOR, which
        // JvmField exposes.
        @JvmField
        val CREATOR: Parcelable.Creator<Measurement> = Creator()
    }

    class Creator : Parcelable.Creator<Measurement> {
        /**
         * The four ids and userId are unwrapped with !!, so a parcel holding null in any of them
         * throws NullPointerException.
         */
        override fun createFromParcel(`in`: Parcel): Measurement {
            return Measurement(
                measurementId = `in`.readString()!!,
                sessionId = `in`.readString()!!,
                playerId = `in`.readString()!!,
                activityId = `in`.readString()!!,
                measurement = parcelableCreator<UnitValuePair>().createFromParcel(`in`),
                radarAddress = `in`.readString(),
                deviceCreatedAt = `in`.readString(),
                videoPath = `in`.readString(),
                videoRendered = run {
                    // presence flag, then the value itself
                    val flag = `in`.readInt()
                    // For example, ints 1 then 0 give false, and a lone 0 gives null.
                    if (flag == 0) null else `in`.readInt() != 0
                },
                userId = `in`.readString()!!,
                updatedAtField = `in`.readString(),
                deletedAtField = `in`.readString(),
                countNumber = run {
                    val flag = `in`.readInt()
                    // The count is read only after a nonzero presence flag, matching
                    // writeToParcel.
                    if (flag == 0) null else `in`.readInt()
                },
                deletePending = `in`.readInt() != 0,
                updatePending = `in`.readInt() != 0,
                captureTime = `in`.readString(),
                showTime = `in`.readString(),
                sessionTitle = `in`.readString(),
                pitchChart = if (`in`.readInt() != 0) PitchChart.CREATOR.createFromParcel(`in`) else null,
                pitchChartShow = if (`in`.readInt() == 0) null else PitchChartShow.CREATOR.createFromParcel(`in`)
            )
        }

        /**
         * Returns an array of nulls for Parcel to fill.
         */
        override fun newArray(size: Int): Array<Measurement?> {
            return arrayOfNulls(size)
        }

    }

    /**
     * Zero means the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(measurementId)
        dest.writeString(sessionId)
        dest.writeString(playerId)
        dest.writeString(activityId)
        measurement.writeToParcel(dest, flags)
        dest.writeString(radarAddress)
        dest.writeString(deviceCreatedAt)
        dest.writeString(videoPath)
        // false writes 1 then 0, and null writes only 0.
        dest.writeInt(videoRendered?.let { 1 } ?: 0)
        if (videoRendered != null) {
            dest.writeInt(if (videoRendered == true) 1 else 0)
        }
        dest.writeString(userId)
        dest.writeString(updatedAtField)
        dest.writeString(deletedAtField)
        dest.writeInt(countNumber?.let { 1 } ?: 0)
        if (countNumber != null) {
            // The !! is required because a mutable property cannot be smart-cast after the null
            // check.
            dest.writeInt(countNumber!!)
        }
        dest.writeInt(if (deletePending) 1 else 0)
        dest.writeInt(if (updatePending) 1 else 0)
        dest.writeString(captureTime)
        dest.writeString(showTime)
        dest.writeString(sessionTitle)
        dest.writeInt(pitchChart?.let { 1 } ?: 0)
        // These nested writes must mirror PitchChart.CREATOR and PitchChartShow.CREATOR reads. An
        // absent pitchChartShow comes back as null, not NOT_SHOWN.
        pitchChart?.writeToParcel(dest, flags)
        dest.writeInt(pitchChartShow?.let { 1 } ?: 0)
        pitchChartShow?.writeToParcel(dest, flags)
    }
}

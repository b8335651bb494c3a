/*
 * Moves one video's details between Android components by writing four Int fields and three String
 * fields to a Parcel and rebuilding the object from them in the same order. The CREATOR companion
 * does the rebuilding and writeToParcel does the writing, so the two must always change together.
 */
package com.dradarel.data

import android.os.Parcel
import android.os.Parcelable

data class ArmStrengthVideoData (
        val videoName: Int,
        val videoTime: Int,
        val transScript: Int,
        val videoThumbNail: Int,
        val videoLink : String,
        val analyticsEvent: String,
        val talsanoEvent: String
        ) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ArmStrengthVideoData> {
        /**
         * Reads the values by position, so the order must match writeToParcel exactly; a null
         * string here would make the non-null assertion throw.
         */
        override fun createFromParcel(parcel: Parcel): ArmStrengthVideoData = ArmStrengthVideoData(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
        )

        override fun newArray(size: Int): Array<ArmStrengthVideoData?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(videoName)
        dest.writeInt(videoTime)
        dest.writeInt(transScript)
        dest.writeInt(videoThumbNail)
        dest.writeString(videoLink)
        dest.writeString(analyticsEvent)
        dest.writeString(talsanoEvent)
    }
}

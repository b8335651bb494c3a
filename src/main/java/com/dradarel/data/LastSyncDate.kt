/*
 * Holds a key, a user id, a date and a more-data flag, and moves them through an Android Parcel.
 * writeToParcel and createFromParcel must keep the same field order, with the date sent as a
 * Serializable and the flag as an int.
 */
package com.dradarel.data

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDateTime

data class LastSyncDate(
        var key: String,
        var userId: String,
        var date: LocalDateTime,
        var moreDataAvailable: Boolean
): Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<LastSyncDate> = object : Parcelable.Creator<LastSyncDate> {
            override fun createFromParcel(source: Parcel): LastSyncDate {
                return LastSyncDate(
                        source.readString()!!,
                        source.readString()!!,
                        source.readSerializable() as LocalDateTime,
                        source.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<LastSyncDate?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(key)
        writeString(userId)
        writeSerializable(date)
        writeInt(if (moreDataAvailable) 1 else 0)
    }
}

/*
 * Holds the user, activity and player ids for a session and passes them through an Android Parcel
 * as three strings.
 */
package com.dradarel.data

import android.os.Parcel
import android.os.Parcelable

data class NewSession(
    var userId: String,
    var activityId: String,
    val playerId: String
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<NewSession> = object : Parcelable.Creator<NewSession> {
            override fun createFromParcel(source: Parcel): NewSession {
                // The read order must match writeToParcel: user, then activity, then player. The
                // non-null assertions hold because all three fields are non-null Strings when
                // written.
                return NewSession(
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!
                )
            }

            override fun newArray(size: Int): Array<NewSession?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(userId)
        writeString(activityId)
        writeString(playerId)
    }
}

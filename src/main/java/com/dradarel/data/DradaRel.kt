/*
 * Holds a device-ids string and a user id, and implements Parcelable by hand so an instance can
 * travel in a Parcel.
 */
package com.dradarel.data

import android.os.Parcel
import android.os.Parcelable

data class DradaRel(
    var deviceIds: String,
    var userId:String
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Write order must match the private constructor's read order: deviceIds first, then
        // userId.
        dest.writeString(deviceIds)
        dest.writeString(userId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DradaRel> = object : Parcelable.Creator<DradaRel> {
            override fun createFromParcel(parcel: Parcel): DradaRel {
                return DradaRel(parcel)
            }

            override fun newArray(size: Int): Array<DradaRel?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Reads both strings in write order; `!!` throws NullPointerException if either read returns
     * null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )
}

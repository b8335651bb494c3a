/*
 * Makes the device id Parcelable by writing its single string and reading it back through the
 * CREATOR companion.
 */
package com.dradarel.data

import android.os.Parcel
import android.os.Parcelable

/**
 * Keep track of the assigned device id
 */
data class Device(
        var deviceId: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Device> {
        override fun createFromParcel(parcel: Parcel): Device {
            // deviceId is declared non-null, so a parcel written by writeToParcel always has a
            // string here and the assertion holds.
            return Device(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Device?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(deviceId)
    }
}

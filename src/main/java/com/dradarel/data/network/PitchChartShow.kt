/*
 * Tracks whether a pitch chart is not shown, pending or shown, and parcels the state as its
 * constant name.
 */
package com.dradarel.data.network

import android.os.Parcel
import android.os.Parcelable

enum class PitchChartShow : Parcelable {

    NOT_SHOWN,
    PENDING,
    SHOWN;

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Enums are written by name
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PitchChartShow> {
        /**
         * valueOf throws if the name is unknown, so renaming a constant breaks reading of already
         * written parcels.
         */
        override fun createFromParcel(parcel: Parcel): PitchChartShow = valueOf(parcel.readString()!!)
        override fun newArray(size: Int): Array<PitchChartShow?> = arrayOfNulls(size)
    }
}

/*
 * Describes a pitch chart by an optional zone, a type string and whether it is drawn from the
 * pitcher's view, and parcels these in a fixed order.
 */
package com.dradarel.data.network

import android.os.Parcel
import android.os.Parcelable

data class PitchChart (
    val zone: Int?,
    val type: String?,
    val isPitcherView: Boolean = false
) : Parcelable {
    /**
     * The zone is written as a presence flag and then the value, so zone 5 is written as 1,5 and
     * null as a single 0.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString(),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The Boolean is stored as 1 or 0 because it is written with writeInt.
        if (zone == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(zone) }
        parcel.writeString(type)
        parcel.writeInt(if (isPitcherView) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PitchChart> {
        override fun createFromParcel(parcel: Parcel): PitchChart = PitchChart(parcel)
        override fun newArray(size: Int): Array<PitchChart?> = arrayOfNulls(size)
    }
}

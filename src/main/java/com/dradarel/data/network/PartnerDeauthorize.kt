/*
 * Wraps the single application id of a deauthorization request so it can travel in a Parcel.
 */
package com.dradarel.data.network

import android.os.Parcel
import android.os.Parcelable

data class PartnerDeauthorize(
    var applicationId: String
) : Parcelable {
    /**
     * The application id is non-null, so the string read back should never be null for a parcel
     * written by this class.
     */
    private constructor(parcel: Parcel) : this(parcel.readString()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(applicationId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PartnerDeauthorize> {
        override fun createFromParcel(parcel: Parcel): PartnerDeauthorize = PartnerDeauthorize(parcel)
        override fun newArray(size: Int): Array<PartnerDeauthorize?> = arrayOfNulls(size)
    }
}

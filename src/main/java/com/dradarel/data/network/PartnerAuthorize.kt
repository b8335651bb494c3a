/*
 * Carries the partner id, application id and scopes of an authorization request as a Parcelable
 * data class, written and read back in the same three-field order.
 */
package com.dradarel.data.network

import android.os.Parcel
import android.os.Parcelable

data class PartnerAuthorize(
    var partnerId: String,
    var applicationId: String,
    var scopes: List<String>
) : Parcelable {
    /**
     * All three fields are non-null in Kotlin, so writeToParcel never writes null, and the
     * non-null assertions only fail on a parcel laid out differently.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.createStringArrayList()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(partnerId)
        parcel.writeString(applicationId)
        parcel.writeStringList(scopes)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PartnerAuthorize> {
        override fun createFromParcel(parcel: Parcel): PartnerAuthorize = PartnerAuthorize(parcel)
        override fun newArray(size: Int): Array<PartnerAuthorize?> = arrayOfNulls(size)
    }
}

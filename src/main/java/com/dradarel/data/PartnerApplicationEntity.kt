/*
 * Holds one partner application's record and flattens it into an Android Parcel one field at a
 * time, so it can be passed between components. Creator rebuilds the record by reading the same
 * fields in the same order. Booleans are stored as the ints 1 or 0, and the scope list is stored
 * as a string list. Only deletedAt may be null. Any field change must be made in both
 * writeToParcel and Creator, or each later read picks up the wrong value.
 */
package com.dradarel.data

import android.os.Parcel
import android.os.Parcelable

data class PartnerApplicationEntity(
    var applicationId: String,
    var partnerId: String,
    var name: String,
    var description: String,
    var logoURL: String,
    var redirectURL: String,
    var webHookURL: String,
    var scopes: List<String>,
    var displayInDirectory: Boolean,
    var isDefault: Boolean,
    var createdAt: String,
    var updatedAt: String,
    var deletedAt: String?,
    var authorized: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(applicationId)
        parcel.writeString(partnerId)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(logoURL)
        parcel.writeString(redirectURL)
        parcel.writeString(webHookURL)
        // Creator reads this back with createStringArrayList, so the write and read calls must
        // stay paired as a string-list format.
        parcel.writeStringList(scopes)
        parcel.writeInt(if (displayInDirectory) 1 else 0)
        parcel.writeInt(if (isDefault) 1 else 0)
        parcel.writeString(createdAt)
        parcel.writeString(updatedAt)
        // deletedAt is the only nullable field here, so Creator reads it without the !! that the
        // other strings use.
        parcel.writeString(deletedAt)
        parcel.writeInt(if (authorized) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PartnerApplicationEntity> {
        override fun createFromParcel(parcel: Parcel): PartnerApplicationEntity {
            // Arguments follow writeToParcel's order exactly. Each !! throws NullPointerException
            // if a non-null field comes back null, for example from a parcel with a different
            // layout.
            return PartnerApplicationEntity(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PartnerApplicationEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PartnerApplicationEntity> = Creator()
    }
}

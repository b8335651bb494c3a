/*
 * Holds a partner record and writes it into an Android Parcel as six strings. Creator reads the
 * strings back in the same order to rebuild the record. Only deletedAt may be null. A field added,
 * removed or reordered in one method must change the same way in the other.
 */
package com.dradarel.data

import android.os.Parcel
import android.os.Parcelable

data class PartnerEntity(
    var partnerId: String,
    var userId: String,
    var name: String,
    var createdAt: String,
    var updatedAt: String,
    var deletedAt: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(partnerId)
        parcel.writeString(userId)
        parcel.writeString(name)
        parcel.writeString(createdAt)
        parcel.writeString(updatedAt)
        parcel.writeString(deletedAt)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PartnerEntity> {
        /**
         * Reads must follow writeToParcel's order. The first five use !! and throw
         * NullPointerException if a string comes back null. deletedAt stays nullable.
         */
        override fun createFromParcel(parcel: Parcel): PartnerEntity {
            return PartnerEntity(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PartnerEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PartnerEntity> = Creator()
    }
}

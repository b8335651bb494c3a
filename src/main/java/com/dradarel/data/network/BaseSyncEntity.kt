/*
 * Common sync fields for entities exchanged with the sync endpoints, made Parcelable so Android
 * components can pass them.
 */
package com.dradarel.data.network

import android.os.Parcel
import android.os.Parcelable

open class BaseSyncEntity(
    @Transient open var id: String?,
    open var updatedAt: String? = null,
    open var deletedAt: String? = null,
    @Transient open var deletePending: Boolean = false,
    @Transient open var updatePending: Boolean = false,
    @Transient open var userId: String
) : Parcelable {

    override fun describeContents() = 0

    /**
     * The write order must match the read order in createFromParcel, and booleans travel as 1 or
     * 0, with any nonzero int read back as true.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(updatedAt)
        dest.writeString(deletedAt)
        dest.writeInt(if (deletePending) 1 else 0)
        dest.writeInt(if (updatePending) 1 else 0)
        dest.writeString(userId)
    }

    companion object CREATOR : Parcelable.Creator<BaseSyncEntity> {
        /**
         * This always builds a plain BaseSyncEntity, and the !! throws if userId was null in the
         * parcel.
         */
        override fun createFromParcel(parcel: Parcel) = BaseSyncEntity(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<BaseSyncEntity>(size)
    }
}

/*
 * Wraps a list of partner applications so the list can go into a Parcel. writeToParcel writes the
 * count first and then each entity's own fields. Creator reads the count and rebuilds that many
 * entities through PartnerApplicationEntity.CREATOR. Both sides depend on each entity writing and
 * reading its fields in matching order.
 */
package com.dradarel.data

import android.os.Parcel
import android.os.Parcelable

data class PartnerApplicationList(var applications: List<PartnerApplicationEntity>) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(applications.size)
        applications.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PartnerApplicationList> {
        override fun createFromParcel(parcel: Parcel): PartnerApplicationList {
            // A count of 0 produces an empty list. The count also sets the ArrayList's capacity in
            // advance.
            val size = parcel.readInt()
            val applications = ArrayList<PartnerApplicationEntity>(size)
            for (i in 0 until size) {
                applications.add(PartnerApplicationEntity.CREATOR.createFromParcel(parcel))
            }
            return PartnerApplicationList(applications)
        }

        override fun newArray(size: Int): Array<PartnerApplicationList?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PartnerApplicationList> = Creator()
    }
}

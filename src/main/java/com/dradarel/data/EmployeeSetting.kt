/*
 * Holds a per-user setting whose enabled state is tracked separately for the local and remote
 * sides, and sends it through a Parcel. writeToParcel writes five strings, the flagged local
 * Boolean, the remote id, and then the flagged remote Boolean; createFromParcel reads them back in
 * exactly that order.
 */
package com.dradarel.data

import android.os.Parcel
import android.os.Parcelable
import java.util.UUID

/**
 * key defaults to a new random UUID each time one is constructed, so two settings built without an
 * explicit key are unequal even when every other field matches.
 */
data class EmployeeSetting(
    var key: String = UUID.randomUUID().toString(),
    var userId: String,
    var title: String,
    var description: String,
    var settingId: String,
    var enabledLocally: Boolean? = null,
    var remoteSettingId: String? = "",
    var enabledRemotelly: Boolean? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<EmployeeSetting> {
        override fun createFromParcel(parcel: Parcel): EmployeeSetting {
            // Each nullable Boolean is a presence flag followed by its value
            return EmployeeSetting(parcel.readString()!!,parcel.readString()!!,parcel.readString()!!,parcel.readString()!!,parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<EmployeeSetting?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(userId)
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(settingId)
        // For example, false writes 1 then 0, while null writes only a single 0, so the reader
        // must read the second int only when the flag is 1.
        if(enabledLocally!=null){
            dest.writeInt(1)
            dest.writeInt(if(enabledLocally!!) 1 else 0)
        }else{
            dest.writeInt(0)
        }
        dest.writeString(remoteSettingId)
        if(enabledRemotelly!=null){
            dest.writeInt(1)
            dest.writeInt(if(enabledRemotelly!!) 1 else 0)
        }else{
            dest.writeInt(0)
        }
    }
}

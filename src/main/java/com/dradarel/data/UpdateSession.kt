/*
 * Holds a session's editable fields as nullable strings so they can be passed between Android
 * components as a Parcelable. It can be filled from a network Session, is written into a Parcel
 * field by field, and is rebuilt by CREATOR, which reads the same five strings back in the same
 * order.
 */
package com.dradarel.data

import android.os.Parcel
import android.os.Parcelable
import com.dradarel.data.network.Session

data class UpdateSession(
    var sessionId: String? = null,
    var activityId: String? = null,
    var title: String? = null,
    var notes: String? = null,
    var startDate: String? = null,
): Parcelable {
    constructor(session: Session) : this() {
        this.sessionId = session.id
        this.activityId = session.activityId
        this.title = session.title
        this.notes = session.notes
        this.startDate = session.startDate
    }

    /**
     * The write order must match the read order in createFromParcel; swapping two writes would
     * silently swap those fields on the receiving side.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sessionId)
        parcel.writeString(activityId)
        parcel.writeString(title)
        parcel.writeString(notes)
        parcel.writeString(startDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpdateSession> = object : Parcelable.Creator<UpdateSession> {
            override fun createFromParcel(parcel: Parcel): UpdateSession {
                return UpdateSession(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<UpdateSession?> {
                return arrayOfNulls(size)
            }
        }
    }
}

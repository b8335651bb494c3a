/*
 * Player holds a player's profile together with the sync bookkeeping it hands to BaseSyncEntity,
 * and it moves through Android parcels by hand-written code. The secondary constructor builds a
 * Player from an UpdateUserProfile. writeToParcel and the private Parcel constructor must handle
 * the same fields in the same order, because the reader takes values back purely by position. The
 * CREATOR companion is the entry point Android uses to rebuild instances from a parcel.
 */
package com.dradarel.data.network

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import java.util.UUID

data class Player(
    var playerId: String = UUID.randomUUID().toString(),
    var linkedUserId: String? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    var height: UnitValuePair? = null,
    var weight: UnitValuePair? = null,
    var sportId: String? = null,
    var sportMetadata: HashMap<String, String>? = null,
    var level: String? = null,
    var positions: List<String>? = null,
    var seasons: List<String>? = null,
    var hsGradYear: Int? = null,
    var createdAt: String? = null,

    @Transient override var userId: String = "",
    var updatedAtField: String? = null,
    var deletedAtField: String? = null,
    var orgName: String? = null,
    var teamName: String? = null,
    var birthDate: String? = null,
    var gender: String? = null,

    @Transient override var deletePending: Boolean = false,
    @Transient override var updatePending: Boolean = false

) : BaseSyncEntity(playerId, updatedAtField, deletedAtField, deletePending, updatePending, userId),
    Parcelable {

    /**
     * Runs the no-argument primary constructor first, so any field not copied here, such as
     * height, weight or hsGradYear, keeps its default. Only the first entry of levels is kept, and
     * an empty or null list leaves level null.
     */
    constructor(userProfile: UpdateUserProfile):  this(){
        this.playerId = userProfile.userId.toString()
        this.firstName = userProfile.firstName
        this.lastName = userProfile.lastName
        this.level = userProfile.levels?.firstOrNull()
        this.sportId = userProfile.sportId
        this.orgName = userProfile.orgName
        this.teamName = userProfile.teamName
        this.gender = userProfile.gender
        this.birthDate = userProfile.birthDate
        this.positions = userProfile.posiitons
        this.seasons = userProfile.seasons
        this.userId = userProfile.userId.toString()
    }

    /**
     * Reads values in exactly the order writeToParcel writes them; moving one read shifts every
     * later field. playerId and userId are read with !!, so a null string at either position
     * throws.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcelableCreator<UnitValuePair>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcelableCreator<UnitValuePair>().createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else hashMapOf<String, String>().apply {
            // The count written before the pairs controls the loop: a count of 2 reads key, value,
            // key, value.
            repeat(parcel.readInt()) {
                put(parcel.readString()!!, parcel.readString()!!)
            }
        },
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.createStringArrayList(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    /**
     * The transient sync flags and userId are still written, so they survive a trip through a
     * parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(playerId)
        parcel.writeString(linkedUserId)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        // Nullable nested values are written behind a presence flag: 0 alone means null, and 1
        // means the object's own fields follow.
        if (height == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            height!!.writeToParcel(parcel, flags)
        }
        if (weight == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            weight!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(sportId)
        // Layout is flag, size, then pairs. A map with two entries writes 1, 2, k1, v1, k2, v2,
        // and a null map writes only 0.
        if (sportMetadata == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(sportMetadata!!.size)
            for ((key, value) in sportMetadata!!) {
                parcel.writeString(key)
                parcel.writeString(value)
            }
        }
        parcel.writeString(level)
        parcel.writeStringList(positions)
        parcel.writeStringList(seasons)
        // A year of 2025 writes 1 then 2025, and the reader turns flag 0 back into null without
        // reading a second int.
        if (hsGradYear == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(hsGradYear!!)
        }
        parcel.writeString(createdAt)
        parcel.writeString(userId)
        parcel.writeString(updatedAtField)
        parcel.writeString(deletedAtField)
        parcel.writeString(orgName)
        parcel.writeString(teamName)
        parcel.writeString(birthDate)
        parcel.writeString(gender)
        // Booleans are stored as 1 or 0, and the reader treats any non-zero value as true.
        parcel.writeInt(if (deletePending) 1 else 0)
        parcel.writeInt(if (updatePending) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this companion by the name CREATOR to rebuild Player objects and arrays of
     * them.
     */
    companion object CREATOR : Parcelable.Creator<Player> {
        override fun createFromParcel(parcel: Parcel): Player {
            return Player(parcel)
        }

        override fun newArray(size: Int): Array<Player?> {
            return arrayOfNulls(size)
        }
    }
}

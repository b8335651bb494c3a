/*
 * Holds one user's profile and turns it into an Android Parcel and back. writeToParcel writes
 * every field in one fixed order, and Creator.createFromParcel reads them back positionally in
 * exactly that order, so adding, removing or moving a field means changing both sides together.
 * Nullable ints, nested UnitValuePair objects and the metadata map each get a 0 or 1 presence flag
 * first, because a Parcel has no null marker for those. CREATOR exposes the Creator as the static
 * field that Parcelable needs.
 */
package com.dradarel.data.network

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import java.util.Date
import java.util.HashMap
import kotlin.jvm.Transient

data class UserProfile(
    var userId: String,
    var firstName: String? = null,
    var lastName: String? = null,
    var email: String? = null,
    var imageUrl: String? = null,
    var role: String? = null,
    var sportId: String? = null,
    var levels: List<String>? = null,
    var orgName: String? = null,
    var teamName: String? = null,
    var hsGradYear: Int? = null,
    var phoneNumber: String? = null,
    var state: String? = null,
    var country: String? = null,
    var zipCode: String? = null,
    var birthDate: String? = null,
    var gender: String? = null,
    var handed: String? = null,
    var height: UnitValuePair? = null,
    var weight: UnitValuePair? = null,
    var positions: List<String>? = null,
    var seasons: List<String>? = null,
    var customSports: List<String>? = null,
    var customActivities: List<String>? = null,
    var createdAt: Date? = null,
    var updatedAt: Date? = null,
    var deletedAt: Date? = null,

    @Transient
    var sportMetadata: HashMap<String, String>? = null,
    @Transient
    var newEmail: String? = null
) : Parcelable {

    /**
     * The write order here is the contract: the nth value written must match the nth constructor
     * argument in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(email)
        parcel.writeString(imageUrl)
        parcel.writeString(role)
        parcel.writeString(sportId)
        parcel.writeStringList(levels)
        parcel.writeString(orgName)
        parcel.writeString(teamName)
        // Written as a flag then the value, so 2025 becomes 1, 2025 and null becomes a single 0;
        // the reader checks the flag before reading a second int.
        if (hsGradYear == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(hsGradYear!!)
        }
        parcel.writeString(phoneNumber)
        parcel.writeString(state)
        parcel.writeString(country)
        parcel.writeString(zipCode)
        parcel.writeString(birthDate)
        parcel.writeString(gender)
        parcel.writeString(handed)
        if (height == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested value writes its own fields, and the reader rebuilds it with
            // parcelableCreator<UnitValuePair>().
            height!!.writeToParcel(parcel, flags)
        }
        if (weight == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            weight!!.writeToParcel(parcel, flags)
        }
        parcel.writeStringList(positions)
        parcel.writeStringList(seasons)
        parcel.writeStringList(customSports)
        parcel.writeStringList(customActivities)
        // Null dates pass through writeSerializable and come back as null from readSerializable,
        // so these need no presence flag.
        parcel.writeSerializable(createdAt)
        parcel.writeSerializable(updatedAt)
        parcel.writeSerializable(deletedAt)
        // write sportMetadata map: presence flag, size, then key/value pairs
        if (sportMetadata == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            val m = sportMetadata!!
            // For a map of one entry "a" to "b", the stream gets 1, 1, "a", "b".
            parcel.writeInt(m.size)
            for ((k, v) in m) {
                parcel.writeString(k)
                parcel.writeString(v)
            }
        }
        // Written last, so it must remain the final value read.
        parcel.writeString(newEmail)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<UserProfile> {
        /**
         * Arguments are passed by position, so each read here must line up with the matching write
         * in writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): UserProfile {
            return UserProfile(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcelableCreator<UnitValuePair>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<UnitValuePair>().createFromParcel(parcel),
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                parcel.readSerializable() as Date?,
                parcel.readSerializable() as Date?,
                parcel.readSerializable() as Date?,
                // read sportMetadata
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    // Keys and values come back as String? from readString, so the map is built
                    // with nullable types and cast to non-null types below. If a key appears
                    // twice, the later value replaces the earlier one.
                    val map = HashMap<String?, String?>(size)
                    for (i in 0 until size) {
                        map[parcel.readString()] = parcel.readString()
                    }
                    @Suppress("UNCHECKED_CAST")
                    (map as HashMap<String, String>)
                },
                parcel.readString()
            )
        }

        /**
         * Used when the framework needs an array of this type; every slot starts as null.
         */
        override fun newArray(size: Int): Array<UserProfile?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserProfile> = Creator()
    }
}

/*
 * Holds the editable fields of a user profile for a network update and lets Android pass it
 * between components by flattening it into a Parcel. The Parcel stores no field names, so
 * writeToParcel and the private Parcel constructor must handle the fields in the same order and
 * use the same null markers. Instances come from the empty constructor, from a copy of a
 * UserProfile, or from CREATOR when a Parcel is unpacked.
 */
package com.dradarel.data.network

import android.os.Parcel
import android.os.Parcelable

data class UpdateUserProfile(

    var userId: String? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    var email: String? = null,
    var sportId: String? = null,
    var role: String? = null,
    var levels:List<String>?=null,
    var hsGradYear: Int? = null,
    var orgName: String? =null,
    var teamName: String? = null,
    var birthDate: String? = null,
    var gender: String? = null,
    var handed: String? = null,
    var height: com.dradarel.data.network.UnitValuePair? = null,
    var weight: com.dradarel.data.network.UnitValuePair? = null,
    var posiitons: List<String>? = null,
    var seasons: List<String>? = null,
    var phoneNumber: String? = null,
    var state: String? = null,
    var zipCode: String? = null,
    var imageUrl: String? = null,
    var metaData: List<String>? = null,
    @Transient var sportMetadata: HashMap<String, String>? = null,
    @Transient var newEmail: String? = null

) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them. Adding or moving a field on
     * only one side shifts every later read onto the wrong data.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else kotlinx.parcelize.parcelableCreator<com.dradarel.data.network.UnitValuePair>().createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else kotlinx.parcelize.parcelableCreator<com.dradarel.data.network.UnitValuePair>().createFromParcel(parcel) },
        parcel.createStringArrayList(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readInt().let {
            // A flag of 0 means the map was null. Otherwise the next int is the entry count,
            // followed by alternating key and value strings.
            if (it == 0) null else {
                val size = parcel.readInt()
                // The map is sized up front from the count that was read.
                HashMap<String, String>(size).apply {
                    for (i in 0 until size) {
                        put(parcel.readString()!!, parcel.readString()!!)
                    }
                }
            }
        },
        parcel.readString()
    ) {
    }


    /**
     * Passes null for all 24 parameters to give an empty profile, which the UserProfile
     * constructor then fills.
     */
    constructor():this(null,null,null,
        null,null,null,null,null,
    null,null,null,null,null,null,
        null,null,null,null,
    null,null,null,null,null,null)

    /**
     * Copies only some fields, so handed, posiitons, seasons, imageUrl and metaData stay null.
     * Lists and the map are assigned, not copied, so both objects share the same instances.
     */
    constructor(userProfile: UserProfile):this(){

        this.userId=userProfile.userId
        this.firstName=userProfile.firstName
        this.lastName=userProfile.lastName
        this.email=userProfile.email
        this.role=userProfile.role
        this.levels=userProfile.levels
        this.hsGradYear=userProfile.hsGradYear
        this.sportId=(userProfile.sportId)
        this.orgName=userProfile.orgName
        this.teamName=userProfile.teamName
        this.phoneNumber=userProfile.phoneNumber
        this.state=userProfile.state
        this.zipCode=userProfile.zipCode
        this.birthDate=userProfile.birthDate
        this.gender=userProfile.gender
        // sportMetadata and newEmail have transient JVM fields, so serializers that honour that
        // modifier skip them, but they are still copied here and written to the parcel.
        this.sportMetadata =userProfile.sportMetadata
        this.height=userProfile.height
        this.weight=userProfile.weight
        this.newEmail =userProfile.newEmail
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(email)
        parcel.writeString(sportId)
        parcel.writeString(role)
        parcel.writeStringList(levels)
        // Nullable values get a leading flag: null writes only 0, while a set year writes 1 and
        // then the year.
        if (hsGradYear == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(hsGradYear!!) }
        parcel.writeString(orgName)
        parcel.writeString(teamName)
        parcel.writeString(birthDate)
        parcel.writeString(gender)
        parcel.writeString(handed)
        // After flag 1 the pair writes its own fields, and the constructor reads them back with
        // the parcelize creator. The layout of UnitValuePair must therefore match what that
        // creator expects.
        if (height == null) parcel.writeInt(0) else { parcel.writeInt(1); height!!.writeToParcel(parcel, flags) }
        if (weight == null) parcel.writeInt(0) else { parcel.writeInt(1); weight!!.writeToParcel(parcel, flags) }
        parcel.writeStringList(posiitons)
        parcel.writeStringList(seasons)
        parcel.writeString(phoneNumber)
        parcel.writeString(state)
        parcel.writeString(zipCode)
        parcel.writeString(imageUrl)
        parcel.writeStringList(metaData)
        // For example, a map with two entries writes 1, 2, key1, value1, key2, value2.
        if (sportMetadata == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(sportMetadata!!.size)
            sportMetadata!!.forEach { (key, value) ->
                parcel.writeString(key)
                parcel.writeString(value)
            }
        }
        parcel.writeString(newEmail)
    }

    /**
     * Returns 0 because nothing written here is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<UpdateUserProfile> {
        override fun createFromParcel(parcel: Parcel): UpdateUserProfile {
            return UpdateUserProfile(parcel)
        }

        override fun newArray(size: Int): Array<UpdateUserProfile?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpdateUserProfile> = Creator()
    }
}

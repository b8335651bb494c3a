/*
 * Holds the description of one metadata field: its display text, value type, allowed values, array
 * and empty flags, and min and max bounds. It is Parcelable, so it can be passed between Android
 * components. writeToParcel and the private Parcel constructor must read and write the fields in
 * the same order. Each nullable Int or Boolean is written as a presence flag followed by its
 * value, so a null stays null after a round trip instead of turning into its default.
 */
package com.dradarel.data.network

import android.os.Parcel
import android.os.Parcelable

class MetadataField(
    var displayName: String? = null,
    var description: String? = null,
    var customAllowed: Boolean? = false,
    var isArray: Boolean? = false,
    var allowedEmpty: Boolean? = false,
    var values: List<Any?>? = null,
    var valueType: String? = null,
    var min: Int? = 0,
    var max: Int? = Int.MAX_VALUE,
    var name: String? = null
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them, so adding or reordering a field
     * means changing both places together.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let {
            // The layout is a presence flag, then a size, then each element via readValue; the
            // class loader is used to resolve Parcelable or other class-typed entries.
            if (it == 0) null else mutableListOf<Any?>().also { list ->
                for (_i in 0 until parcel.readInt()) list += parcel.readValue(MetadataField::class.java.classLoader)
            }
        },
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString()
    )

    /**
     * Writes the same flag-then-value layout the Parcel constructor expects.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(displayName)
        parcel.writeString(description)
        customAllowed.let { if (it == null) parcel.writeInt(0) else {
            parcel.writeInt(1); parcel.writeInt(if (it) 1 else 0) } }
        isArray.let { if (it == null) parcel.writeInt(0) else {
            parcel.writeInt(1); parcel.writeInt(if (it) 1 else 0) } }
        allowedEmpty.let { if (it == null) parcel.writeInt(0) else {
            parcel.writeInt(1); parcel.writeInt(if (it) 1 else 0) } }
        values.let { if (it == null) parcel.writeInt(0) else {
            parcel.writeInt(1); parcel.writeInt(it.size)
            it.forEach { v -> parcel.writeValue(v) } } }
        parcel.writeString(valueType)
        min.let { if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(it) } }
        max.let { if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(it) } }
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MetadataField> {
        override fun createFromParcel(parcel: Parcel): MetadataField = MetadataField(parcel)
        override fun newArray(size: Int): Array<MetadataField?> = arrayOfNulls(size)
    }
}

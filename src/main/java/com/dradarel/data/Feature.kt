/*
 * Parcelable feature record with an ID, name and description, all mutable.
 */
package com.dradarel.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Feature(
        var featureId: String,
        var name: String,
        var description: String,
) : Parcelable

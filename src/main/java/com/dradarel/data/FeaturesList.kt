/*
 * Wraps a mutable list of Parcelable Feature records as one Parcelable.
 */
package com.dradarel.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FeaturesList(
        var features: List<Feature>
) : Parcelable

/*
 * Bundles one network Session with its Measurement list as a single Parcelable value.
 */
package com.dradarel.data

import android.os.Parcelable
import com.dradarel.data.network.Measurement
import com.dradarel.data.network.Session
import kotlinx.parcelize.Parcelize

@Parcelize
data class SessionWithMeasurements(
    val session: Session,
    val measurement: List<Measurement>
) : Parcelable

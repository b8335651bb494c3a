/*
 * Pairs a float value with its units, as a Parcelable.
 */
package com.dradarel.data.network

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UnitValuePair(
  val value: Float,
  val units: String
): Parcelable

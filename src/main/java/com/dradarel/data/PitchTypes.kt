/*
 * Lists pitch codes and display names for softball and baseball as a closed set of variants.
 * Kotlinx serialization records which variant it is by its SerialName, and Parcelize lets a value
 * pass through Android bundles.
 */
package com.dradarel.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class PitchTypes: Parcelable {
    /**
     * Each pair is a short code followed by its label. Both defaults end with "All" and "UN", and
     * "CH" maps to Changeup in both.
     */
    open abstract val pitchList: List<Pair<String,String>>

    @Parcelize
    @Serializable
    @SerialName("Softball")
    class Softball(
        override val pitchList: List<Pair<String, String>> = listOf(
            Pair("FB","Fastball"),
            Pair("DB","Drop Ball"),
            Pair("RB","Rise Ball"),
            Pair("CB","Curveball"),
            Pair("SB","Screw Ball"),
            Pair("CH","Changeup"),
            Pair("DC","Drop Curve"),
            Pair("OS","Other Off Speed"),
            Pair("All","All"),
            Pair("UN","Unassigned")
        )
    ):PitchTypes(),Parcelable

    @Parcelize
    @Serializable
    @SerialName("Baseball")
    class Baseball(override val pitchList: List<Pair<String,String>> = listOf(
        Pair("FT","Fastball (2-Seam)"),
        Pair("FA","Fastball (4-Seam)"),
        Pair("CU","Curveball"),
        Pair("CH","Changeup"),
        Pair("FS","Splitter"),
        Pair("KC","Knuckle Curve"),
        Pair("KN","Knuckle"),
        Pair("FC","Cutter"),
        Pair("SL","Slider"),
        Pair("SI","Sinker"),
        Pair("All","All"),
        Pair("UN","Unassigned")
    )):PitchTypes(),Parcelable
}

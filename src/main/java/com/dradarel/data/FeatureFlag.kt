package com.dradarel.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
sealed class FeatureFlag() : Parcelable {
        /**
         * Subclasses declare features as a constructor val so Parcelize carries it.
         */
        abstract val features: List<Feature>


        @Parcelize
        class DradaRelPlus(override val features: List<Feature> = listOf(AvailableFeatures().PRP)) : FeatureFlag()


        /**
         * The Connect default lists the PRC feature and the PRP feature that DradaRelPlus has.
         */
        @Parcelize
        class DradaRelConnect(override val features: List<Feature> = listOf(AvailableFeatures().PRC, AvailableFeatures().PRP)) : FeatureFlag()

}

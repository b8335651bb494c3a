/*
 * Serializable navigation route holding four Int values, a link string and two event strings.
 */
package com.dradarel.navigation.routes

import kotlinx.serialization.Serializable

@Serializable
data class ExploreArmStrengthTrainingVideoRoute(val videoName: Int,val videoTime: Int,val transScript: Int,val videoThumbNail: Int,val videoLink: String,val analyticsEvent: String, val talsanoEvent: String)

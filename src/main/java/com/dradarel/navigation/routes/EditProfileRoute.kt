/*
 * Serializable route data class holding one String, userProfileJson, which must be supplied, since
 * it has no default.
 */
package com.dradarel.navigation.routes

import kotlinx.serialization.Serializable

@Serializable
data class EditProfileRoute(
    val userProfileJson: String,
)

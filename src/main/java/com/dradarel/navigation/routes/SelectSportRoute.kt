/*
 * Navigation destination carrying a single string argument, userProfileJson, serialized into the
 * route.
 */
package com.dradarel.navigation.routes

import kotlinx.serialization.Serializable

@Serializable
data class SelectSportRoute(
    val userProfileJson: String
)

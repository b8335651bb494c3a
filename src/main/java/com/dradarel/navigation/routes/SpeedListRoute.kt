/*
 * Navigation destination whose only argument, the sessionJson string, is serialized with the
 * route.
 */
package com.dradarel.navigation.routes

import kotlinx.serialization.Serializable

@Serializable
data class SpeedListRoute(val sessionJson: String)

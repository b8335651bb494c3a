/*
 * Serializable object declaration; one shared instance, no constructor parameters to supply.
 */
package com.dradarel.navigation.routes

import kotlinx.serialization.Serializable

@Serializable
object ConnectRadarRoute

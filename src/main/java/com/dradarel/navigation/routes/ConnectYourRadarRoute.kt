/*
 * Serializable singleton carrying no data; every reference is the same instance.
 */
package com.dradarel.navigation.routes

import kotlinx.serialization.Serializable

@Serializable
object ConnectYourRadarRoute

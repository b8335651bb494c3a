/*
 * Serializable singleton route object with no properties, so it needs no arguments to build.
 */
package com.dradarel.navigation.routes

import kotlinx.serialization.Serializable

@Serializable
object EnableBluetoothRoute

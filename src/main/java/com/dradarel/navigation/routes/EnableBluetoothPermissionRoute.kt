/*
 * Serializable singleton route object with no properties, so every use shares one instance.
 */
package com.dradarel.navigation.routes

import kotlinx.serialization.Serializable

@Serializable
object EnableBluetoothPermissionRoute

/*
 * Serializable route with one optional string, null by default, so it can be built with no
 * arguments.
 */
package com.dradarel.navigation.routes

import kotlinx.serialization.Serializable

@Serializable
data class NewSessionRoute(val playerJson: String? = null)

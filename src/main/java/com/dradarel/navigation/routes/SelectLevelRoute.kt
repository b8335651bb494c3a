/*
 * Serializable route that requires one string, userProfileJson, which has no default.
 */
package com.dradarel.navigation.routes

import kotlinx.serialization.Serializable

@Serializable
data class SelectLevelRoute(val userProfileJson: String)

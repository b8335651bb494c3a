/*
 * Single-line serializable object with no state, usable wherever one instance suffices.
 */
package com.dradarel.navigation.routes

import kotlinx.serialization.Serializable

@Serializable object ConnectRoute

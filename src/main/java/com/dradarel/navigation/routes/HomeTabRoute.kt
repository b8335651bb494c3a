/*
 * Argument-free serializable route object holding no fields or state.
 */
package com.dradarel.navigation.routes

import kotlinx.serialization.Serializable

@Serializable object HomeTabRoute

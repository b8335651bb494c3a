/*
 * Serializable route object that takes no arguments and holds nothing.
 */
package com.dradarel.navigation.routes

import kotlinx.serialization.Serializable

@Serializable object LandingPageRoute

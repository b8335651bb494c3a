/*
 * Serializable singleton route with no arguments, so every instance is identical.
 */
package com.dradarel.navigation.routes

import kotlinx.serialization.Serializable

@Serializable object SplashRoute

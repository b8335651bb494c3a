/*
 * Serializable singleton destination with no arguments, so every navigation to it is identical.
 */
package com.dradarel.navigation.routes

import kotlinx.serialization.Serializable

@Serializable
object SignUpRoute

/*
 * Argument-free route declared as a serializable singleton object with no fields.
 */
package com.dradarel.navigation.routes

import kotlinx.serialization.Serializable

@Serializable
object PlayerProfileFilterRoute

/*
 * Serializable singleton object with no properties, so it carries no arguments.
 */
package com.dradarel.navigation.routes

import kotlinx.serialization.Serializable

@Serializable
object ConfirmSmartCoachRoute

/*
 * Defines an argument-free destination that kotlinx.serialization serializes as a singleton with
 * no fields.
 */
package com.dradarel.navigation.routes

import kotlinx.serialization.Serializable

@Serializable
object AccountRoute

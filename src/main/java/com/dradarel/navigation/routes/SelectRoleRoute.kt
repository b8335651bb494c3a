/*
 * Serializable singleton route object with no arguments, like the other field-less routes.
 */
package com.dradarel.navigation.routes

import kotlinx.serialization.Serializable

@Serializable
object SelectRoleRoute

/*
 * Serializable singleton route with no arguments, used as a navigation destination.
 */
package com.dradarel.navigation.routes

import kotlinx.serialization.Serializable

@Serializable
object ForgotPasswordRoute

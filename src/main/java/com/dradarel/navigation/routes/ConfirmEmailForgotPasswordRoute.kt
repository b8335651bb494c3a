/*
 * Serializable data class holding one email string; kotlinx.serialization encodes that field.
 */
package com.dradarel.navigation.routes

import kotlinx.serialization.Serializable

@Serializable
data class ConfirmEmailForgotPasswordRoute(val email: String)

/*
 * Serializable data class carrying email and password strings; equality compares both fields.
 */
package com.dradarel.navigation.routes

import kotlinx.serialization.Serializable

@Serializable
data class ConfirmSignUpRoute(val email: String, val password: String)

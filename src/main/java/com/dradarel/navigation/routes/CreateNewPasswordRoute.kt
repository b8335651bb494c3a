/*
 * Serializable route data class holding an email String and an Int code; both must be supplied,
 * since neither has a default.
 */
package com.dradarel.navigation.routes

import kotlinx.serialization.Serializable

@Serializable
data class CreateNewPasswordRoute(
    val email: String,
    val code: Int
)

package com.dradarel.navigation.routes

import kotlinx.serialization.Serializable

/**
 * Rutas type-safe.
 */
@Serializable
object SignInGraph

/*
 * Serializable route object that carries no arguments; its only instance is the route.
 */
package com.dradarel.navigation.routes

import kotlinx.serialization.Serializable

@Serializable object NotesRoute

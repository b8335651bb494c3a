/*
 * Argument-free serializable object that serves as a type-safe navigation destination.
 */
package com.dradarel.navigation.routes

import kotlinx.serialization.Serializable

@Serializable
object ExploreTrainingProgramsRoute

/*
 * Serializable route taking a required flag and an optional nullable flag.
 */
package com.dradarel.navigation.routes

import kotlinx.serialization.Serializable

/**
 * editMeasurement defaults to null, so callers may omit it; null stays distinct from false.
 */
@Serializable data class ManagePlayersRoute(val sessionStart: Boolean, val editMeasurement: Boolean? = null)

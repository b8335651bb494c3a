/*
 * Serializable route object with no arguments, fields or state.
 */
package com.dradarel.navigation.routes

import kotlinx.serialization.Serializable

@Serializable object HistoryTabRoute

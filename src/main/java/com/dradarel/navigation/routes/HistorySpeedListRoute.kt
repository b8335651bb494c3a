/*
 * Serializable route whose only argument is the session string, sessionJson.
 */
package com.dradarel.navigation.routes

import kotlinx.serialization.Serializable

@Serializable
data class HistorySpeedListRoute(val sessionJson: String)

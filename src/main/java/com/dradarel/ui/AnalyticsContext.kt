/*
 * Holds a screen name and component path, exposing the path dotted and as its last entry.
 */
package com.dradarel.ui

data class AnalyticsContext(
    val screenName: String = "",
    val componentPath: List<String> = emptyList()
) {
    val path: String get() = componentPath.joinToString(".")
    val component: String get() = componentPath.lastOrNull() ?: ""
}

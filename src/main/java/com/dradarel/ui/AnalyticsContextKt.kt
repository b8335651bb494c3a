@file:JvmName("AnalyticsContextKt")

package com.dradarel.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf

/** Composition-local carrying the current screen + component path for analytics. */
val LocalAnalyticsContext = compositionLocalOf { AnalyticsContext() }

/**
 * Scope a region of the UI with its analytics identity. Nested scopes build a dotted
 * component path; a null [screenName] or [component] keeps the enclosing value.
 */
@Composable
fun AnalyticsScope(
    screenName: String? = null,
    component: String? = null,
    content: @Composable () -> Unit
) {
    val current = LocalAnalyticsContext.current
    // The component is appended, not substituted, so nested scopes build up, e.g. Home then List
    // gives "Home.List". A null component leaves the path unchanged.
    val next = current.copy(
        screenName = screenName ?: current.screenName,
        componentPath = if (component != null) current.componentPath + component else current.componentPath
    )
    CompositionLocalProvider(LocalAnalyticsContext provides next, content = content)
}

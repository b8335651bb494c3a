/*
 * Declares composition locals for the app's navigator and navigation callback; reading either with
 * no provider in scope throws.
 */
@file:JvmName("AppServicesKt")

package com.dradarel.ui

import androidx.compose.runtime.compositionLocalOf
import com.dradarel.navigation.ComposeNavigator
import com.dradarel.navigation.NavigationFlow

/** CompositionLocal accessors for app-wide navigation services. */

val LocalNavigator = compositionLocalOf<ComposeNavigator> {
    error("No ComposeNavigator provided. Wrap your composable in AppServicesProvider.")
}

/** The app's [NavigationFlow] callback. */
val LocalNavigation = compositionLocalOf<(NavigationFlow) -> Unit> {
    error("No navigation function provided.")
}

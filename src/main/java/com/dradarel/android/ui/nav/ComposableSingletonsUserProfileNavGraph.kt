package com.dradarel.android.ui.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.dradarel.userprofile.ui.composables.BuildEnableBluetoothPermissions

/**
 * Both destinations reuse one composable and differ only in the text argument, a literal that does
 * not follow the locale.
 */
internal object ComposableSingletonsUserProfileNavGraphKt {
    // The button action is a no-op on this destination.
    val enableBluetoothDestination: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        BuildEnableBluetoothPermissions({}, "Turn on bluetooth")
    }

    // The button action is a no-op on this destination.
    val goToSettingsDestination: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        BuildEnableBluetoothPermissions({}, "Go to settings")
    }
}

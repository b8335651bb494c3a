/*
 * Holds one shared destination lambda, typed for navigation-compose content, that ignores its back
 * stack entry and shows EmployeeSettingsScreen.
 */
package com.dradarel.android.ui.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

internal object ComposableSingletonsHomeFlowNavGraphKt {
    val employeeSettingsDestination: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        EmployeeSettingsScreen()
    }
}

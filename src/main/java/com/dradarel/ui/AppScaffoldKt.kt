/*
 * Builds the root Material scaffold, whose bottom bar slides into view only while the current
 * back-stack destination matches one of the five listed route classes. The bar gets two things: a
 * callback that turns a HomeNavigationFlow into a tab route and navigates with saved state, and a
 * label naming the selected tab. The content is drawn in the scaffold body with a modifier padded
 * by the scaffold's insets.
 */
@file:JvmName("AppScaffoldKt")

package com.dradarel.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.compose.currentBackStackEntryAsState
import com.dradarel.navigation.HomeNavigationFlow
import com.dradarel.navigation.routes.AddEditPlayerRoute
import com.dradarel.navigation.routes.HistoryTabRoute
import com.dradarel.navigation.routes.HomeTabRoute
import com.dradarel.navigation.routes.ManagePlayersRoute
import com.dradarel.navigation.routes.MoreTabRoute
import kotlin.reflect.KClass

/** Routes on which the bottom navigation bar is shown. */
private val bottomNavRoutes: List<KClass<out Any>> = listOf(
    HomeTabRoute::class,
    HistoryTabRoute::class,
    MoreTabRoute::class,
    ManagePlayersRoute::class,
    AddEditPlayerRoute::class
)

/**
 * Root scaffold: shows the bottom navigation bar on tab routes and hands the
 * content a modifier padded for the scaffold's insets.
 */
@Composable
fun AppScaffold(
    navController: NavController,
    content: @Composable (Modifier) -> Unit
) {
    // Read as state, so each back stack change recomposes this scaffold and re-evaluates both the
    // bar's visibility and its label.
    val navBackStackEntry = navController.currentBackStackEntryAsState()
    val currentDestination = navBackStackEntry.value?.destination

    // False while the back stack has no entry, so the bar stays hidden then.
    val showBottomNav = currentDestination != null && bottomNavRoutes.any { currentDestination.hasRoute(it) }

    // The enter and exit offsets equal the bar's full height, so it slides in from below the
    // bottom edge and slides back out past it.
    Scaffold(
        bottomBar = {
            AnimatedVisibility(
                visible = showBottomNav,
                enter = slideInVertically(initialOffsetY = { it }),
                exit = slideOutVertically(targetOffsetY = { it })
            ) {
                // Any flow other than the four tab flows returns from the lambda without
                // navigating; ManagePlayers always opens ManagePlayersRoute(false, null).
                BottomNavigationBar(
                    { flow ->
                        val route = when (flow) {
                            is HomeNavigationFlow.HomeTab -> HomeTabRoute
                            is HomeNavigationFlow.HistoryTab -> HistoryTabRoute
                            is HomeNavigationFlow.MoreTab -> MoreTabRoute
                            is HomeNavigationFlow.ManagePlayers -> ManagePlayersRoute(false, null)
                            else -> return@BottomNavigationBar
                        }
                        navController.navigate(route) {
                            // Clears everything above the start destination and saves that state,
                            // so tab switches don't pile up entries and a tab can be restored
                            // later.
                            popUpTo(navController.graph.findStartDestination().id) {
                                saveState = true
                            }
                            // Tapping the tab that is already shown reuses its entry instead of
                            // pushing a duplicate.
                            launchSingleTop = true
                            restoreState = true
                        }
                    },
                    when {
                        // The first match wins; AddEditPlayerRoute also maps to "Players", so that
                        // tab stays selected while a player is edited, and any other destination
                        // gets an empty label.
                        currentDestination?.hasRoute<HomeTabRoute>() == true -> "Home"
                        currentDestination?.hasRoute<HistoryTabRoute>() == true -> "History"
                        currentDestination?.hasRoute<MoreTabRoute>() == true -> "More"
                        currentDestination?.hasRoute<ManagePlayersRoute>() == true -> "Players"
                        currentDestination?.hasRoute<AddEditPlayerRoute>() == true -> "Players"
                        else -> ""
                    }
                )
            }
        }
    ) { innerPadding ->
        content(Modifier.padding(innerPadding))
    }
}

/*
 * Declares the app's navigation host on the shared controller. It starts at SignInGraph unless the
 * caller passes another destination. Its enter, exit, pop-enter and pop-exit transitions are all
 * set to None, so screens switch with no animation. It registers the sign-in, home and
 * user-profile graphs in that order inside the host's builder.
 */
package com.dradarel.android.ui.nav

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import com.dradarel.navigation.routes.SignInGraph

@Composable
fun AppNavHost(
    navController: NavHostController,
    modifier: Modifier = Modifier,
    startDestination: Any = SignInGraph
) {
    NavHost(
        navController = navController,
        startDestination = startDestination,
        modifier = modifier,
        enterTransition = {
            EnterTransition.None
        },
        exitTransition = {
            ExitTransition.None
        },
        popEnterTransition = {
            EnterTransition.None
        },
        popExitTransition = {
            ExitTransition.None
        }

    ) {
        signInNavGraph(navController)
        homeNavGraph(navController)
        userProfileNavGraph(navController)

    }
}

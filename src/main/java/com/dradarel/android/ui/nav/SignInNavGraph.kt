/*
 * Registers a nested navigation graph, identified by SignInGraph, that maps each sign-in route
 * type to its screen composable. Every screen gets the same NavHostController passed in here, so
 * moving between them stays inside one host's back stack. Routes that carry data (sign-up
 * confirmation, the forgot-password email confirmation and new-password creation) are decoded from
 * their back stack entry, and their fields are passed to the screen as plain arguments.
 */
package com.dradarel.android.ui.nav

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import androidx.navigation.toRoute
import com.dradarel.navigation.routes.ConfirmEmailForgotPasswordRoute
import com.dradarel.navigation.routes.ConfirmSignUpRoute
import com.dradarel.navigation.routes.CreateNewPasswordRoute
import com.dradarel.navigation.routes.ForgotPasswordRoute
import com.dradarel.navigation.routes.LandingPageRoute
import com.dradarel.navigation.routes.SignInGraph
import com.dradarel.navigation.routes.SignInRoute
import com.dradarel.navigation.routes.SignUpRoute
import com.dradarel.navigation.routes.SplashRoute

fun NavGraphBuilder.signInNavGraph(navController: NavHostController) {
    // Entering SignInGraph always lands on the splash screen first, since it is the start
    // destination.
    navigation<SignInGraph>(startDestination = SplashRoute) {
        composable<SplashRoute> {
            Splash(navController = navController)
        }
        composable<LandingPageRoute> {
            LandingPage(navController = navController)
        }
        composable<SignInRoute> {
            // NavHostController extends NavController, so this cast is an upcast that cannot fail.
            SignIn(navController = navController as NavController)
        }
        composable<SignUpRoute> {
            SignUp(navController = navController as NavController)
        }
        composable<ForgotPasswordRoute> {
            ForgotPassword(navController = navController as NavController)
        }
        // toRoute rebuilds the typed route object from the entry's arguments, so email and
        // password arrive exactly as given when navigating here.
        composable<ConfirmSignUpRoute> { backStackEntry ->
            val route = backStackEntry.toRoute<ConfirmSignUpRoute>()
            ConfirmSignUp(navController = navController, email = route.email, password = route.password)
        }
        composable<ConfirmEmailForgotPasswordRoute> { backStackEntry ->
            val route = backStackEntry.toRoute<ConfirmEmailForgotPasswordRoute>()
            ConfirmEmailForgotPassword(navController = navController, email = route.email)
        }
        composable<CreateNewPasswordRoute> { backStackEntry ->
            val route = backStackEntry.toRoute<CreateNewPasswordRoute>()
            CreateNewPassword(navController = navController, email = route.email, code = route.code)
        }
    }
}

/*
 * Registers the nested navigation graph for the user profile flow: role, sport, level and high
 * school year selection, then a welcome landing page and Bluetooth setup screens. Most
 * destinations look up the graph's own back stack entry and request both view models from it.
 * Every screen in the flow therefore works on the same instances, and choices made on one screen
 * are visible on the next. The profile moves forward between screens in each route's
 * userProfileJson field. Finishing the flow navigates to the welcome page or home and pops the
 * whole graph, which also clears the view models scoped to it.
 */
package com.dradarel.android.ui.nav

import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import androidx.navigation.toRoute
import com.dradarel.navigation.HomeNavigationFlow
import com.dradarel.navigation.routes.ConfirmSmartCoachRoute
import com.dradarel.navigation.routes.EditProfileRoute
import com.dradarel.navigation.routes.EnableBluetoothPermissionRoute
import com.dradarel.navigation.routes.EnableBluetoothRoute
import com.dradarel.navigation.routes.HomeGraph
import com.dradarel.navigation.routes.ManagePlayersRoute
import com.dradarel.navigation.routes.SelectGradYearRoute
import com.dradarel.navigation.routes.SelectHighSchoolYearRoute
import com.dradarel.navigation.routes.SelectLevelRoute
import com.dradarel.navigation.routes.SelectRoleRoute
import com.dradarel.navigation.routes.SelectSportRoute
import com.dradarel.navigation.routes.UserProfileGraph
import com.dradarel.navigation.routes.WelcomeLandingPageRoute
import com.dradarel.ui.LocalNavigation
import com.dradarel.userprofile.ui.composables.ConfirmSmartCoachComposable
import com.dradarel.userprofile.ui.composables.EnableBluetoothComposable
import com.dradarel.userprofile.ui.composables.EnableBluetoothPermissionComposable
import com.dradarel.userprofile.ui.composables.SelectHighSchoolYearComposable
import com.dradarel.userprofile.ui.composables.SelectLevelComposable
import com.dradarel.userprofile.ui.composables.SelectRoleComposable
import com.dradarel.userprofile.ui.composables.SelectSportComposable
import com.dradarel.userprofile.ui.composables.WelcomeLandingPageComposable
import com.dradarel.userprofile.ui.viewModels.PlayerViewModel
import com.dradarel.userprofile.ui.viewModels.UserProfileViewModel

// View models are scoped to the UserProfileGraph entry so all screens in this graph share them.
fun NavGraphBuilder.userProfileNavGraph(navController: NavHostController) {
  // Entering the graph lands on role selection, the start destination.
  navigation<UserProfileGraph>(
    startDestination = SelectRoleRoute,
  ) {
    composable<SelectRoleRoute> {backstackEntry ->
      val parentEntry = remember(backstackEntry) {
        navController.getBackStackEntry(UserProfileGraph)
      }
      // Passing parentEntry as the owner makes Hilt return the instance held by the graph entry,
      // not a fresh one tied to this screen.
      val userProfileViewModel = hiltViewModel<UserProfileViewModel>(parentEntry)
      val playerViewModel = hiltViewModel<PlayerViewModel>(parentEntry)
      SelectRoleComposable(userProfileViewModel, playerViewModel) { profile ->
        navController.navigate(SelectSportRoute(profile))
      }
    }

    composable<SelectSportRoute> {backstackEntry ->
      val route = backstackEntry.toRoute<SelectSportRoute>()
      val parentEntry = remember(backstackEntry) {
        navController.getBackStackEntry(UserProfileGraph)
      }
      val userProfileViewModel = hiltViewModel<UserProfileViewModel>(parentEntry)
      val playerViewModel = hiltViewModel<PlayerViewModel>(parentEntry)

      SelectSportComposable(
        userProfileViewModel,
        playerViewModel,
        route.userProfileJson,
        {profile ->
          navController.navigate(SelectLevelRoute(profile))
        },
        {
          // Back pops only this screen and returns to role selection. The shared view models keep
          // their state because the graph entry stays on the stack.
          navController.popBackStack()
        }
      )
    }

    composable<SelectLevelRoute> { backstackEntry ->
      val route = backstackEntry.toRoute<SelectLevelRoute>()
      val parentEntry = remember(backstackEntry) {
        navController.getBackStackEntry(UserProfileGraph)
      }
      val userProfileViewModel = hiltViewModel<UserProfileViewModel>(parentEntry)
      val playerViewModel = hiltViewModel<PlayerViewModel>(parentEntry)
      // A composition local can only be read during composition, so it is captured here for the
      // click lambdas below.
      val navigateTo = LocalNavigation.current
      SelectLevelComposable(
        userProfileViewModel,
        playerViewModel,
        route.userProfileJson,
        {profileJson ->
          navController.navigate(SelectHighSchoolYearRoute(profileJson))
        },
        {
          // The flag is read through .value when the callback fires, so its latest value picks the
          // destination. If it is true, the user goes to the welcome page; if false, straight to
          // home.
          if (userProfileViewModel.firstTimeSignIn.value) {
            navController.navigate(WelcomeLandingPageRoute) {
              // An inclusive pop removes the graph entry itself. Back from the destination then
              // cannot return into the profile screens.
              popUpTo(UserProfileGraph) {
                inclusive = true
              }
            }
          } else {
            navController.navigate(HomeGraph) {
              popUpTo(UserProfileGraph) {
                inclusive = true
              }
            }
          }
        },
        {
          // This hands off to another flow through the app-level navigation callback instead of
          // this graph's navController.
          navigateTo(HomeNavigationFlow.SignInFlow)
        },
        {
          navController.popBackStack()
        }
      )
    }

    composable<SelectHighSchoolYearRoute> {backstackEntry ->
      val route = backstackEntry.toRoute<SelectHighSchoolYearRoute>()
      val parentEntry = remember(backstackEntry) {
        navController.getBackStackEntry(UserProfileGraph)
      }
      val userProfileViewModel = hiltViewModel<UserProfileViewModel>(parentEntry)
      val playerViewModel = hiltViewModel<PlayerViewModel>(parentEntry)
      val navigateTo = LocalNavigation.current
      SelectHighSchoolYearComposable(
        userProfileViewModel,
        playerViewModel,
        route.userProfileJson,
        {
          // Uses the same destination choice as the level screen's finish callback.
          if (userProfileViewModel.firstTimeSignIn.value) {
            navController.navigate(WelcomeLandingPageRoute) {
              popUpTo(UserProfileGraph) {
                inclusive = true
              }
            }
          } else {
            navController.navigate(HomeGraph) {
              popUpTo(UserProfileGraph) {
                inclusive = true
              }
            }
          }
        },
        {
          navigateTo(HomeNavigationFlow.SignInFlow)
        },
        {
          navController.popBackStack()
        }
      )
    }

    composable<WelcomeLandingPageRoute> {backstackEntry ->
      val parentEntry = remember(backstackEntry) {
        navController.getBackStackEntry(UserProfileGraph)
      }
      val userProfileViewModel = hiltViewModel<UserProfileViewModel>(parentEntry)
      val playerViewModel = hiltViewModel<PlayerViewModel>(parentEntry)
      WelcomeLandingPageComposable(
        userProfileViewModel,
        playerViewModel,
        // Complete profile opens the edit-profile sheet.
        { navController.navigate(EditProfileRoute("")) },
        {
          navController.navigate(ConfirmSmartCoachRoute)
        },
        {
          // Unlike the selection screens, this path always goes home without checking
          // firstTimeSignIn, and it still drops the whole profile graph.
          navController.navigate(HomeGraph) {
            popUpTo(UserProfileGraph) {
              inclusive = true
            }
          }
        },
        { navController.navigate(ManagePlayersRoute(false)) },
      )
    }

    composable<SelectGradYearRoute> {backstackEntry ->
      val parentEntry = remember(backstackEntry) {
        navController.getBackStackEntry(UserProfileGraph)
      }
      val userProfileViewModel = hiltViewModel<UserProfileViewModel>(parentEntry)
      val playerViewModel = hiltViewModel<PlayerViewModel>(parentEntry)
      val navigateTo = LocalNavigation.current
      // This route reuses the high school year screen, but it passes an empty string instead of a
      // route argument. Its finish callback always goes home, whatever the value of
      // firstTimeSignIn.
      SelectHighSchoolYearComposable(
        userProfileViewModel,
        playerViewModel,
        "",
        {
          navController.navigate(HomeGraph) {
            popUpTo(UserProfileGraph) {
              inclusive = true
            }
          }
        },
        {
          navigateTo(HomeNavigationFlow.SignInFlow)
        },
        {
          navController.popBackStack()
        }
      )
    }

    // The Bluetooth-related destinations below do not request the shared view models.
    composable<ConfirmSmartCoachRoute> {
      // Confirming moves forward to the Bluetooth enable screen and keeps this screen on the back
      // stack.
      ConfirmSmartCoachComposable { navController.navigate(EnableBluetoothRoute) }
    }

    // No navigation callbacks are passed, so any further movement from this screen is left to the
    // composable itself.
    composable<EnableBluetoothRoute>{
      EnableBluetoothComposable()
    }

    composable<EnableBluetoothPermissionRoute> {
      EnableBluetoothPermissionComposable()
    }
  }
}

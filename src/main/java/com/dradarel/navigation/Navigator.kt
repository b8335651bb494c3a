/*
 * Turns a NavigationFlow value into one call on the held NavController. navigateToFlow makes two
 * separate type matches on the same flow. The first picks a generated Directions object and uses
 * only its action id. The second builds the argument Bundle from the flow's fields. The results
 * meet in a single navigate call, and a flow missing from the first match is logged instead of
 * navigated. The nested NavigatorBundle constants name keys shared with the receiving fragments.
 */
package com.dradarel.navigation

import android.os.Bundle
import android.util.Log
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import com.dradarel.navigation.Navigator.NavigatorCompanion.NavigatorBundle.EDIT_MEASUREMENT
import com.dradarel.navigation.Navigator.NavigatorCompanion.NavigatorBundle.SESSION
import com.dradarel.navigation.Navigator.NavigatorCompanion.NavigatorBundle.SESSION_START
import javax.inject.Inject

/**
 * Navigation for the XML nav graphs of the fragment screens: maps each NavigationFlow to the
 * action of its *FlowDirections. The hosting activity sets navController once its NavHostFragment
 * exists.
 */
class Navigator @Inject constructor(var navController: NavController) {

    /**
     * The action must be valid from the controller's current destination, because
     * NavController.navigate throws IllegalArgumentException for an action it cannot resolve. For
     * example, ManagePlayers(true, null) selects moveToPlayerManagement() with a bundle holding
     * sessionStart=true and edit_measurement=null.
     */
    fun navigateToFlow(flow: NavigationFlow) {
        // Objects match only their single instance, while classes such as
        // SignInNavigationFlow.SignIn match any instance. Flows with no branch, such as EndSession
        // or the Explore objects, reach else and give null. Only the action id of the result is
        // used later, so any arguments held by the Directions object are dropped.
        val directions: NavDirections? = when (flow) {
            is HomeNavigationFlow.HomeTab -> HomeFlowDirections.moveToHomeTab()
            is HomeNavigationFlow.HistoryTab -> HomeFlowDirections.navigationHistory()
            is HomeNavigationFlow.MoreTab -> HomeFlowDirections.moveToMoreTab()
            is HomeNavigationFlow.SignInFlow -> HomeFlowDirections.actionGlobalSignInFlow()
            is HomeNavigationFlow.Settings -> HomeFlowDirections.moveToSettings()
            is HomeNavigationFlow.UpdateSession -> HomeFlowDirections.moveToUpdateSession()
            is HomeNavigationFlow.Notes -> HomeFlowDirections.moveToNotes()
            is HomeNavigationFlow.Connect -> HomeFlowDirections.moveToDradaRelConnect()
            is HomeNavigationFlow.ConnectIntro -> HomeFlowDirections.moveToDradaRelConnectIntro()
            is HomeNavigationFlow.ConnectRadar -> HomeFlowDirections.moveToConnectRadar()
            is HomeNavigationFlow.Account -> HomeFlowDirections.moveToAccount()
            is HomeNavigationFlow.Legal -> HomeFlowDirections.moveToLegal()
            is HomeNavigationFlow.EnableBluetooth -> HomeFlowDirections.moveToEnableBluetooth()
            is HomeNavigationFlow.EnableBluetoothPermission -> HomeFlowDirections.moveToEnableBluetoothPermission()
            is HomeNavigationFlow.ConfirmSmartCoach -> HomeFlowDirections.moveToConfirmSmartCoach()
            is HomeNavigationFlow.ManagePlayers -> HomeFlowDirections.moveToPlayerManagement()
            is HomeNavigationFlow.NewSession -> HomeFlowDirections.moveToNewSession()
            is HomeNavigationFlow.SessionTabTemp -> HomeFlowDirections.moveToSessionTab()
            is HomeNavigationFlow.HistorySpeedList -> HomeFlowDirections.moveToHistorySpeedListFragment()
            is HomeNavigationFlow.VideoPlayerCompose -> HomeFlowDirections.moveToVideoPlayer()
            is SignInNavigationFlow.LandingPage -> SignInFlowDirections.moveToLandingPage()
            is SignInNavigationFlow.SignIn -> SignInFlowDirections.moveToSignIn()
            is SignInNavigationFlow.SignUp -> SignInFlowDirections.moveToSignUp()
            is SignInNavigationFlow.ForgotPassword -> SignInFlowDirections.moveToForgotPassword()
            is SignInNavigationFlow.ConfirmPassword -> SignInFlowDirections.moveToConfirmPassword()
            is SignInNavigationFlow.CreateNewPassword -> SignInFlowDirections.moveToCreatePassword()
            is SignInNavigationFlow.VerifyEmailSignUp -> SignInFlowDirections.moveToConfirmEmailSignUp()
            is SignInNavigationFlow.VerifyEmailForgotPassword -> SignInFlowDirections.moveToConfirmEmailForgotPassword()
            is SignInNavigationFlow.HomePage -> SignInFlowDirections.moveToHomePage()
            is UserProfileFlow.WelcomeUser -> UserProfileFlowDirections.moveToWelcomeLandingPage()
            is UserProfileFlow.SelectRole -> UserProfileFlowDirections.moveToSelectRole()
            is UserProfileFlow.SelectSport -> UserProfileFlowDirections.moveToSelectSport()
            is UserProfileFlow.SelectLevel -> UserProfileFlowDirections.moveToSelectLevel()
            is UserProfileFlow.SelectHighSchoolYearFragment -> UserProfileFlowDirections.moveToSelectHighSchoolYear()
            else -> null
        }
        // The flows that carry data hand it on, under the keys their fragments read.
        val args: Bundle? = when (flow) {
            is HomeNavigationFlow.ManagePlayers -> bundleOf(SESSION_START to flow.sessionStart, EDIT_MEASUREMENT to flow.measurement)
            is HomeNavigationFlow.SessionTabTemp -> bundleOf(SESSION to flow.session)
            is HomeNavigationFlow.HistorySpeedList -> bundleOf(SESSION to flow.session)
            is HomeNavigationFlow.VideoPlayerCompose -> bundleOf("video_path" to flow.videoPath, "video_date" to flow.date, "show_time" to flow.showTime)
            is SignInNavigationFlow.CreateNewPassword -> bundleOf("email" to flow.email, "code" to flow.code)
            is SignInNavigationFlow.VerifyEmailSignUp -> bundleOf("email" to flow.email, "password" to flow.password)
            is SignInNavigationFlow.VerifyEmailForgotPassword -> bundleOf("email" to flow.email)
            else -> null
        }
        // navigate returns Unit, so let is non-null whenever directions exists, and the Elvis
        // branch runs only when directions is null. A null args navigates without arguments, as
        // for ConfirmPassword or SelectSport, even though they carry fields.
        directions?.let { navController.navigate(it.actionId, args) }
            ?: Log.e("Navigator", "Navigation flow not mapped: ${flow::class.java.simpleName}")
    }

    /**
     * The companion is named NavigatorBundle, so the keys are reached as
     * NavigatorCompanion.NavigatorBundle.X, which is the path the imports at the top use.
     */
    class NavigatorCompanion {
        companion object NavigatorBundle {
            /**
             * Each value must equal the argument name the receiving fragment reads, and SESSION
             * serves both SessionTabTemp and HistorySpeedList.
             */
            const val SESSION_START = "sessionStart"
            const val SESSION = "session"
            const val EDIT_MEASUREMENT = "edit_measurement"
        }
    }
}

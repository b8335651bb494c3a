/*
 * Turns NavigationFlow values into NavController calls and records each dispatched flow as a
 * Firebase screen_view event. Callers pass flows to navigateToFlow. While navController is unset,
 * the flows wait in pendingFlows, and assigning a non-null controller replays them in arrival
 * order. With a controller present, navigateInternal picks the route for the flow's runtime type
 * and passes sessions, maps, players and movie lists as JSON strings. Two navigation exception
 * types are logged rather than thrown, so a failing flow is dropped.
 */
package com.dradarel.navigation

import android.os.Bundle
import android.util.Log
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import com.google.gson.Gson
import com.google.firebase.analytics.FirebaseAnalytics
import com.dradarel.navigation.routes.AccountRoute
import com.dradarel.navigation.routes.ConfirmEmailForgotPasswordRoute
import com.dradarel.navigation.routes.ConfirmSignUpRoute
import com.dradarel.navigation.routes.ConfirmSmartCoachRoute
import com.dradarel.navigation.routes.ConnectIntroRoute
import com.dradarel.navigation.routes.ConnectRadarRoute
import com.dradarel.navigation.routes.ConnectRoute
import com.dradarel.navigation.routes.ConnectYourRadarRoute
import com.dradarel.navigation.routes.CreateNewPasswordRoute
import com.dradarel.navigation.routes.CustomerSupportRoute
import com.dradarel.navigation.routes.EnableBluetoothPermissionRoute
import com.dradarel.navigation.routes.EnableBluetoothRoute
import com.dradarel.navigation.routes.ExploreArmStrengthTrainingRoute
import com.dradarel.navigation.routes.ExploreArmStrengthTrainingVideoRoute
import com.dradarel.navigation.routes.ExploreHittingVaultRoute
import com.dradarel.navigation.routes.ExplorePitchChartRoute
import com.dradarel.navigation.routes.ExploreSlowMotionRoute
import com.dradarel.navigation.routes.ExploreTrainingProgramsRoute
import com.dradarel.navigation.routes.ForgotPasswordRoute
import com.dradarel.navigation.routes.HistorySpeedListRoute
import com.dradarel.navigation.routes.HistoryTabRoute
import com.dradarel.navigation.routes.HomeGraph
import com.dradarel.navigation.routes.HomeTabRoute
import com.dradarel.navigation.routes.LandingPageRoute
import com.dradarel.navigation.routes.LegalRoute
import com.dradarel.navigation.routes.ManagePlayersRoute
import com.dradarel.navigation.routes.MoreTabRoute
import com.dradarel.navigation.routes.NewSessionRoute
import com.dradarel.navigation.routes.NotesRoute
import com.dradarel.navigation.routes.SelectHighSchoolYearRoute
import com.dradarel.navigation.routes.SelectLevelRoute
import com.dradarel.navigation.routes.SelectRoleRoute
import com.dradarel.navigation.routes.SelectSportRoute
import com.dradarel.navigation.routes.SessionTabTempRoute
import com.dradarel.navigation.routes.SettingsRoute
import com.dradarel.navigation.routes.SignInGraph
import com.dradarel.navigation.routes.SignInRoute
import com.dradarel.navigation.routes.SignUpRoute
import com.dradarel.navigation.routes.UpdateSessionRoute
import com.dradarel.navigation.routes.VideoPlayerComposeRoute
import com.dradarel.navigation.routes.WelcomeLandingPageRoute
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import javax.inject.Inject

/**
 * An instance starts with no controller, so any flow sent before navController is assigned is
 * queued rather than lost.
 */
class ComposeNavigator @Inject constructor(
    private val firebaseAnalytics: FirebaseAnalytics
) : ToFlowNavigation {

    /**
     * Both adding and draining lock on this list itself. Insertion order is kept and duplicates
     * are not merged, so the same flow sent twice before a controller exists navigates twice on
     * replay.
     */
    private val pendingFlows = mutableListOf<NavigationFlow>()

    /**
     * Volatile makes a controller assigned on one thread visible to navigateToFlow on another
     * without taking the pendingFlows lock.
     */
    @Volatile
    var navController: NavController? = null
        set(value) {
            field = value
            // Assigning null only clears the field, and queued flows stay queued until a later
            // non-null assignment. Replay starts during the assignment itself, so the controller
            // must be ready to navigate at that point.
            if (value != null) flushPendingFlows()
        }

    override fun navigateToFlow(flow: NavigationFlow) {
        // Reading the property once into a local means the null check and the navigate call use
        // the same controller even if another thread reassigns it in between.
        val controller = navController
        if (controller == null) {
            Log.w("ComposeNavigator", "NavController not set yet, buffering flow")
            // A buffered flow is not logged to Firebase here; it is logged only when
            // flushPendingFlows replays it through this method.
            synchronized(pendingFlows) { pendingFlows.add(flow) }
            return
        }

        // Logging happens before navigation, so an event is recorded even when navigation then
        // throws or the flow reaches the unmapped else branch.
        logToFirebase(flow)
        // Only IllegalArgumentException and IllegalStateException are caught; any other exception
        // propagates to the caller. A flow that fails here is not re-queued or retried.
        try {
            navigateInternal(controller, flow)
        } catch (e: IllegalArgumentException) {
            Log.e("ComposeNavigator", "Navigation failed: ${e.message}")
        } catch (e: IllegalStateException) {
            Log.e("ComposeNavigator", "Navigation failed: ${e.message}")
        }
    }

    /**
     * The list is copied and cleared under the lock, and navigation runs outside it. For example,
     * with A, B and C queued, they replay as A, B, C. If the controller became null during replay,
     * the rest would be queued again through the null branch of navigateToFlow.
     */
    private fun flushPendingFlows() {
        val pending: List<NavigationFlow>
        synchronized(pendingFlows) {
            pending = pendingFlows.toList()
            pendingFlows.clear()
        }
        pending.forEach { navigateToFlow(it) }
    }

    /**
     * With no controller this returns false, just as NavController does when nothing could be
     * popped. Pops are not buffered the way flows are.
     */
    override fun popBackStack(): Boolean {
        return navController?.popBackStack() ?: false
    }

    private fun navigateInternal(controller: NavController, flow: NavigationFlow) {
        // Branches are chosen by the flow's runtime type. Any type not listed falls to the final
        // else branch and is only logged, with no navigation.
        when (flow) {
            // -------------------- SignIn --------------------
            is SignInNavigationFlow.LandingPage -> controller.navigate(LandingPageRoute)
            is SignInNavigationFlow.SignIn -> controller.navigate(SignInRoute)
            is SignInNavigationFlow.SignUp -> controller.navigate(SignUpRoute)
            is SignInNavigationFlow.ForgotPassword -> controller.navigate(ForgotPasswordRoute)
            is SignInNavigationFlow.ConfirmPassword -> {
                controller.navigate(ConfirmEmailForgotPasswordRoute(flow.email))
            }
            is SignInNavigationFlow.CreateNewPassword -> {
                controller.navigate(CreateNewPasswordRoute(flow.email, flow.code))
            }
            is SignInNavigationFlow.VerifyEmailForgotPassword -> {
                // Both this flow and ConfirmPassword open ConfirmEmailForgotPasswordRoute with
                // only the email, so the two are indistinguishable once on the screen.
                controller.navigate(ConfirmEmailForgotPasswordRoute(flow.email))
            }
            is SignInNavigationFlow.VerifyEmailSignUp -> {
                controller.navigate(ConfirmSignUpRoute(flow.email, flow.password))
            }
            is SignInNavigationFlow.HomePage -> {
                // Popping inclusively up to SignInGraph removes the whole sign-in graph from the
                // back stack, so going back from home cannot return to sign-in screens.
                controller.navigate(HomeGraph) { popUpTo(SignInGraph) { inclusive = true } }
            }

            // -------------------- HomeNavigationFlow --------------------
            is HomeNavigationFlow.EndSession -> controller.navigate(HomeTabRoute) {
                // Everything above HomeTabRoute is popped but HomeTabRoute itself is kept, and
                // launchSingleTop stops a second copy being pushed on top. The stack therefore
                // ends with one HomeTabRoute on top.
                popUpTo(HomeTabRoute) {
                    inclusive = false
                }
                launchSingleTop = true
            }

            is HomeNavigationFlow.HomeTab, is HomeNavigationFlow.HistoryTab, is HomeNavigationFlow.MoreTab -> {
                // The flow is matched again only to choose the route. All three tabs then share
                // one set of navigation options.
                val route = when (flow) {
                    is HomeNavigationFlow.HomeTab -> HomeTabRoute
                    is HomeNavigationFlow.HistoryTab -> HistoryTabRoute
                    is HomeNavigationFlow.MoreTab -> MoreTabRoute
                    else -> return
                }
                controller.navigate(route) {
                    // Pop up to the start destination of the graph to avoid building up a large stack
                    popUpTo(controller.graph.findStartDestination().id) {
                        // The state saved here for the popped entries is what restoreState brings
                        // back when the user returns to that tab.
                        saveState = true
                    }
                    // Avoid multiple copies of the same destination when re-selecting the same item
                    launchSingleTop = true
                    // Restore state when re-selecting a previously selected item
                    restoreState = true
                }
            }

            is HomeNavigationFlow.Settings -> controller.navigate(SettingsRoute)
            is HomeNavigationFlow.Legal -> controller.navigate(LegalRoute)
            is HomeNavigationFlow.Account -> controller.navigate(AccountRoute)
            is HomeNavigationFlow.CustomerSupport -> controller.navigate(CustomerSupportRoute)
            is HomeNavigationFlow.Notes -> controller.navigate(NotesRoute)
            is HomeNavigationFlow.UpdateSession -> controller.navigate(UpdateSessionRoute)
            is HomeNavigationFlow.ExplorePitchChart -> controller.navigate(ExplorePitchChartRoute)
            is HomeNavigationFlow.ExploreSlowMotion -> controller.navigate(ExploreSlowMotionRoute)
            is HomeNavigationFlow.ConnectYourRadar -> controller.navigate(ConnectYourRadarRoute)
            is HomeNavigationFlow.ExploreHittingVault -> controller.navigate(ExploreHittingVaultRoute)
            is HomeNavigationFlow.ExploreArmStrengthTraining -> {
                controller.navigate(ExploreArmStrengthTrainingRoute)
            }

            is HomeNavigationFlow.ExploreArmStrengthTrainingVideo -> {
                // The seven values are passed by position, so their order must match the route's
                // constructor. Swapping two parameters of the same type would still compile.
                controller.navigate(
                    ExploreArmStrengthTrainingVideoRoute(
                        flow.videoName,
                        flow.videoTime,
                        flow.transScript,
                        flow.videoThumbNail,
                        flow.videoLink,
                        flow.analyticsEvent,
                        flow.talsanoEvent
                    )
                )
            }

            is HomeNavigationFlow.ExploreTrainingPrograms -> {
                controller.navigate(ExploreTrainingProgramsRoute)
            }

            is HomeNavigationFlow.ConnectRadar -> controller.navigate(ConnectRadarRoute)
            is HomeNavigationFlow.ConnectIntro -> controller.navigate(ConnectIntroRoute)
            is HomeNavigationFlow.Connect -> controller.navigate(ConnectRoute)
            is HomeNavigationFlow.EnableBluetooth -> controller.navigate(EnableBluetoothRoute)
            is HomeNavigationFlow.EnableBluetoothPermission -> {
                controller.navigate(EnableBluetoothPermissionRoute)
            }
            is HomeNavigationFlow.ConfirmSmartCoach -> {
                controller.navigate(ConfirmSmartCoachRoute)
            }

            is HomeNavigationFlow.SessionTabTemp -> {
                // The session is written as JSON by Gson, and the screen reads it back with Gson.
                // The same applies to the map and player values below.
                val json = Gson().toJson(flow.session)
                controller.navigate(SessionTabTempRoute(json))
            }

            is HomeNavigationFlow.HistorySpeedList -> {
                // The session reaches HistorySpeedListRoute as a Gson JSON string, as for
                // SessionTabTempRoute.
                val json = Gson().toJson(flow.session)
                controller.navigate(HistorySpeedListRoute(json))
            }

            is HomeNavigationFlow.ManagePlayers -> {
                // These two values are passed as they are, without any JSON encoding.
                controller.navigate(ManagePlayersRoute(flow.sessionStart, flow.measurement))
            }

            is HomeNavigationFlow.VideoPlayerCompose -> {
                // Unlike the other payloads, this list is encoded with kotlinx Json as nullable
                // strings, so the screen must decode it with a matching serializer. For example,
                // listOf("a", null) becomes ["a",null]. A null list stays null rather than being
                // encoded.
                val encodedMovieList = flow.movieList?.let {
                    Json.encodeToString(ListSerializer(String.serializer().nullable), it)
                }
                controller.navigate(
                    VideoPlayerComposeRoute(
                        flow.videoPath,
                        flow.date,
                        flow.showTime,
                        encodedMovieList
                    )
                )
            }

            is HomeNavigationFlow.NewSession -> {
                // The let leaves a null player as null, since Gson would otherwise produce the
                // string "null".
                val jsonPlayer = flow.player?.let { Gson().toJson(it) }
                controller.navigate(NewSessionRoute(jsonPlayer))
            }

            is HomeNavigationFlow.SignInFlow -> {
                // Popping inclusively up to HomeGraph removes every home screen, so going back
                // from sign-in cannot return into the home graph.
                controller.navigate(SignInGraph) { popUpTo(HomeGraph) { inclusive = true } }
            }

            // -------------------- UserProfileFlow --------------------
            is UserProfileFlow.SelectRole -> controller.navigate(SelectRoleRoute)
            is UserProfileFlow.SelectSport -> {
                // The map is Gson-encoded to a JSON string before being passed to the route; the
                // level and high-school-year branches below do the same.
                val json = Gson().toJson(flow.map)
                controller.navigate(SelectSportRoute(json))
            }

            is UserProfileFlow.SelectLevel -> {
                val json = Gson().toJson(flow.map)
                controller.navigate(SelectLevelRoute(json))
            }

            is UserProfileFlow.SelectHighSchoolYearFragment -> {
                val json = Gson().toJson(flow.map)
                controller.navigate(SelectHighSchoolYearRoute(json))
            }

            is UserProfileFlow.WelcomeUser -> controller.navigate(WelcomeLandingPageRoute)

            else -> Log.e("ComposeNavigator", "Navigation flow not mapped: ${flow::class.java.simpleName}")
        }
    }

    /**
     * Each dispatched flow produces exactly one screen_view event with a single screen_name
     * parameter, whether or not navigation then succeeds.
     */
    private fun logToFirebase(flow: NavigationFlow) {
        // This is the fully qualified name of the flow class, such as
        // com.dradarel.navigation.SignInNavigationFlow.SignIn. It is null for anonymous or
        // local classes, and then the parameter is stored as null.
        val screenName = flow.javaClass.canonicalName
        val eventParams = Bundle().apply { putString("screen_name", screenName) }
        firebaseAnalytics.logEvent("screen_view", eventParams)
    }
}

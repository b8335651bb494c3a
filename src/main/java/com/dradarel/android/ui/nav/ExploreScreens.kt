/*
 * Composable entry points that turn navigation destinations into Explore screen layouts. Each
 * screen reads the hosting activity from the composition's context as a FragmentActivity, builds a
 * back action that pops the NavHostController's back stack, and passes both to its layout inside a
 * data object. Some screens also record a screen-view analytics event and hand over the navigator
 * from LocalNavigator, cast to ToFlowNavigation. The video screen alone rebuilds its video details
 * from the route's arguments.
 */
package com.dradarel.android.ui.nav

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavHostController

import com.dradarel.data.ArmStrengthVideoData
import com.dradarel.home.ui.composables.ExploreArmStrengthTrainingActions
import com.dradarel.home.ui.composables.ExploreArmStrengthTrainingData
import com.dradarel.home.ui.composables.ExploreArmStrengthTrainingLayout
import com.dradarel.home.ui.composables.ExploreArmStrengthTrainingVideoLayout
import com.dradarel.home.ui.composables.ExploreHittingVaultActions
import com.dradarel.home.ui.composables.ExploreHittingVaultData
import com.dradarel.home.ui.composables.ExploreHittingVaultLayout
import com.dradarel.home.ui.composables.ExplorePitchChartActions
import com.dradarel.home.ui.composables.ExplorePitchChartData
import com.dradarel.home.ui.composables.ExplorePitchChartLayout
import com.dradarel.home.ui.composables.ExploreSlowMotionActions
import com.dradarel.home.ui.composables.ExploreSlowMotionData
import com.dradarel.home.ui.composables.ExploreSlowMotionLayout
import com.dradarel.home.ui.composables.ExploreTrainingProgramsActions
import com.dradarel.home.ui.composables.ExploreTrainingProgramsData
import com.dradarel.home.ui.composables.ExploreTrainingProgramsLayout
import com.dradarel.navigation.ToFlowNavigation
import com.dradarel.navigation.routes.ExploreArmStrengthTrainingVideoRoute
import com.dradarel.ui.LocalNavigator
import com.dradarel.utils.AnalyticsUtils

@Composable
fun ExplorePitchChartScreen(navController: NavHostController) {
    // The safe cast yields null when the context is not a FragmentActivity, and then the fragment
    // manager passed below is null as well.
    val activity = LocalContext.current as? FragmentActivity
    // Keyed on navController, remember returns the same lambda across recompositions, so the
    // layout gets a stable action until the controller changes. The Boolean from popBackStack is
    // discarded, so on an empty back stack the tap does nothing.
    val navigateToHome: () -> Unit = remember(navController) { { navController.popBackStack() } }
    ExplorePitchChartLayout(
        ExplorePitchChartData(
            ExplorePitchChartActions(navigateToHome),
            activity = activity,
            parentFragmentManager = activity?.supportFragmentManager,
        ),
    )
}

@Composable
fun ExploreSlowMotionScreen(navController: NavHostController) {
    val activity = LocalContext.current as? FragmentActivity
    val navigateToHome: () -> Unit = remember(navController) { { navController.popBackStack() } }
    ExploreSlowMotionLayout(
        ExploreSlowMotionData(
            ExploreSlowMotionActions(navigateToHome),
            activity = activity,
            parentFragmentManager = activity?.supportFragmentManager,
        ),
    )
}

@Composable
fun ExploreTrainingProgramsScreen(navController: NavHostController) {
    val activity = LocalContext.current as? FragmentActivity
    // The navigator must be a ToFlowNavigation, because the `as` cast below throws
    // ClassCastException for any other implementation.
    val navigator = LocalNavigator.current
    // The call sits directly in the composable body rather than in an effect, so it runs on every
    // recomposition of this screen, not once per visit.
    AnalyticsUtils.captureScreen("TrainingPrograms")
    val navigateToHome: () -> Unit = remember(navController) { { navController.popBackStack() } }
    ExploreTrainingProgramsLayout(
        ExploreTrainingProgramsData(
            ExploreTrainingProgramsActions(navigateToHome),
            activity = activity,
            navi = navigator as ToFlowNavigation,
        ),
    )
}

@Composable
fun ExploreHittingVaultScreen(navController: NavHostController) {
    val activity = LocalContext.current as? FragmentActivity
    AnalyticsUtils.captureScreen("HittingVaultProgram")
    val navigateToHome: () -> Unit = remember(navController) { { navController.popBackStack() } }
    // This layout receives only the activity, passed by position, with no fragment manager or
    // navigator.
    ExploreHittingVaultLayout(
        ExploreHittingVaultData(
            ExploreHittingVaultActions(navigateToHome),
            activity,
        ),
    )
}

@Composable
fun ExploreArmStrengthTrainingScreen(navController: NavHostController) {
    val navigator = LocalNavigator.current
    val activity = LocalContext.current as? FragmentActivity
    AnalyticsUtils.captureScreen("ArmStrengthProgram")
    val navigateToHome: () -> Unit = remember(navController) { { navController.popBackStack() } }
    ExploreArmStrengthTrainingLayout(
        ExploreArmStrengthTrainingData(
            ExploreArmStrengthTrainingActions(navigateToHome),
            navi = navigator as ToFlowNavigation,
            activity = activity,
        ),
    )
}

@Composable
fun ExploreArmStrengthTrainingVideoScreen(
    navController: NavHostController,
    route: ExploreArmStrengthTrainingVideoRoute,
) {
    val navigator = LocalNavigator.current
    val activity = LocalContext.current as? FragmentActivity
    // Every route field is copied one-to-one, so the layout receives the video details as a single
    // object rather than as separate arguments.
    val videoData = ArmStrengthVideoData(
        videoName = route.videoName,
        videoTime = route.videoTime,
        transScript = route.transScript,
        videoThumbNail = route.videoThumbNail,
        videoLink = route.videoLink,
        analyticsEvent = route.analyticsEvent,
        talsanoEvent = route.talsanoEvent,
    )
    // The event parameter named video_name takes the route's analyticsEvent value, not videoName.
    AnalyticsUtils.captureScreen(
        "ArmStrengthVideoDetails",
        mapOf("video_name" to videoData.analyticsEvent),
    )
    val navigateToHome: () -> Unit = remember(navController) { { navController.popBackStack() } }
    // The same data type as the arm strength list screen is reused here with videoData filled in.
    // That screen omits videoData, so the parameter has a default.
    ExploreArmStrengthTrainingVideoLayout(
        ExploreArmStrengthTrainingData(
            ExploreArmStrengthTrainingActions(navigateToHome),
            navi = navigator as ToFlowNavigation,
            activity = activity,
            videoData = videoData,
        ),
    )
}

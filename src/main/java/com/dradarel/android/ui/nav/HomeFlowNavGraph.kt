/*
 * Builds the nested HomeGraph navigation graph, which starts at HomeTabRoute, and maps each
 * type-safe route to its screen composable. Most destinations only pass the NavHostController
 * along. Routes with arguments are rebuilt with toRoute, and their fields go to the screen. Radar
 * setup runs as a chain: EnableBluetoothRoute waits for the adapter to be on,
 * EnableBluetoothPermissionRoute gets runtime permissions and starts the SDK, then
 * ConnectYourRadarRoute leads to ConnectRadarRoute, and each step removes itself from the back
 * stack. View models come from the HomeGraph back stack entry or from the activity, so their state
 * is shared across these screens.
 */
package com.dradarel.android.ui.nav

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.toRoute
import com.dradarel.home.ui.composables.EditProfileScreen
import com.dradarel.home.ui.composables.VideoPlayerComposeScreen
import com.dradarel.home.ui.viewModels.HistoryViewModel
import com.dradarel.navigation.routes.AccountRoute
import com.dradarel.navigation.routes.AddEditPlayerRoute
import com.dradarel.navigation.routes.ConnectIntroRoute
import com.dradarel.navigation.routes.ConnectRadarRoute
import com.dradarel.navigation.routes.ConnectRoute
import com.dradarel.navigation.routes.ConnectYourRadarRoute
import com.dradarel.navigation.routes.CustomerSupportRoute
import com.dradarel.navigation.routes.EditProfileRoute
import com.dradarel.navigation.routes.EmployeeSettingsRoute
import com.dradarel.navigation.routes.EnableBluetoothPermissionRoute
import com.dradarel.navigation.routes.EnableBluetoothRoute
import com.dradarel.navigation.routes.ExploreArmStrengthTrainingRoute
import com.dradarel.navigation.routes.ExploreArmStrengthTrainingVideoRoute
import com.dradarel.navigation.routes.ExploreHittingVaultRoute
import com.dradarel.navigation.routes.ExplorePitchChartRoute
import com.dradarel.navigation.routes.ExploreSlowMotionRoute
import com.dradarel.navigation.routes.ExploreTrainingProgramsRoute
import com.dradarel.navigation.routes.HistorySpeedListRoute
import com.dradarel.navigation.routes.HistoryTabRoute
import com.dradarel.navigation.routes.HomeGraph
import com.dradarel.navigation.routes.HomeTabRoute
import com.dradarel.navigation.routes.LegalRoute
import com.dradarel.navigation.routes.ManagePlayersRoute
import com.dradarel.navigation.routes.MoreTabRoute
import com.dradarel.navigation.routes.NewSessionRoute
import com.dradarel.navigation.routes.NotesRoute
import com.dradarel.navigation.routes.PlayerProfileFilterRoute
import com.dradarel.navigation.routes.SessionTabTempRoute
import com.dradarel.navigation.routes.SettingsRoute
import com.dradarel.navigation.routes.SpeedCaptureRoute
import com.dradarel.navigation.routes.SpeedListRoute
import com.dradarel.navigation.routes.UpdateSessionRoute
import com.dradarel.navigation.routes.VideoPlayerComposeRoute
import com.dradarel.navigation.routes.VideoPlayerRoute
import com.dradarel.userprofile.domain.model.DateRangeFilter
import com.dradarel.userprofile.domain.model.SessionFilter
import com.dradarel.userprofile.ui.composables.BuildEnableBluetoothPermissions
import com.dradarel.userprofile.ui.composables.ConnectRadarComposable
import com.dradarel.userprofile.ui.composables.PlayerProfileFilterScreen
import com.dradarel.userprofile.ui.viewModels.PlayerViewModel
import com.dorreria.DradaRelSdkViewModel

/**
 * As a NavGraphBuilder extension this must be called inside a NavHost builder. Every destination
 * lambda captures navController, so it should be the controller that hosts this graph.
 */
fun NavGraphBuilder.homeNavGraph(navController: NavHostController) {
    // Home graph
    navigation<HomeGraph>(startDestination = HomeTabRoute) {
        composable<HomeTabRoute> {
            HomeTabScreen(navController)
        }
        composable<HistoryTabRoute> {
            HistoryTabScreen(navController)
        }
        composable<MoreTabRoute> {
            MoreTabScreen(navController)
        }
        composable<SettingsRoute> {
            SettingsScreen(navController)
        }
        composable<EmployeeSettingsRoute> {
            EmployeeSettingsScreen()
        }
        composable<LegalRoute> {
            LegalScreen(navController)
        }
        composable<AccountRoute> {
            AccountScreen(navController)
        }
        composable<CustomerSupportRoute> {
            CustomerSupportScreen(navController)
        }
        composable<NotesRoute> {
            NotesScreen(navController)
        }
        composable<UpdateSessionRoute> {
            UpdateSessionScreen(navController)
        }
        composable<SpeedCaptureRoute> {
            SpeedCaptureScreen(navController)
        }
        // toRoute rebuilds the route object from the entry's saved arguments. sessionJson reaches
        // the screen as a raw string, and the screen does the parsing.
        composable<SessionTabTempRoute> { backStackEntry ->
            val route = backStackEntry.toRoute<SessionTabTempRoute>()
            SessionTabTempScreen(
                navController = navController,
                sessionJson = route.sessionJson
            )
        }
        composable<SpeedListRoute> { backStackEntry ->
            val route = backStackEntry.toRoute<SpeedListRoute>()
            SpeedListScreen(
                navController = navController,
                sessionJson = route.sessionJson
            )
        }
        composable<HistorySpeedListRoute> { backStackEntry ->
            val route = backStackEntry.toRoute<HistorySpeedListRoute>()
            HistorySpeedListScreen(
                navController = navController,
                sessionJson = route.sessionJson
            )
        }
        // ConnectRadarRoute below navigates here with NewSessionRoute(), with no arguments, so
        // playerJson then holds whatever default the route class declares.
        composable<NewSessionRoute> { backStackEntry ->
            NewSessionScreen(navController, backStackEntry.toRoute<NewSessionRoute>().playerJson)
        }
        // VideoPlayerRoute and VideoPlayerComposeRoute share one screen. This destination always
        // passes a null movieListJson, while the next one forwards the route's value.
        composable<VideoPlayerRoute> { backStackEntry ->
            val route = backStackEntry.toRoute<VideoPlayerRoute>()
            VideoPlayerComposeScreen(
                navController = navController,
                videoPath = route.videoPath,
                date = route.date,
                showTime = route.showTime,
                movieListJson = null
            )
        }
        composable<VideoPlayerComposeRoute> { backStackEntry ->
            val route = backStackEntry.toRoute<VideoPlayerComposeRoute>()
            VideoPlayerComposeScreen(
                navController = navController,
                videoPath = route.videoPath,
                date = route.date,
                showTime = route.showTime,
                movieListJson = route.movieListJson
            )
        }
        composable<ExplorePitchChartRoute> {
            ExplorePitchChartScreen(navController)
        }
        composable<ExploreSlowMotionRoute> {
            ExploreSlowMotionScreen(navController)
        }
        composable<ExploreHittingVaultRoute> {
            ExploreHittingVaultScreen(navController)
        }
        composable<ExploreArmStrengthTrainingRoute> {
            ExploreArmStrengthTrainingScreen(navController)
        }
        // The type argument of toRoute is inferred from the type of the screen's route parameter.
        composable<ExploreArmStrengthTrainingVideoRoute> { backStackEntry ->
            ExploreArmStrengthTrainingVideoScreen(
                navController = navController,
                route = backStackEntry.toRoute()
            )
        }
        composable<ExploreTrainingProgramsRoute> {
            ExploreTrainingProgramsScreen(navController)
        }
        composable<ConnectYourRadarRoute> {
            val context = LocalContext.current
            ConnectYourRadarScreen(
                onContinue = remember(navController) { {
                    navController.navigate(ConnectRadarRoute) {
                        // Popping ConnectYourRadarRoute inclusively means Back from
                        // ConnectRadarRoute skips this intro screen.
                        popUpTo(ConnectYourRadarRoute) { inclusive = true }
                    }
                } },
                onCancel = remember(navController) { {
                    // With popUpTo inclusive, everything from the existing home entry upward is
                    // removed and a fresh HomeTabRoute is pushed. For example, Home >
                    // ConnectYourRadar becomes just Home.
                    navController.navigate(HomeTabRoute) {
                        popUpTo(HomeTabRoute) { inclusive = true }
                    }
                } },
                onPurchaseRadar = remember(context) { {
                    // The purchase link is handed to whatever app handles ACTION_VIEW for it. The
                    // lambda is keyed on context because it starts the activity from that context.
                    val url = "https://shop.example/products/smart-coach-radar"
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    context.startActivity(intent)
                } }
            )
        }
        composable<ConnectRadarRoute> {
            val context = LocalContext.current
            // getBackStackEntry(HomeGraph) resolves because this destination sits inside that
            // graph. Scoping to the graph entry gives the same view model instances that
            // EnableBluetoothPermissionRoute gets, so the SDK started there is the one listed
            // here.
            val backStackEntry = navController.getBackStackEntry(HomeGraph)
            val sdkViewModel: DradaRelSdkViewModel = hiltViewModel(backStackEntry)
            val playerViewModel: PlayerViewModel = hiltViewModel(backStackEntry)

            // LaunchedEffect(Unit) runs once each time this destination enters composition, not on
            // recomposition. It first requests the device list and then registers the reconnect
            // listener with the current context.
            LaunchedEffect(Unit) {
                sdkViewModel.dradaRelDeviceList()
                sdkViewModel.setReconnectListener(context)
            }

            ConnectRadarComposable(sdkViewModel, onDeviceConnected =
                remember(playerViewModel, navController) { {
                    // sessionStart is read when a device connects, and the == true check treats
                    // null as false. When true, NewSessionRoute is pushed and everything above
                    // HomeTab is cleared, keeping HomeTab itself. Otherwise the stack pops back to
                    // the existing HomeTab entry, which drops the setup screens.
                    if (playerViewModel.sessionStart.value == true) {
                        navController.navigate(NewSessionRoute()) {
                            popUpTo(HomeTabRoute) { inclusive = false }
                        }
                    } else {
                        navController.popBackStack(HomeTabRoute, inclusive = false)
                    }
                } },
                onBack =
                remember(navController) { {
                    // Back behaves like cancel on the previous screen: a fresh HomeTabRoute
                    // replaces the old one and everything above it.
                    navController.navigate(HomeTabRoute) {
                        popUpTo(HomeTabRoute) { inclusive = true }
                    }
                } })
        }
        composable<ConnectIntroRoute> {
            ConnectIntroScreen(navController)
        }
        composable<ConnectRoute> {
            ConnectScreen(navController)
        }
        composable<EnableBluetoothRoute> {
            val context = LocalContext.current
            val lifecycleOwner = LocalLifecycleOwner.current

            // This launcher is used only on the API 31+ path below to ask for BLUETOOTH_CONNECT.
            // When it is granted, the system is asked to turn Bluetooth on. A denial leaves the
            // user on this screen.
            val permissionLauncher = rememberLauncherForActivityResult(
                ActivityResultContracts.RequestPermission()
            ) { isGranted ->
                if (isGranted) {
                    val intent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                    context.startActivity(intent)
                }
            }

            // The observer checks the adapter on every ON_RESUME. Adding an observer to a
            // lifecycle that is already resumed delivers ON_RESUME at once, so the check also runs
            // when the screen first shows. A missing BluetoothManager or adapter counts as off.
            // Returning from the system enable dialog triggers another resume and another check.
            DisposableEffect(lifecycleOwner) {
                val observer = LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_RESUME) {
                        val bluetoothAdapter =
                            (context.getSystemService(BluetoothManager::class.java))?.adapter
                        val isBluetoothOn = bluetoothAdapter?.isEnabled == true

                        // Once Bluetooth is on, the flow moves to the permission step and removes
                        // this screen, so Back never returns to a Bluetooth-off prompt.
                        if (isBluetoothOn) {
                            navController.navigate(EnableBluetoothPermissionRoute) {
                                popUpTo(EnableBluetoothRoute) {
                                    inclusive = true
                                }
                            }
                        }
                    }
                }

                lifecycleOwner.lifecycle.addObserver(observer)
                // Removing the observer on dispose stops it from navigating after this destination
                // has left composition. The effect is keyed on lifecycleOwner, so a new owner gets
                // a fresh registration.
                onDispose {
                    lifecycleOwner.lifecycle.removeObserver(observer)
                }
            }

            // From API 31 (S), starting ACTION_REQUEST_ENABLE needs the BLUETOOTH_CONNECT runtime
            // permission. So the permission is requested first when it is missing, and
            // permissionLauncher's callback then issues the enable request. Older versions go
            // straight to the enable request.
            val onExplanationNeeded = remember(context, permissionLauncher) { {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    val hasConnectPermission = ContextCompat.checkSelfPermission(
                        context,
                        android.Manifest.permission.BLUETOOTH_CONNECT
                    ) == PackageManager.PERMISSION_GRANTED

                    if (!hasConnectPermission) {
                        permissionLauncher.launch(android.Manifest.permission.BLUETOOTH_CONNECT)
                    } else {
                        val intent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                        context.startActivity(intent)
                    }
                } else {
                    val intent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                    context.startActivity(intent)
                }
            } }

            // The button runs onExplanationNeeded, which asks for the permission or asks to enable
            // Bluetooth.
            BuildEnableBluetoothPermissions(
                onExplanationNeeded,
                titleButton = "Turn on bluetooth",
            )
        }
        composable<EnableBluetoothPermissionRoute> {
            val context = LocalContext.current
            val lifecycleOwner = LocalLifecycleOwner.current
            // This is the same HomeGraph entry that ConnectRadarRoute uses, so the graph-scoped
            // SDK started here is the one that screen lists devices from.
            val backStackEntry = navController.getBackStackEntry(HomeGraph)
            val sdkViewModel: DradaRelSdkViewModel = hiltViewModel(backStackEntry)
            // Two separate DradaRelSdkViewModel instances exist here. One is scoped to the
            // HomeGraph entry and one to the activity, and both are started below so screens using
            // either scope see a started SDK. The cast requires the host context to be an
            // AppCompatActivity, or it throws ClassCastException.
            val dradaRelSdkViewModel: DradaRelSdkViewModel = hiltViewModel(context as AppCompatActivity)

            // Define required permissions based on API level
            val requiredPermissions = remember {
                // when takes the first matching branch. On API 33+ it requests scan, connect and
                // notifications. On API 31–32 it requests scan and connect. Older versions get the
                // legacy Bluetooth and location permissions. remember has no keys, so the array is
                // built once per composition entry.
                when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> arrayOf(
                        Manifest.permission.BLUETOOTH_SCAN,
                        Manifest.permission.BLUETOOTH_CONNECT,
                        Manifest.permission.POST_NOTIFICATIONS
                    )
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> arrayOf(
                        Manifest.permission.BLUETOOTH_SCAN,
                        Manifest.permission.BLUETOOTH_CONNECT
                    )
                    else -> arrayOf(
                        Manifest.permission.BLUETOOTH,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                }
            }

            // The result map is keyed by permission name. Both conditions are needed: if
            // permissions are granted but Bluetooth is off, nothing happens and the screen stays.
            val permissionLauncher = rememberLauncherForActivityResult(
                ActivityResultContracts.RequestMultiplePermissions()
            ) { permissions ->
                val allPermissionsGranted = permissions.entries.all { it.value }
                // Bluetooth is checked again here because it can be turned off after
                // EnableBluetoothRoute has passed.
                val isBluetoothOn = (context.getSystemService(BluetoothManager::class.java))?.adapter?.isEnabled == true

                if (allPermissionsGranted && isBluetoothOn) {
                    sdkViewModel.startDradaRelSdk()
                    dradaRelSdkViewModel.startDradaRelSdk()
                    navController.navigate(ConnectYourRadarRoute) {
                        popUpTo(EnableBluetoothPermissionRoute) { inclusive = true }
                    }
                }
            }

            // The permission list and launcher are handed to requestBluetoothPermissions once,
            // when this destination enters composition.
            LaunchedEffect(Unit) {
                requestBluetoothPermissions(requiredPermissions, permissionLauncher, context)
            }

            // This resume check covers the case where permissions are granted outside the
            // launcher, such as in app settings opened by the button below, where the launcher
            // callback does not fire. It uses the same rule as the launcher: every required
            // permission granted and the adapter enabled.
            DisposableEffect(lifecycleOwner) {
                val observer = LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_RESUME) {
                        val allGranted = requiredPermissions.all {
                            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
                        }
                        val adapter = context.getSystemService(BluetoothManager::class.java)?.adapter
                        val isBluetoothOn = adapter?.isEnabled == true

                        if (allGranted && isBluetoothOn) {
                            sdkViewModel.startDradaRelSdk()
                            dradaRelSdkViewModel.startDradaRelSdk()
                            // Popping this screen inclusively means Back from
                            // ConnectYourRadarRoute does not return to the permission prompt.
                            navController.navigate(ConnectYourRadarRoute) {
                                popUpTo(EnableBluetoothPermissionRoute) { inclusive = true }
                            }
                        }
                    }
                }

                lifecycleOwner.lifecycle.addObserver(observer)
                onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
            }

            // This opens this app's details page in system Settings, addressed by a "package"
            // scheme URI built from the package name. It is keyed on context because both the URI
            // and startActivity use it.
            val onPermissionResult = remember(context) {
                {
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                        data = Uri.fromParts("package", context.packageName, null)
                    }
                    context.startActivity(intent)
                }
            }

            BuildEnableBluetoothPermissions(
                onPermissionResult,
                titleButton = "Go to settings"
            )
        }
        // The route's sessionStart and editMeasurement flags are forwarded unchanged to the
        // screen.
        composable<ManagePlayersRoute> { backStackEntry ->
            val route = backStackEntry.toRoute<ManagePlayersRoute>()
            ManagePlayersScreen(
                navController = navController,
                sessionStart = route.sessionStart,
                editMeasurement = route.editMeasurement
            )
        }
        composable<AddEditPlayerRoute> { backStackEntry ->
            val route = backStackEntry.toRoute<AddEditPlayerRoute>()
            PlayerProfileScreen(
                navController = navController,
                isNewPlayer = route.isNewPlayer
            )
        }
        composable<EditProfileRoute> {
            // popBackStack returns to whichever entry opened the profile editor.
            EditProfileScreen(onBack = remember(navController) { { navController.popBackStack() } })
        }
        composable<PlayerProfileFilterRoute> {
            val hostContext = LocalContext.current
            // Both view models are scoped to the activity, so filter selections outlive this
            // screen and are shared with other activity-scoped screens. The cast requires an
            // AppCompatActivity host.
            val viewModel = hiltViewModel<HistoryViewModel>(hostContext as AppCompatActivity)
            val playerViewModel = hiltViewModel<PlayerViewModel>(hostContext)

            // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED,
            // so these flows are not read while the screen is in the background.
            val activities by viewModel.activitiesById.collectAsStateWithLifecycle()
            val sports by viewModel.sportsById.collectAsStateWithLifecycle()
            val activityId by playerViewModel.selectedProfileActivityId.collectAsStateWithLifecycle()
            val dateRange by playerViewModel.selectedProfileDateRange.collectAsStateWithLifecycle()
            val sessionFilter by playerViewModel.selectedProfileSessionFilter.collectAsStateWithLifecycle()
            val measurements by playerViewModel.playerMeasurementsByActivityId.collectAsStateWithLifecycle()
            // The callback writes all three selections into the activity-scoped playerViewModel,
            // one setter per value. It is keyed on playerViewModel so it stays stable across
            // recompositions.
            val onFilterChange = remember(playerViewModel) {
                {actId: String?, dr: DateRangeFilter, sf : SessionFilter ->
                    playerViewModel.setSelectedProfileActivityId(actId)
                    playerViewModel.setSelectedProfileDateRange(dr)
                    playerViewModel.setSelectedProfileSessionFilter(sf)
                }
            }
            // Update only pops the back stack. Nothing is sent back through navigation, because
            // the chosen filters already live in the shared playerViewModel.
            val onUpdate: () -> Unit = remember(navController) { { navController.popBackStack() }
            }

            // activityId, dateRange and sessionFilter are passed by position right after the named
            // arguments, so they must stay in the screen's fourth to sixth parameter slots.
            PlayerProfileFilterScreen(
                sports = sports, activities = activities, measurements = measurements, activityId, dateRange, sessionFilter,
                onFilterChange = onFilterChange,
                onUpdate = onUpdate
            )
        }
    }
}

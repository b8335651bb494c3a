/*
 * Builds the home tab by finding the HomeGraph back-stack entry, getting view models scoped to
 * that entry or to the hosting activity, and bundling their state flows into one
 * HistoryListItemData that is drawn by HistoryListHome. Effects keyed on Unit run when the screen
 * enters composition: they reset session fields, request settings, partners and billing data, and
 * collect billing state and purchases for as long as the screen stays composed. Effects keyed on
 * profile fields either redirect an incomplete profile to UserProfileGraph or identify the user
 * for analytics. The explore scroll position is read from HomeViewModel on first composition and
 * written back on disposal. The context must be an AppCompatActivity, because it is cast for the
 * activity-scoped view models and the syncer entry point.
 */
package com.dradarel.android.ui.nav

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavHostController
import com.dradarel.billing.domain.BillingViewModel
import com.dradarel.data.AnalyticsUserSnapshot
import com.dradarel.data.FeatureFlag
import com.dradarel.home.ui.composables.HistoryListActions
import com.dradarel.home.ui.composables.HistoryListItemData
import com.dradarel.home.ui.composables.HistoryListHome
import com.dradarel.home.ui.viewModels.HistoryViewModel
import com.dradarel.home.ui.viewModels.HomeViewModel
import com.dradarel.home.ui.viewModels.MeasurementViewModel
import com.dradarel.home.ui.viewModels.SessionViewModel
import com.dradarel.home.ui.viewModels.SettingsViewModel
import com.dradarel.identity.ui.viewModels.SignOutViewModel
import com.dradarel.navigation.routes.HomeGraph
import com.dradarel.navigation.routes.UserProfileGraph
import com.dradarel.ui.AnalyticsScope
import com.dradarel.ui.LocalNavigator
import com.dradarel.userprofile.ui.viewModels.PlayerViewModel
import com.dradarel.utils.AnalyticsUtils
import com.dradarel.utils.ValidationUtils
import com.talsano.surveys.Talsano
import com.dorreria.DradaRelSdkViewModel
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull

@Composable
fun HomeTabScreen(
    navController: NavHostController
) {
    val context = LocalContext.current
    val activity = context as? Activity

    // getBackStackEntry throws IllegalArgumentException when no entry for the route exists, so the
    // catch turns that case into an empty render instead of a crash.
    val tabEntry = try {
        navController.getBackStackEntry(HomeGraph)
    } catch (_: IllegalArgumentException) {
        // HomeGraph is not in the back stack yet; render nothing.
        return
    }

    // Tab-scoped view models.
    val homeViewModel: HomeViewModel = hiltViewModel(tabEntry)
    // This tab-scoped instance and the activity-scoped one below are separate HistoryViewModel
    // objects that do not share state, which is why the session click handler updates both.
    val historyViewModel: HistoryViewModel = hiltViewModel(tabEntry)
    // Activity-scoped view models, shared across tabs.
    val historyViewModelShared: HistoryViewModel = hiltViewModel(context as AppCompatActivity)
    val sessionViewModelShared: SessionViewModel = hiltViewModel(context)

    val settingsViewModel: SettingsViewModel = hiltViewModel(tabEntry)
    val sessionViewModel: SessionViewModel = hiltViewModel(tabEntry)
    val signOutViewModel: SignOutViewModel = hiltViewModel(tabEntry)
    val billingViewModel: BillingViewModel = hiltViewModel(tabEntry)
    val playerViewModel: PlayerViewModel = hiltViewModel(tabEntry)
    val sdkVm: DradaRelSdkViewModel = hiltViewModel(tabEntry)
    // The owner is whatever LocalViewModelStoreOwner provides here, not tabEntry. checkNotNull
    // throws IllegalStateException with the given message when none is provided.
    val measurementViewModel: MeasurementViewModel = hiltViewModel(
        checkNotNull(LocalViewModelStoreOwner.current) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" }
    )
    val navigator = LocalNavigator.current

    // Without remember keys, exploreScrollPosition is read only on first composition, and later
    // writes to it are not picked up while the screen stays composed.
    val scrollState = remember {
        ScrollState(homeViewModel.exploreScrollPosition)
    }

    // Save the scroll position when leaving the tab.
    DisposableEffect(Unit) {
        onDispose {
            homeViewModel.exploreScrollPosition = scrollState.value
        }
    }

    // Remembered so the entry-point lookup runs once per composition lifetime rather than on every
    // recomposition.
    val syncer = remember {
        EntryPointAccessors
            .fromActivity(activity as Activity, SyncerEntryPoint::class.java)
            .syncer()
    }

    LaunchedEffect(Unit) {
        sessionViewModel.setNotes(null)
        sessionViewModel.setTitle(null)
        measurementViewModel.setType(MeasurementViewModel.MeasurementType.HomeSessions)
        // Settings are requested only if user is already non-null at this moment. If it is null on
        // entry, this effect does not request them.
        homeViewModel.user.value?.userId?.let(settingsViewModel::getSettingsForUser)
        homeViewModel.getPartners()
        billingViewModel.getPurchaseOptions()
        billingViewModel.queryPurchases()
    }

    // Wait for the first non-null user settings before checking features.
    LaunchedEffect(Unit) {
        // Suspends until userSettings yields a non-null value. If that never happens,
        // checkUserFeatures never runs, and leaving composition cancels the wait.
        settingsViewModel.userSettings.filterNotNull().first()
        homeViewModel.checkUserFeatures()
    }

    // Collect billing state for the lifetime of the screen.
    LaunchedEffect(Unit) {
        val billingCollector = PurchaseQueryCollector(billingViewModel)
        // collect keeps this coroutine suspended until the flow completes or the screen leaves
        // composition, so it needs its own LaunchedEffect.
        billingViewModel.billingState.collect(billingCollector)
    }

    LaunchedEffect(Unit) {
        val purchaseCollector = UserSubscriptionCollector(homeViewModel, billingViewModel)
        billingViewModel.purchases.collect(purchaseCollector)
    }

    // These values are collected only while the lifecycle is at least STARTED, and the delegates
    // recompose the screen on each new value.
    val sessions by measurementViewModel.sessions.collectAsStateWithLifecycle()
    val tokenExpired by homeViewModel.refreshTokenExpired.collectAsStateWithLifecycle()
    val userProfile by homeViewModel.userProfile.collectAsStateWithLifecycle()
    val userSettings by settingsViewModel.userSettings.collectAsStateWithLifecycle()
    val markedForUpload by historyViewModel.selectedSessions.collectAsStateWithLifecycle()
    val user by homeViewModel.user.collectAsStateWithLifecycle()
    val players by historyViewModel.players.collectAsStateWithLifecycle()
    val activities by historyViewModel.activitiesById.collectAsStateWithLifecycle()
    val sports by historyViewModel.sportsById.collectAsStateWithLifecycle()
    val purchases by billingViewModel.purchases.collectAsStateWithLifecycle()
    val batteryIcon by sdkVm.batteryIcon.collectAsStateWithLifecycle()
    val connectionState by sdkVm.connectionState.collectAsStateWithLifecycle()

    // Redirect once to the profile wizard when the loaded profile lacks a role,
    // a sport or a non-blank level.
    var wizardRedirectFired by remember { mutableStateOf(false) }
    // A change to any key cancels the running block, including a pending delay, and starts it
    // again.
    LaunchedEffect(
        userProfile?.userId,
        userProfile?.role,
        userProfile?.sportId,
        userProfile?.levels,
        tokenExpired,
    ) {
        if (wizardRedirectFired) return@LaunchedEffect
        // Only an explicit true stops the redirect; null or false lets it proceed.
        if (tokenExpired == true) return@LaunchedEffect
        val profile = userProfile ?: return@LaunchedEffect
        // The levels are missing when the list is null or when every entry is null or blank. An
        // empty list also counts as missing, because all returns true on an empty list. For
        // example, [null, ""] is missing, while ["A", ""] is not.
        val levelsMissing = profile.levels?.all { it.isNullOrBlank() } ?: true
        val isIncomplete =
            profile.role.isNullOrBlank() ||
                profile.sportId.isNullOrBlank() ||
                levelsMissing
        if (isIncomplete) {
            // Defer 300ms so a concurrent refreshTokenExpired emission can restart
            // this effect before it navigates.
            delay(300)
            // Checked again after the suspension so that the navigation happens at most once while
            // this remembered flag lives. The flag resets if the screen leaves composition.
            if (wizardRedirectFired) return@LaunchedEffect
            wizardRedirectFired = true
            // popUpTo with inclusive removes the HomeGraph entry and everything above it, so going
            // back does not return to this tab.
            navController.navigate(UserProfileGraph) {
                popUpTo(HomeGraph) { inclusive = true }
            }
        }
    }
    // The result is true when the subscribed flag is true, and otherwise comes from the
    // DradaRelConnect feature-flag check. Null settings short-circuit to false, and the value is
    // recomputed only when userSettings changes.
    val connectSub = remember(userSettings) {
        when {
            userSettings?.dradaRelConnectSubscribed == true -> true
            ValidationUtils.checkFeatureFlags(
                userSettings ?: return@remember false,
                FeatureFlag.DradaRelConnect()
            ) -> true
            else -> false
        }
    }

    val listState = rememberLazyListState()

    // The arguments are positional, so their order must match the HistoryListActions constructor
    // parameters.
    val listActions = HistoryListActions(
        historyViewModel::getSportActivity,
        historyViewModel::addSelectedSession,
        historyViewModel::getSessionSelectedState,
        { session ->
            // Keep the tab and Activity-scoped view models on the same session.
            historyViewModel.setCurrentSession(session)
            historyViewModelShared.setCurrentSession(session)
            sessionViewModelShared.setCurrentSession(session)
        },
        syncer::syncAll,
        navigator::navigateToFlow,
        settingsViewModel::changeConnectSubscribed,
        sessionViewModel::clearCurrentSession,
        playerViewModel::setSessionStart
    )

    // The arguments are positional, so reordering them silently changes which value each
    // constructor parameter receives.
    val itemData = HistoryListItemData(
        sessions,
        tokenExpired,
        userProfile,
        userSettings,
        markedForUpload,
        user,
        false,
        10,
        false,
        {
            playerViewModel.setSessionStart(true)
        },
        {
            // The expired flag is cleared before sign-out starts.
            homeViewModel.setRefreshTokenExpired(false)
            signOutViewModel.signOutUser()
        },
        {
            // Setting the flag to true also restarts the wizard effect above, which then skips the
            // redirect.
            homeViewModel.setRefreshTokenExpired(true)
        },
        connectSub,
        players,
        activities,
        sports,
        listActions,
        purchases,
        batteryIcon,
        connectionState,
        scrollState
    )

    // Identify the user for analytics and log the home screen view once.
    LaunchedEffect(
        user?.userId,
        userProfile?.role,
        userProfile?.levels,
    ) {
        // The effect returns early until the user and profile are loaded with a non-blank role and
        // non-empty levels. It restarts when its keys change, so identifyUser can run more than
        // once.
        val currentUser = user ?: return@LaunchedEffect
        val profile = userProfile ?: return@LaunchedEffect
        if (profile.role.isNullOrBlank()) return@LaunchedEffect
        if (profile.levels.isNullOrEmpty()) return@LaunchedEffect

        // Wait up to 3s for the sports to load.
        val sportsData = withTimeoutOrNull(3_000L) {
            historyViewModel.sportsById
                .filter { it.isNotEmpty() }
                .first()
        } ?: emptyMap()
        // These are snapshots read once, with no waiting for partners, settings or players to
        // load.
        val activePartnerApps = homeViewModel.partnerList.value.applications.filter { it.authorized }
        val levels = profile.levels
        val currentUserSettings = userSettings
        // The count adds up the sizes of every list in playerResponse. For example, lists of 3 and
        // 2 players give 5.
        val currentPlayersCount = playerViewModel.playerResponse.value.values.sumOf { it.size }

        val identityProperties = AnalyticsUserSnapshot(
            currentUser.userId,
            profile.role,
            levels?.getOrNull(0),
            currentUserSettings?.dradaRelConnectSubscribed,
            activePartnerApps.any { it.name == "GameChanger" },
            activePartnerApps.size,
            currentPlayersCount,
            sportsData[profile.sportId]?.name
        )
        AnalyticsUtils.identifyUser(identityProperties)
        // The flag lives on HomeViewModel, so the screen view is captured once per view model
        // instance, while identification repeats on every restart.
        if (!homeViewModel.homeScreenViewLogged) {
            homeViewModel.homeScreenViewLogged = true
            AnalyticsUtils.captureScreen(
                "Home",
                identityProperties.toScreenViewProperties() as Map<String, Any> + mapOf(
                    "component" to "home",
                    "component_path" to "home"
                )
            )
        }
    }

    // Fire the Talsano home_page_entry event on mount.
    LaunchedEffect(Unit) {
        // Runs each time the screen enters composition, not on recomposition.
        Talsano.invokeEvent("home_page_entry")
    }

    AnalyticsScope("Home") {
        HistoryListHome(
            listState,
            itemData
        )
    }
}

package com.dradarel.android.ui.nav

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.ReviewManagerFactory
import com.dradarel.home.ui.SessionHistoryListFragment
import com.dradarel.home.ui.composables.HomeEmptyHistoryLayout
import com.dradarel.home.ui.viewModels.HistoryViewModel
import com.dradarel.home.ui.viewModels.SessionViewModel
import com.dradarel.ui.LocalNavigator
import com.dradarel.userprofile.ui.viewModels.PlayerViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

// ── History ─────────────────────────────────────────────────────────────────

/**
 * Fragment-host screen for the past-sessions history list.
 *
 * Shows [HomeEmptyHistoryLayout] when the current history session has no
 * measurements; otherwise uses an [AndroidView] + [FragmentContainerView] to embed
 * the XML-based [com.dradarel.home.ui.SessionHistoryListFragment]. The fragment
 * is committed from a posted callback once the container is attached to the window.
 *
 * @see HomeEmptyHistoryLayout for the zero-sessions placeholder.
 */
@Composable
fun HistorySpeedListScreen(navController: NavHostController) {
    val context = LocalContext.current
    val navigator = LocalNavigator.current
    // Throws ClassCastException if the host is not an AppCompatActivity; the view models below are
    // scoped to that activity, so other screens in it share them.
    val activity = context as AppCompatActivity

    val historyViewModel: HistoryViewModel = hiltViewModel(activity)
    val sessionViewModel: SessionViewModel = hiltViewModel(activity)
    val playerViewModel: PlayerViewModel = hiltViewModel(activity)

    historyViewModel.activitiesById.collectAsState()
    historyViewModel.sportsById.collectAsState()

    // Capture the session to restore once before the LaunchedEffect runs.
    val sessionToRestore = remember {
        historyViewModel.currentSession.value
    }

    LaunchedEffect(Unit) {
        sessionToRestore?.let {
            historyViewModel.setCurrentSession(it)
            sessionViewModel.currentSession = it
        }
        // Cleared on entry so a swap or activity change left over from a previous visit is not
        // applied again.
        playerViewModel.setPlayerToSwap(null)
        playerViewModel.sportActivityToChangeTo = null
        historyViewModel.measurementMultiselectEnabled = false
        sessionViewModel.loadUser()
    }

    // Check for in-app review eligibility once on entry
    LaunchedEffect(Unit) {
        val manager = ReviewManagerFactory.create(context)
        sessionViewModel.reviewManager = manager
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                sessionViewModel.reviewInfo = task.result
            } else {
                // -1 is logged when the failure is not a ReviewException and carries no error
                // code.
                val errorCode = (task.exception as? ReviewException)?.errorCode ?: -1
                Timber.tag("ReviewError").e("Review Error Code: $errorCode")
            }
        }
    }

    // Watch for player-swap requests
    LaunchedEffect(Unit) {
        playerViewModel.playerToSwap.collect { player ->
            if (player != null) {
                historyViewModel.measurementToSwapPlayer = player
            }
        }
    }

    // Watch for sport-activity changes
    LaunchedEffect(Unit) {
        playerViewModel.activityToChangeTo.collect { data ->
            if (data != null) {
                historyViewModel.changeMeasurementActivity(data)
            }
        }
    }

    // Keep the history view model in sync with the current history session
    LaunchedEffect(Unit) {
        sessionViewModel.currentHistorySession.collect { session ->
            session?.let {
                historyViewModel.setHistorySession(it)
            }
        }
    }

    // Load the current history session off the main thread.
    LaunchedEffect(Unit) {
        withContext(Dispatchers.IO) {
            sessionViewModel.loadCurrentHistorySession()
        }
    }

    // A null session, for example before loading finishes, falls through to the fragment branch;
    // only a loaded session with an empty measurement list shows the placeholder.
    val session = historySessionFromState(
        sessionViewModel.currentHistorySession.collectAsState(),
    )

    // Decide layout: show an empty-state placeholder when there are no
    // speed measurements yet, or embed the Fragment-based list view.
    if (session?.measurement?.isEmpty() == true) {
        HomeEmptyHistoryLayout(
            loadedFromBottomBar = false,
            onStartSession = remember(playerViewModel) {
                { playerViewModel.sessionStart = true }
            },
            onBottomBarTabSelected = navigator::navigateToFlow,
            onClearSelectedSession = sessionViewModel::clearCurrentSession,
            extendedBottomBar = true,
        )
    } else {
        // Remembered so the id stays the same across recompositions; the container, the posted
        // lookup and the replace call must all use this one id.
        val containerViewId = remember { View.generateViewId() }

        DisposableEffect(Unit) {
            historyFragmentEffect(context, containerViewId, this)
        }

        AndroidView(
            factory = { ctx ->
                FragmentContainerView(ctx).apply {
                    id = containerViewId
                    post {
                        // The post callback runs after the view is laid out, and by then the
                        // screen may have been left, so each guard skips the commit instead of
                        // touching a detached container or a finished manager.
                        if (!isAttachedToWindow) return@post
                        val fa = ctx as? FragmentActivity ?: return@post
                        val fm = fa.supportFragmentManager ?: return@post
                        if (fm.isStateSaved || fm.isDestroyed) return@post
                        // Only add the fragment when the container is empty, so a second post or a
                        // restored manager does not stack a duplicate list.
                        if (fm.findFragmentById(containerViewId) == null) {
                            fm.beginTransaction()
                                .replace(containerViewId, SessionHistoryListFragment())
                                .commitAllowingStateLoss()
                        }
                    }
                }
            },
            modifier = Modifier.fillMaxSize(),
        )
    }
}

/*
 * Builds the new-session form by passing view-model flows and callbacks to a composable, then
 * reacts when a session is created. Both view models are scoped to the host activity, so the draft
 * title, notes and selected player are shared with that activity's other fragments. setup collects
 * currentSession while the view is at least STARTED. Each non-null value clears the draft and
 * opens the session tab.
 */
package com.dradarel.home.ui

import android.view.Menu
import android.view.MenuInflater
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.dradarel.data.network.Session
import com.dradarel.home.ui.composables.BaseSessionCompose
import com.dradarel.home.ui.viewModels.SessionViewModel
import com.dradarel.navigation.HomeNavigationFlow
import com.dradarel.userprofile.R
import com.dradarel.userprofile.ui.ActivityBottomSheetFragment
import com.dradarel.userprofile.ui.SportsBottomSheetFragment
import com.dradarel.userprofile.ui.viewModels.PlayerViewModel
import com.dradarel.workers.Syncer
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@AndroidEntryPoint
open class BaseSessionFragment : Hilt_BaseSessionFragment() {
    companion object {
        const val IN_GAME = "In-Game"
        const val PRACTICE = "Practice"
    }

    @Inject lateinit var syncer: Syncer

    /**
     * Because this instance is shared across the activity, draft values outlive this fragment.
     * onNewSession clears them so the next form starts empty.
     */
    internal val sessionViewModel: SessionViewModel by activityViewModels()

    val playerViewModel: PlayerViewModel by activityViewModels()

    @Composable
    override fun BuildCompose() {
        // remember(this) keeps one lambda per fragment across recompositions, so the composable
        // gets a stable parameter instead of a new lambda each time.
        val onSportsClick =
            remember(this) {
                {
                    SportsBottomSheetFragment().show(
                        parentFragmentManager,
                        "sport_sheet",
                    )
                }
            }

        val onActivityClick =
            remember(this) {
                {
                    ActivityBottomSheetFragment().show(
                        parentFragmentManager,
                        "activity_sheet",
                    )
                }
            }

        // The two casts assume notes and title are exposed as StateFlow<String>. Any other type
        // makes them fail at runtime.
        BaseSessionCompose(
            showSportSelectionBottomSheet = onSportsClick,
            showActivitySelectionBottomSheet = onActivityClick,
            notesFlow = sessionViewModel.notes as StateFlow<String>,
            titleFlow = sessionViewModel.title as StateFlow<String>,
            loadUser = remember(sessionViewModel) { sessionViewModel::loadUser },
            createSession = remember(sessionViewModel) { sessionViewModel::createSession },
            setSelectedPlayer = remember(sessionViewModel) { sessionViewModel::setSelectedPlayer },
            setActivity = remember(sessionViewModel) { sessionViewModel::setActivity },
            navigateToNotes = navi.let { remember(it) { it::navigateToFlow } },
            navigateToPlayers = { navi.navigateToFlow(HomeNavigationFlow.ManagePlayers(true, null)) },
            navigateToHome = navi.let { remember(it) { it::navigateToFlow } },
        )
    }

    override fun setup() {
        // Collection is tied to the view lifecycle. It stops when the view drops below STARTED and
        // restarts when the view returns to STARTED.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                sessionViewModel.currentSession.collect(::handleSessionCreation)
            }
        }
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        setTitle(getString(R.string.new_session_details))
        // The lambda clears only title and notes. Date and the previous session are left as they
        // are.
        moveToHomePageBack {
            sessionViewModel.setTitle(null)
            sessionViewModel.setNotes(null)
        }
    }

    /**
     * A null result means no session has been created yet, so nothing happens. Subclasses can
     * override this to handle the result differently.
     */
    open fun handleSessionCreation(result: Session?) {
        if (result != null) {
            onNewSession(result)
        }
    }

    private fun onNewSession(session: Session) {
        // Reset the draft session state and navigate to the new session.
        sessionViewModel.resetSessionCount()
        sessionViewModel.setTitle(null)
        sessionViewModel.setDateTime(null)
        sessionViewModel.setNotes(null)
        sessionViewModel.setPreviousSession()
        // Navigation runs only after the draft fields are reset.
        navi.navigateToFlow(
            HomeNavigationFlow.SessionTabTemp(session),
        )
    }
}

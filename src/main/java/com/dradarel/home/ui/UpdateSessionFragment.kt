/*
 * Shows a Compose screen for editing a session's notes and title, backed by view models scoped to
 * the host activity. The composable reads the notes and title flows from SessionViewModel. In
 * onPause the latest values are copied onto HistoryViewModel's current session, which is then
 * handed back to SessionViewModel to update.
 */
package com.dradarel.home.ui

import android.view.Menu
import android.view.MenuInflater
import androidx.compose.runtime.Composable
import androidx.fragment.app.activityViewModels
import com.dradarel.home.ui.composables.EditNotesComposeable
import com.dradarel.home.ui.viewModels.HistoryViewModel
import com.dradarel.home.ui.viewModels.SessionViewModel
import com.dradarel.ui.BaseFragment
import com.dradarel.userprofile.R
import com.dradarel.userprofile.ui.viewModels.PlayerViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class UpdateSessionFragment : BaseFragment() {
    /**
     * Activity scope lets this fragment see the same instances, and so the same session state,
     * that other fragments of the activity use.
     */
    private val sessionViewModel: SessionViewModel by  activityViewModels<SessionViewModel>()
    private val viewModel: HistoryViewModel by activityViewModels<HistoryViewModel>()
    private val playerViewModel: PlayerViewModel by  activityViewModels<PlayerViewModel>()

    override fun setup() {
        setTitle(getString(R.string.update_session))
    }
    @Composable
    override fun BuildCompose() {
        EditNotesComposeable(
            notesFlow = sessionViewModel.notes,
            titleFlow = sessionViewModel.title,
            loadUser = sessionViewModel::loadUser,
            navigateToNotes = navi::navigateToFlow,
            popBackStack = navi::popBackStack
        )
    }

    override fun onPause() {
        super.onPause()
        // If HistoryViewModel holds no current session, the edited notes and title are not written
        // anywhere.
        val session = viewModel.currentSession.value
            session?.let {
                it.notes = sessionViewModel.notes.value
                it.title = sessionViewModel.title.value.toString()
                sessionViewModel.updateSession(it)
            }
    }

    /**
     * Each menu callback overwrites the toolbar title set in setup.
     */
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        setTitle(getString(R.string.edit_session))
    }

    @Deprecated("Deprecated in Java")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        setTitle(getString(R.string.update_session))
    }
}

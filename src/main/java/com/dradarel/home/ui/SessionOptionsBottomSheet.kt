/*
 * Shows a Compose bottom sheet that shares, deletes, resumes or edits a stored session, passing
 * the composable a bundle of activity-scoped view models and callbacks bound to this fragment.
 * setup loads the user if absent and casts the host activity to ToFlowNavigation. It must run
 * before resume or edit, since both navigate through navi. Resume, edit and share read the session
 * from SessionViewModel.currentHistorySession, while delete reads HistoryViewModel.currentSession.
 * Resume and edit always dismiss the sheet; delete dismisses only after confirmation, and share
 * only when it finds a file name and an activity.
 */
package com.dradarel.home.ui

import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.Composable
import androidx.fragment.app.activityViewModels
import com.dradarel.data.network.Measurement
import com.dradarel.home.ui.composables.BuildSessionOptions
import com.dradarel.home.ui.viewModels.HistoryViewModel
import com.dradarel.home.ui.viewModels.HomeViewModel
import com.dradarel.home.ui.viewModels.SessionViewModel
import com.dradarel.home.ui.viewModels.SettingsViewModel
import com.dradarel.home.ui.viewModels.VideoRecorderViewModel
import com.dradarel.navigation.HomeNavigationFlow
import com.dradarel.navigation.ToFlowNavigation
import com.dradarel.userprofile.R
import com.dradarel.userprofile.ui.viewModels.PlayerViewModel
import com.dradarel.utils.DateUtils
import com.dorreria.DradaRelSdkViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDateTime
import com.dradarel.ui.BaseComposeBottomSheetFragment

/**
 * Bottom sheet offering the options for the current session:
 * share, delete, resume and edit its details.
 */
@AndroidEntryPoint
class SessionOptionsBottomSheet : BaseComposeBottomSheetFragment() {
    /**
     * Both HistoryViewModel delegates use the activity's ViewModelStore with the same class, so
     * viewModel and historyViewModel refer to one instance.
     */
    val viewModel: HistoryViewModel by activityViewModels()
    private val sessionViewModel: SessionViewModel by activityViewModels()
    val historyViewModel: HistoryViewModel by activityViewModels()
    val playerViewModel: PlayerViewModel by activityViewModels()
    val videoRecorderViewModel: VideoRecorderViewModel by activityViewModels()
    val homeViewModel: HomeViewModel by activityViewModels()
    val settingsViewModel: SettingsViewModel by activityViewModels()
    val dradaRelViewModel: DradaRelSdkViewModel by activityViewModels()

    /**
     * Assigned in setup; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var navi : ToFlowNavigation

    @Composable
    override fun BuildCompose() {
        // A new SessionOptionsData is built on every composition, because the getters below create
        // fresh bundles on each access.
        BuildSessionOptions(
            createSessionOptionsData()
        )
    }

    override fun setup() {
        // Loads the user only when none is held yet, so reopening the sheet does not reload it.
        if (sessionViewModel.user.value == null) {
            sessionViewModel.loadUser()
        }
        // The cast throws if the host activity does not implement ToFlowNavigation.
        navi = this.activity as ToFlowNavigation
    }

    /**
     * Asks the user to confirm before deleting the current session.
     */
    internal fun deleteSession() {
        confirmDeleteSession()
    }

    /**
     * Reached only from the dialog's positive button, so deletion always follows an explicit
     * confirmation.
     */
    private fun deleteSessions() {
        historyViewModel.deleteSession()
        moveToHomePage()
        dismiss()
    }

    private fun confirmDeleteSession() {
        // With no current session, no dialog appears and the sheet stays open.
        viewModel.currentSession.value?.let {
            // The session is added to the selection before the count is read, so the message
            // matches the real selection: if another session was already selected, the size is 2
            // and the multiple-sessions message is shown.
            historyViewModel.addSelectedSession(it, true)
            activity?.let { it1 ->
                AlertDialog.Builder(it1).apply {
                    setMessage(
                        if (historyViewModel.selectedSessions.value.size == 1) {
                            R.string.confirm_delete_single_session_message
                        } else {
                            R.string.confirm_delete_multiple_sessions_message
                        }
                    )
                    setTitle(R.string.confirm_delete)
                    // The dialog cannot be dismissed by back press or outside touch; the user must
                    // choose a button.
                    setCancelable(false)
                    setPositiveButton(R.string.delete) { _, _ -> deleteSessions() }
                    setNegativeButton(R.string.cancel) { dialog, _ ->
                        dialog.cancel()
                    }
                    val dialog: AlertDialog = create()
                    dialog.show()
                }
            }
        }
    }


    /**
     * The resumeSession function will resume the current session.
     */
    internal fun resumeSession() {
        // With no history session, every step is skipped and the sheet just closes without
        // navigating.
        sessionViewModel.currentHistorySession.value?.session?.let { session ->
            sessionViewModel.updateSession(session)
            sessionViewModel.setCurrentSession(session)
            playerViewModel.setSessionToResume(session)
            sessionViewModel.setSpeedCapture(session)
            playerViewModel.setSessionStart(false)
            // The player is restored only when a last player id exists and getSingularPlayer finds
            // a matching player.
            viewModel.lastPlayerId.value?.let { lastPlayerId ->
                viewModel.getSingularPlayer(lastPlayerId)?.let { player ->
                    sessionViewModel.setSelectedPlayer(player)
                    playerViewModel.setSelectedPlayer(player)
                    videoRecorderViewModel.setInitials(player)
                }
            }

            // Update the creation date of the session to now
            session.createdAt = DateUtils.getISO8601StringForDate(LocalDateTime.now())

            // Get the activity ID from the session and retrieve activity
            val activityId = session.activityId
            val activity = viewModel.getActivities(activityId)
            activity?.let {
                playerViewModel.setSelectedActivity(
                    it
                )
            }

            // A null connection state counts as disconnected, which sends the user to the
            // Bluetooth flow instead of the session tab.
            if (dradaRelViewModel.connectionState.value ?: false) {
                navi.navigateToFlow(HomeNavigationFlow.SessionTabTemp(session))
                // The constant-on state is set only on the connected branch, after navigation has
                // been requested.
                dradaRelViewModel.setConstantOnState(true)
            } else
                navi.navigateToFlow(HomeNavigationFlow.EnableBluetooth)

        }
        dismiss()
    }

    /**
     * The editSessionDetails function will edit the details of the current session.
     */
    internal fun editSessionDetails() {
        // The session fields are copied only when a history session exists, but the navigation
        // below runs either way.
        sessionViewModel.currentHistorySession.value?.session?.let { session ->
            sessionViewModel.setCurrentSession(session)
            sessionViewModel.setNotes(session.notes)
            sessionViewModel.setTitle(session.title)

            // Get the activity ID from the session and retrieve activity
            val activityId = session.activityId
            val activity = viewModel.getActivities(activityId)
            activity?.let {
                playerViewModel.setSelectedActivity(
                    it
                )
            }
        }
        navi.navigateToFlow(HomeNavigationFlow.UpdateSession)
        dismiss()
    }


    internal fun shareSession() {

        // Sharing, resume and edit read the history session from SessionViewModel, while delete
        // uses currentSession from HistoryViewModel.
        val historySession = sessionViewModel.currentHistorySession.value

        // Null when there is no history session; the title is then also written as null into each
        // measurement.
        val sessionName = historySession?.session?.title

        val measurements: List<Measurement>? = historySession?.measurement
        // Modifies the measurement objects held by the history session in place, so every one
        // carries the session title in the export.
        measurements?.forEach {
            it.sessionTitle = sessionName
        }

        // Holds a single entry, this session's measurements, in the list-of-lists shape that
        // shareSession takes.
        val measurementList = arrayListOf<List<Measurement>>()

        // Only spaces are replaced: the title "Morning Run" gives "Morning_Run", while a null or
        // empty title falls back to the session string resource.
        val fileName =
            if(!historySession?.session?.title.isNullOrEmpty()){
                sessionName?.replace(" ", "_").toString()
            }else{
                getString(R.string.session)
            }

        // With no attached context nothing is shared and the sheet stays open.
        context?.let { context ->
            val scrapeFileName = measurements?.firstOrNull()?.let { homeViewModel.getFileName(it, context, fileName) }

            if (measurements != null) {
                measurementList.add(measurements)

                // scrapeFileName is null when the measurement list is empty, since it is derived
                // from the first measurement, so an empty session is never shared.
                if (scrapeFileName != null) {
                    activity?.let { activity ->
                        homeViewModel.shareSession(
                            historyViewModel = historyViewModel,
                            context = context,
                            activity = activity,
                            sessionsMeasurementList = measurementList,
                            fileName = scrapeFileName,
                            units = settingsViewModel.userSettings.value?.measureUnit
                        )
                        dismiss()
                    }
                }
            }
        }

    }


    /**
     * The composable receives this data; context is null while the fragment is not attached.
     */
    fun createSessionOptionsData() =
        SessionOptionsBottomSheet.SessionOptionsData(
            sessionOptionsViewModels = sessionOptionsViewModel,
            sessionOptionsActions = sessionOptionsActions,
            context = context
        )

    /**
     * A getter rather than a stored value, so each access builds a new bundle around the same
     * activity-scoped instances.
     */
    val sessionOptionsViewModel
        get() = SessionOptionsBottomSheet.SessionOptionsViewModel(
            homeViewModel = homeViewModel,
            historyViewModel = historyViewModel,
            sessionViewModel = sessionViewModel,
            playerViewModel = playerViewModel,
            videoRecorderViewModel = videoRecorderViewModel,
            settingsViewModel = settingsViewModel,
            dradaRelSdkViewModel = dradaRelViewModel
        )

    /**
     * Function references bound to this fragment, so the composable's buttons call back into these
     * methods.
     */
    val sessionOptionsActions
        get() = SessionOptionsBottomSheet.SessionOptionsActions(
            dismiss = ::dismiss,
            shareSession = ::shareSession,
            deleteSession = ::deleteSession,
            resumeSession = ::resumeSession,
            editSessionDetails = ::editSessionDetails,
        )

    /**
     * Groups the view models so the composable receives them as a single parameter.
     */
    data class SessionOptionsViewModel(
        val homeViewModel: HomeViewModel,
        val historyViewModel: HistoryViewModel,
        val sessionViewModel: SessionViewModel,
        val playerViewModel: PlayerViewModel,
        val videoRecorderViewModel: VideoRecorderViewModel,
        val settingsViewModel: SettingsViewModel,
        val dradaRelSdkViewModel: DradaRelSdkViewModel
    )

    /**
     * Each lambda takes no arguments; the actions read their state from the view models, not from
     * the caller.
     */
    data class SessionOptionsActions(
        val dismiss: () -> Unit,
        val shareSession: () -> Unit,
        val deleteSession: () -> Unit,
        val resumeSession: () -> Unit,
        val editSessionDetails: () -> Unit
    )

    data class SessionOptionsData(
        val sessionOptionsViewModels: SessionOptionsBottomSheet.SessionOptionsViewModel,
        val sessionOptionsActions: SessionOptionsBottomSheet.SessionOptionsActions,
        val context: Context?
    )

}

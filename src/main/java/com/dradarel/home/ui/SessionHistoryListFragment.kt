/*
 * Shows one history session's measurements as a Compose list, or an empty-history layout when that
 * session has no measurements, and lets a multiselection of measurements be moved to another
 * player or sport activity. setup starts a review request, clears leftover swap targets and
 * multiselect, loads the user, takes a Session from the arguments, and starts collectors that run
 * only while the view is STARTED. When a player or activity target becomes non-null, a collector
 * rewrites every selected measurement, passes the list to historyViewModel, toggles multiselect
 * and resets the target to null.
 */
package com.dradarel.home.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.ReviewManagerFactory
import com.dradarel.data.network.Measurement
import com.dradarel.data.network.Session
import com.dradarel.home.ui.composables.HomeEmptyHistoryLayout
import com.dradarel.home.ui.composables.SessionHistoryListData
import com.dradarel.utils.DateUtils
import java.time.LocalDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

class SessionHistoryListFragment : BaseSpeedListCompose() {

    @Composable
    override fun BuildCompose() {
        val data = getSessionHistoryListData()
        // Only a non-null, empty measurement list shows the empty layout; a null session or null
        // list still goes to MeasurementList.
        if (data.historySession?.measurement?.isEmpty() == true) {
            HomeEmptyHistoryLayout(
                false,
                startSession = { playerViewModel.setSessionStart(true) },
                navigateToFlow = navi::navigateToFlow,
                clearCurrentSession = sessionViewModel::clearCurrentSession,
                true
            )
        } else MeasurementList(false, sessionHistoryListData = data)
    }

    override fun setup() {
        checkReview()
        // Clearing both targets before the collectors start means a value left over from earlier
        // is not applied to the new selection.
        playerViewModel.setPlayerToSwap(null)
        playerViewModel.setSportActivityToChangeTo(null)
        historyViewModel.setMeasurementMultiselectEnabled(false)
        sessionViewModel.loadUser()

        // The same Session goes into both view models so the history and session state refer to
        // one session.
        arguments?.also {
            (it.getParcelable("session") as Session?)?.let { session ->
                historyViewModel.setCurrentSession(session)
                sessionViewModel.setCurrentSession(session)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // The collectors are cancelled when the view stops and restarted when it starts again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    playerViewModel.playerToSwap.collect {
                        if (it != null) changeMeasurementPlayer()
                    }
                }
                launch {
                    playerViewModel.activityToChangeTo.collect {
                        if (it != null) changeMeasurementActivity()
                    }
                }
            }
        }

        observeHistoryViewModel()
    }

    private fun checkReview() {
        context?.apply {
            val manager = ReviewManagerFactory.create(this)
            sessionViewModel.setReviewManager(manager)
            // Reads back the manager just stored; review info is saved only on success, otherwise
            // the error code is logged.
            sessionViewModel.reviewManager.value?.requestReviewFlow()?.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    sessionViewModel.setReviewInfo(task.result)
                } else {
                    (task.exception as ReviewException).apply {
                        Timber.tag("ReviewError").e("Review Error Code: $errorCode")
                    }
                }
            }
        }
    }

    /**
     * Each measurement in measurementsToDelete (the current selection) is flagged updatePending
     * and stamped with the new playerId and current time; for example, three selected measurements
     * yield a three-item list. With no player set, the list stays empty but updateAndSync still
     * runs.
     */
    fun changeMeasurementPlayer() {
        val measurementList: MutableList<Measurement> = mutableListOf()
        historyViewModel.measurementsToDelete.value.forEach {
            playerViewModel.playerToSwap.value?.apply {
                it.updatePending = true
                it.playerId = this.playerId
                it.updatedAtField = DateUtils.getISO8601StringForDate(LocalDateTime.now())
                measurementList.add(it)
            }
        }
        updateAndSync(measurementList)
        // Resetting to null keeps the playerToSwap collector from calling this again.
        playerViewModel.setPlayerToSwap(null)
    }

    /**
     * Measurements are saved before multiselect is toggled; when that toggle turns it off, the
     * observer below clears playerToSwap too.
     */
    private fun updateAndSync(listOfMeasurement: List<Measurement>) {
        historyViewModel.updateMeasurements(listOfMeasurement)
        changeListSelectionState()
    }

    private fun changeListSelectionState() {
        historyViewModel.toggleMeasurementMultiselectEnabled()
    }

    /**
     * Works like changeMeasurementPlayer, but writes activityId and then clears
     * activityToChangeTo.
     */
    fun changeMeasurementActivity() {
        val measurementList: MutableList<Measurement> = mutableListOf()
        historyViewModel.measurementsToDelete.value.forEach {
            playerViewModel.activityToChangeTo.value?.apply {
                it.updatePending = true
                it.activityId = this.activityId
                it.updatedAtField = DateUtils.getISO8601StringForDate(LocalDateTime.now())
                measurementList.add(it)
            }
        }
        updateAndSync(measurementList)
        playerViewModel.setSportActivityToChangeTo(null)
    }

    private fun observeHistoryViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    historyViewModel.measurementMultiSelectEnabled.collect {
                        activity?.invalidateOptionsMenu()
                        // Turning multiselect off drops any pending player swap.
                        if (!it) playerViewModel.setPlayerToSwap(null)
                    }
                }
                launch {
                    sessionViewModel.currentHistorySession.collect {
                        // Each session emission fills in a default sort and group only when none
                        // is set yet.
                        if (historyViewModel.sortSession.value.isNullOrEmpty()) historyViewModel.setSort("Count")
                        if (historyViewModel.groupSession.value.isNullOrEmpty()) historyViewModel.setGroup("None")
                    }
                }
                // collectLatest cancels an unfinished fetch when a new user arrives; the fetch
                // runs on the IO dispatcher.
                launch(Dispatchers.IO) {
                    sessionViewModel.user.collectLatest {
                        sessionViewModel.getMeasurementsForHistorySession()
                    }
                }
            }
        }
    }

    @Composable
    fun getSessionHistoryListData(): SessionHistoryListData {
        // collectAsState recomposes BuildCompose whenever the current history session changes.
        val data by sessionViewModel.currentHistorySession.collectAsState()
        return SessionHistoryListData(data)
    }
}

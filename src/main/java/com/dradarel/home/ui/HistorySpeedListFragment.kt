/*
 * Shows one recorded session's speed measurements. It also lets the user reassign selected
 * measurements to another player or sport activity. setup() clears the pending swap targets, loads
 * the user, adopts an optional Session argument and installs a Compose empty-state view.
 * Collectors then run while the view is STARTED. The history session switches between the
 * measurement list and the empty layout, multiselect changes redraw the options menu, and user
 * changes reload measurements on the IO dispatcher. A Play in-app review is requested at setup and
 * only launched from onPause, when a session with a count of "0" is deleted.
 */
package com.dradarel.home.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.review.model.ReviewErrorCode
import com.dradarel.data.HistorySession
import com.dradarel.data.network.Measurement
import com.dradarel.data.network.Session
import com.dradarel.home.databinding.FragmentHistorySpeedListBinding
import com.dradarel.home.ui.composables.HomeEmptyHistoryLayout
import com.dradarel.userprofile.R
import com.dradarel.utils.DateUtils
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class HistorySpeedListFragment : Hilt_HistorySpeedListFragment<FragmentHistorySpeedListBinding>() {

    /**
     * The swap targets are cleared before any collector starts, so a leftover player or activity
     * from an earlier screen cannot rewrite the selection as soon as collection begins.
     */
    override fun setup() {
        checkReview()
        playerViewModel.setPlayerToSwap(null)
        playerViewModel.setSportActivityToChangeTo(null)
        historyViewModel.setMeasurementMultiselectEnabled(false)
        sessionViewModel.loadUser()
        setBaseTextViewsGone()
        // The argument is optional; without it both view models keep whatever current session they
        // already hold.
        arguments?.getParcelable<Session>("session")?.let { session ->
            historyViewModel.setCurrentSession(session)
            sessionViewModel.setCurrentSession(session)
        }
        // Ties the composition to the fragment's view lifecycle rather than the fragment itself,
        // so it is disposed when the view is destroyed even if the fragment survives.
        binding.emptyHistoryView.emptyLayoutCompose.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
        )
        binding.emptyHistoryView.emptyLayoutCompose.setContent {
            HomeEmptyHistoryLayout(
                false,
                { playerViewModel.setSessionStart(true) },
                navi::navigateToFlow,
                sessionViewModel::clearCurrentSession,
                true
            )
            // These collectors are launched from inside the content lambda, so they start when
            // that lambda first runs and again on every later run of it.
            viewLifecycleOwner.lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    launch {
                        // Null is the idle value; only a non-null player triggers a change, and
                        // changeMeasurementPlayer sets it back to null, which this collector then
                        // ignores.
                        playerViewModel.playerToSwap.collect {
                            it?.let {
                                changeMeasurementPlayer()
                            }
                        }
                    }
                    launch {
                        playerViewModel.activityToChangeTo.collect {
                            it?.let {
                                changeMeasurementActivity()
                            }
                        }
                    }
                }
            }
        }
        observeHistoryViewModel()
    }

    private fun observeHistoryViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // Every emission invalidates the options menu so onCreateOptionsMenu rebuilds
                    // it for the new mode; leaving multiselect also hides the delete counter and
                    // drops any pending player swap.
                    historyViewModel.measurementMultiSelectEnabled.collect { isEnabled ->
                        activity?.invalidateOptionsMenu()
                        if (!isEnabled) {
                            binding.deleteCount.visibility = View.GONE
                            playerViewModel.setPlayerToSwap(null)
                        }
                    }
                }
                launch {
                    // A null session leaves the list untouched but still clears the notes text;
                    // the notes are always kept hidden here.
                    sessionViewModel.currentHistorySession.collect { session ->
                        if (session != null) {
                            updateSessionList(session)
                        }
                        binding.sessionNotes?.text = session?.session?.notes
                        binding.sessionNotes?.visibility = View.GONE
                        // Each session emission launches another pair of collectors for maxSpeed
                        // and count inside the STARTED scope.
                        launch {
                            historyViewModel.maxSpeed.collect {
                                binding.maxMph.text = it
                            }
                        }
                        launch {
                            historyViewModel.count.collect {
                                binding.countNumber.text = historyViewModel.count.value
                            }
                        }
                        // Sort and group default to "Count" and "None" only when unset, so a
                        // choice made while the screen stays alive is kept.
                        if (historyViewModel.sortSession.value.isNullOrEmpty()) {
                            historyViewModel.setSort("Count")
                        }
                        if (historyViewModel.groupSession.value.isNullOrEmpty()) {
                            historyViewModel.setGroup("None")
                        }
                    }
                }
                // collectLatest cancels an unfinished reload when a newer user value arrives, so
                // only the latest user's measurements are fetched.
                launch(Dispatchers.IO) {
                    sessionViewModel.user.collectLatest {
                        sessionViewModel.getMeasurementsForHistorySession()
                    }
                }
            }
        }
    }

    /**
     * Chooses between the empty layout and the Compose measurement list, using whether the session
     * has any measurements.
     */
    fun updateSessionList(historySession: HistorySession) {
        if (historySession.measurement.isEmpty()) {
            setEmptyLayoutVisibility(true)
        } else {
            setEmptyLayoutVisibility(false)
            // This strategy disposes the list when the lifecycle of the view tree it is attached
            // to is destroyed.
            binding.playerList.setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            binding.playerList.setContent {
                MeasurementList(false)
            }
        }
    }

    /**
     * Resets sort and group on every pause, so the screen reopens with the "Count"/"None"
     * defaults.
     */
    override fun onPause() {
        super.onPause()
        historyViewModel.setSort("Count")
        historyViewModel.setGroup("None")
        // A session without measurements is discarded when leaving the screen
        if (historyViewModel.count.value == "0") {
            historyViewModel.currentSession.value?.let {
                historyViewModel.addSelectedSession(it, true)
            }
            historyViewModel.deleteSession()
            // A review is only shown when checkReview obtained a ReviewInfo. Its completion
            // listener repeats the reset and empty-session cleanup and then leaves multiselect.
            sessionViewModel.reviewInfo.value?.let { reviewInfo ->
                activity?.let { activity ->
                    val flow = sessionViewModel.reviewManager.value?.launchReviewFlow(
                        activity,
                        reviewInfo
                    )
                    flow?.addOnCompleteListener {
                        historyViewModel.setSort("Count")
                        historyViewModel.setGroup("None")
                        if (historyViewModel.count.value == "0") {
                            historyViewModel.currentSession.value?.let {
                                historyViewModel.addSelectedSession(it, true)
                            }
                            historyViewModel.deleteSession()
                        }
                        historyViewModel.setMeasurementMultiselectEnabled(false)
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Without this flag the fragment never receives onCreateOptionsMenu.
        setHasOptionsMenu(true)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    @Deprecated("Deprecated in Java")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first keeps repeated invalidateOptionsMenu calls from stacking duplicate items.
        menu.clear()
        setNavigationBarVisibility(true)
        setTitle("")
        activity?.menuInflater?.inflate(R.menu.multi_select_and_plus_menu, menu)
        menu.findItem(R.id.action_plus).setIcon(com.dradarel.userprofile.R.drawable.ic_options)
        // With multiselect on, delete, done, share, player swap and activity swap are shown, while
        // plus and multi_select are hidden; with it off the visibility is reversed.
        val deleteItem = menu.findItem(R.id.action_delete)
        deleteItem?.isVisible = historyViewModel.measurementMultiSelectEnabled.value
        menu.findItem(R.id.action_plus)?.isVisible = !deleteItem.isVisible

        menu.findItem(R.id.action_done).isVisible =
            historyViewModel.measurementMultiSelectEnabled.value
        menu.findItem(R.id.action_multi_select).isVisible =
            !historyViewModel.measurementMultiSelectEnabled.value
        menu.findItem(R.id.action_done).isVisible =
            historyViewModel.measurementMultiSelectEnabled.value
        menu.findItem(R.id.action_multi_select).isVisible =
            !historyViewModel.measurementMultiSelectEnabled.value
        menu.findItem(R.id.action_share).isVisible =
            historyViewModel.measurementMultiSelectEnabled.value
        menu.findItem(R.id.action_player_swap).isVisible =
            historyViewModel.measurementMultiSelectEnabled.value
        menu.findItem(R.id.action_activity_swap).isVisible =
            historyViewModel.measurementMultiSelectEnabled.value
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Besides setting the title, this rewires toolbar navigation so that back clears the current
     * session before the normal back handling runs.
     */
    override fun setTitle(title: String) {
        super.setTitle(title)
        activity?.let { activity ->
            activity.findViewById<Toolbar>(com.dradarel.ui.R.id.toolbar)?.setNavigationOnClickListener {
                sessionViewModel.clearCurrentSession()
                activity.onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    /**
     * This toggles rather than sets, so the result is always the opposite of the current
     * multiselect state.
     */
    private fun changeListSelectionState() {
        historyViewModel.toggleMeasurementMultiselectEnabled()
    }

    /**
     * The progress container is hidden in both branches; only the empty layout's visibility
     * depends on the flag.
     */
    private fun setEmptyLayoutVisibility(boolean: Boolean) {
        if (boolean) {
            binding.emptyHistoryView.emptyLayoutCompose.visibility = View.VISIBLE
            binding.progressContainer.visibility = View.GONE
        } else {
            binding.emptyHistoryView.emptyLayoutCompose.visibility = View.GONE
            binding.progressContainer.visibility = View.GONE
        }
    }

    override fun getTypedBinding(inflater: LayoutInflater,
                                 container: ViewGroup?,
                                 savedInstanceState: Bundle?): FragmentHistorySpeedListBinding =
        FragmentHistorySpeedListBinding.inflate(inflater, container, false)

    /**
     * Hides the header labels and stat text views; the values are still written later by the
     * collectors but stay invisible.
     */
    private fun setBaseTextViewsGone() {
        binding.count.visibility = View.GONE
        binding.speed.visibility = View.GONE
        binding.blank.visibility = View.GONE
        binding.player.visibility = View.GONE
        binding.sessionNotes?.visibility = View.GONE
        binding.max.visibility = View.GONE
        binding.maxMph.visibility = View.GONE
        binding.avg.visibility = View.GONE
        binding.avgMph.visibility = View.GONE
        binding.count.visibility = View.GONE
        binding.countNumber.visibility = View.GONE
        binding.countTop.visibility = View.GONE
    }

    /**
     * Reassigns every selected measurement (the measurementsToDelete selection) to playerToSwap
     * and mutates each object in place. For example, three selected items and a player with id 7
     * give three measurements with playerId 7, updatePending true and a fresh timestamp. If the
     * player is null the list stays empty, but updateAndSync still runs and toggles multiselect.
     */
    internal fun changeMeasurementPlayer() {
        val listOfMeasurement = historyViewModel.measurementsToDelete.value
        val listOfReturnMeasurements = mutableListOf<Measurement>()
        listOfMeasurement.forEach {
            playerViewModel.playerToSwap.value?.let { newPlayer ->
                it.updatePending = true
                it.playerId = newPlayer.playerId
                // The timestamp comes from the device clock as a LocalDateTime, which carries no
                // time zone.
                it.updatedAtField = DateUtils.getISO8601StringForDate(LocalDateTime.now())
                listOfReturnMeasurements.add(it)
            }
        }
        updateAndSync(listOfReturnMeasurements)
        // Resetting to null stops the collector in setup from repeating the swap.
        playerViewModel.setPlayerToSwap(null)
    }

    /**
     * Works like changeMeasurementPlayer but copies newActivity.activityId; an unset activity
     * leaves the list empty, while updateAndSync still runs.
     */
    internal fun changeMeasurementActivity() {
        val listOfMeasurement = historyViewModel.measurementsToDelete.value
        val listOfReturnMeasurements = mutableListOf<Measurement>()
        listOfMeasurement.forEach {
            playerViewModel.activityToChangeTo.value?.let { newActivity ->
                it.updatePending = true
                it.activityId = newActivity.activityId
                it.updatedAtField = DateUtils.getISO8601StringForDate(LocalDateTime.now())
                listOfReturnMeasurements.add(it)
            }
        }
        updateAndSync(listOfReturnMeasurements)
        // Resetting to null keeps the activity collector from applying the same change again.
        playerViewModel.setSportActivityToChangeTo(null)
    }

    /**
     * Saves the changed measurements, then toggles multiselect, which on the usual path leaves
     * selection mode and triggers a menu rebuild.
     */
    private fun updateAndSync(listOfMeasurement: MutableList<Measurement>) {
        historyViewModel.updateMeasurements(listOfMeasurement)
        changeListSelectionState()
    }

    /**
     * Creates the Play ReviewManager, stores it in sessionViewModel and requests a ReviewInfo
     * ahead of time. On success the info is kept for onPause; on failure the exception is read as
     * a ReviewException and its error code is logged under the "ReviewError" tag.
     */
    private fun checkReview() {
        context?.let { context ->
            val manager = ReviewManagerFactory.create(context)
            sessionViewModel.setReviewManager(manager)
            val request = sessionViewModel.reviewManager.value?.requestReviewFlow()
            request?.addOnCompleteListener { reviewTask ->
                if (reviewTask.isSuccessful) {
                    sessionViewModel.setReviewInfo(reviewTask.result)
                } else {
                    @ReviewErrorCode val reviewErrorCode =
                            (reviewTask.exception as ReviewException).errorCode
                    Timber.tag("ReviewError").e("Review Error Code: $reviewErrorCode")
                }
            }
        }
    }
}

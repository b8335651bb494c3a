package com.dradarel.home.ui

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dradarel.data.network.Measurement
import com.dradarel.navigation.HomeNavigationFlow
import com.dradarel.userprofile.R
import com.dradarel.userprofile.ui.ActivityBottomSheetFragment
import com.dradarel.userprofile.ui.PlayerManagementBottomSheetFragment
import com.dradarel.utils.ValidationUtils
import com.talsano.surveys.Talsano
import java.io.File

abstract class BaseSpeedListCompose : BaseMeasurementCaptureComposeFragment() {

    private fun filterSort(
        measurementList: List<Measurement>,
        sortType: String?,
        group: String?,
        reverse: Boolean
    ): List<Measurement> {

        // sort
        val sortedList = when (sortType) {
            "Player" ->
                measurementList.sort(reverse) { it.playerName }
            "Speed" ->
                measurementList.sort(reverse) { it.speed }
            "Count" ->
                measurementList.sort(reverse) { it.measurementNumber }
            else ->
                measurementList
        }
        // group
        return when (group) {
            "Activity" ->
                sortedList.sortedBy { it.activityId }
            "Player" ->
                sortedList.sortedBy { it.playerName }
            else -> {
                sortedList
            }
        }
    }

    private fun videoExists(videoPath: String): Boolean {
        return File(videoPath).exists()
    }

    // Maps a video path from the app's internal files folder to the public movies folder
    private fun replaceOldPath(videoPath: String): String {
        return videoPath.replace(
            "/data/user/0/com.dradarel.android/files/",
            "/storage/emulated/0/Movies/PocketRadar/"
        )
    }

    /**
     * A reverse value of true sorts in descending order. Otherwise the sort is ascending.
     */
    private inline fun <R : Comparable<R>> List<Measurement>.sort(
        reverse: Boolean,
        crossinline selector: (Measurement) -> R?
    ): List<Measurement> = if (reverse)
        sortedByDescending(selector)
    else
        sortedBy(selector)

    private fun checkForFloat(speed: String?): Boolean {
        return speed != context?.getString(R.string.empty_speed)
    }

    private fun isOldLocation(videoPath: String): Boolean {
        return videoPath.contains("/storage/emulated/0/Android/media/")
    }

    @Composable
    private fun getTitle(title: String): String {
        return if (title.isEmpty()) stringResource(id = com.dradarel.home.R.string.pocket_radar_session) else title
    }

    private fun showPitchChart(activityId: String): Float {
        val settings = settingsViewModel.userSettings.value
        // Returns 0 when settings are not loaded yet or the user lacks the subscription flag.
        return if (settings != null && ValidationUtils.checkForSubscribeOrPlusFlag(settings)) {
            sessionViewModel.showPitchChart(activityId)
        } else {
            0.0F
        }
    }

    fun shareMeasurements() {
        if (historyViewModel.measurementsToDelete.value.isNotEmpty()) {
            val sessionTitle =
                historyViewModel.currentSession.value?.title
            val validSelectedMeasurements =
                historyViewModel.measurementsToDelete.value
            // The session title is written onto every selected measurement before export, so the
            // shared file carries it.
            validSelectedMeasurements.forEach { it.sessionTitle = sessionTitle }
            val filepaths: ArrayList<List<Measurement>> = ArrayList()
            val ctx = context
            if (ctx != null) {
                // A null or empty title falls back to the generic session string. Otherwise spaces
                // become underscores, so "Game 1" becomes "Game_1".
                val title: String =
                    if ((historyViewModel.currentSession.value?.title).isNullOrEmpty())
                        getString(R.string.session)
                    else
                        (sessionTitle?.replace(" ", "_")).toString()
                // The file name is taken from the first selected measurement only.
                val fileName =
                    homeViewModel.getFileName(
                        validSelectedMeasurements.first(),
                        ctx,
                        title
                    )
                // All selected measurements go into the share as a single list entry.
                filepaths.add(validSelectedMeasurements)

                activity?.let {
                    homeViewModel.shareSession(
                        historyViewModel,
                        ctx,
                        it,
                        filepaths,
                        fileName,
                        settingsViewModel.userSettings.value?.measureUnit
                    )
                }
            }
            // Multiselect is turned off even when no context or activity was available to share.
            historyViewModel.setMeasurementMultiselectEnabled(false)
        }
    }

    private fun confirmDeleteMeasurements() {
        val builder: AlertDialog.Builder? = activity?.let {
            val b = AlertDialog.Builder(it)
            // The singular message is used only when exactly one measurement is selected.
            b.setMessage(
                if (historyViewModel.measurementsToDelete.value.size == 1)
                    R.string.confirm_delete_single_measurements_message
                else
                    R.string.confirm_delete_multiple_measurements_message
            ).setTitle(R.string.confirm_delete)
                .setCancelable(false)
                .setPositiveButton(R.string.delete) { _, _ ->
                    deleteMeasurements()
                }
                .setNegativeButton(R.string.cancel) { dialog, _ ->
                    dialog.cancel()
                }
            b
        }
        // If the fragment has no activity, no dialog is shown and nothing is deleted.
        val alert: AlertDialog? = builder?.create()
        alert?.show()
    }

    private fun deleteMeasurements() {
        historyViewModel.deleteMeasurement(
            measurements = historyViewModel.measurementsToDelete.value
        )
        historyViewModel.setMeasurementMultiselectEnabled(false)
    }

    private fun activitySwap() {
        if (historyViewModel.measurementsToDelete.value.isNotEmpty()) {

            // Only the first selected measurement decides which activity and sport are
            // preselected.
            val activityId = historyViewModel.measurementsToDelete.value.first().activityId
            val activity = historyViewModel.getActivities(activityId)
            activity?.let { playerViewModel.setSelectedActivity(it) }
            val sportId = activity?.sportId
            val sport =
                if (activity != null && sportId != null) historyViewModel.getSport(sportId) else null
            // The sport is set to null when the activity or its sport id is missing.
            playerViewModel.setSelectedSessionSport(sport)
            val activityBottomSheet = ActivityBottomSheetFragment()
            activityBottomSheet.show(parentFragmentManager, "sport activity sheet")
        }
    }

    private fun playerSwap() {
        if (historyViewModel.measurementsToDelete.value.isNotEmpty()) {
            val playerSheetFragment = PlayerManagementBottomSheetFragment()
            val args = Bundle()
            // The player sheet is told it was opened for a session start.
            args.putBoolean("sessionStart", true)
            playerSheetFragment.arguments = args
            playerSheetFragment.show(parentFragmentManager, "playersheet")
        }
    }

    private fun onBackPressed() {
        // When there is nothing to pop, the app falls back to the home tab.
        if (!navi.popBackStack()) navi.navigateToFlow(HomeNavigationFlow.HomeTab)
        // The survey event fires only when the flag is true. A null flag counts as false.
        if (historyViewModel.showPitchSessionsSurvey.value == true) {
            Talsano.invokeEvent("pitch_summary_feedback")
        }
    }


    override fun onDestroy() {
        super.onDestroy()
    }


    private fun getAlphaForZone(zone: Int?): Float {
        // A missing zone is drawn fully transparent.
        return if (zone == null) 0F else 100F
    }


    // Mirrors the zone when the chart is shown from the pitcher's point of view
    fun getSelectedZone(zone: Int, pitchersView: Boolean): Int {

        if (pitchersView) {
            // Swaps the left and right zones of each row, for example 1 and 3, or 4 and 6.
            val selectedZone: Int = when (zone) {
                1 -> 3
                3 -> 1
                4 -> 6
                6 -> 4
                7 -> 9
                9 -> 7
                11 -> 12
                12 -> 11
                13 -> 14
                14 -> 13
                else -> 6
            }
            return selectedZone
        }
        return zone
    }

    companion object
}

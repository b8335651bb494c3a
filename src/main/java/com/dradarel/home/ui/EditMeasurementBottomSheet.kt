/*
 * Bottom sheet that shows the measurement edit screen in Compose and routes its actions to other
 * sheets and to activity-scoped view models. BuildCompose prepares the player and activity sheets,
 * then hands EditMeasurmentComposeable one lambda per action: dismiss, pitch charting, player,
 * activity, share and delete. Delete removes the measurements through historyViewModel, then fires
 * the shared companion callback once. Sharing builds a file name from the session title and passes
 * one single-measurement group to homeViewModel.shareSession.
 */
package com.dradarel.home.ui

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.fragment.app.activityViewModels
import com.dradarel.data.network.Measurement
import com.dradarel.data.network.Session
import com.dradarel.home.ui.composables.EditMeasurmentComposeable
import com.dradarel.home.ui.viewModels.HistoryViewModel
import com.dradarel.home.ui.viewModels.HomeViewModel
import com.dradarel.home.ui.viewModels.SessionViewModel
import com.dradarel.home.ui.viewModels.SettingsViewModel
import com.dradarel.userprofile.R
import com.dradarel.userprofile.ui.ActivityBottomSheetFragment
import com.dradarel.userprofile.ui.PlayerManagementBottomSheetFragment
import dagger.hilt.android.AndroidEntryPoint
import com.dradarel.ui.BaseComposeBottomSheetFragment

/**
 * The EditMeasurementBottomSheet class is a custom Dialog Fragment that allows users to edit
 * measurement details and fields.
 */
@AndroidEntryPoint
class EditMeasurementBottomSheet : BaseComposeBottomSheetFragment() {
    /**
     * Scoped to the hosting activity, so every fragment in that activity requesting these types
     * gets the same instances.
     */
    val homeViewModel: HomeViewModel by activityViewModels()
    val historyViewModel : HistoryViewModel by activityViewModels()
    val settingsViewModel: SettingsViewModel by activityViewModels()
    val sessionViewModel: SessionViewModel by activityViewModels()

    companion object {

        // invoked once with the deleted measurements after a delete, then cleared
        var pendingDeleteCallback: ((List<Measurement>) -> Unit)? = null
    }

    @Composable
    override fun BuildCompose() {
        // Recreated on every recomposition; the lambdas below show the instances from the latest
        // composition.
        val secondSheet = PlayerManagementBottomSheetFragment()
        val secondSheetBundle = Bundle()
        secondSheetBundle.putBoolean("sessionStart",true)
        secondSheetBundle.putBoolean("edit_measurement",true)
        secondSheet.arguments = secondSheetBundle

        val thirdSheet = ActivityBottomSheetFragment()
        val thirdSheetBundle = Bundle()
        thirdSheetBundle.putBoolean("edit_measurement",true)
        thirdSheet.arguments = thirdSheetBundle

        EditMeasurmentComposeable(dismiss = { dismiss() },
            pitchChartBottomSheet = ::openPitchChartingBottomSheet,
            playerBottomSheet = { secondSheet.show(parentFragmentManager,"playersheet") },
            activityBottomSheet = { thirdSheet.show(parentFragmentManager,"activitySheet") },
            shareMeasurement = ::shareMeasurements,
            deleteMeasurement = { measurements: List<Measurement> ->
                historyViewModel.deleteMeasurement(measurements)
                pendingDeleteCallback?.invoke(measurements)
                pendingDeleteCallback = null
            },
            sessionViewModel,
            settingsViewModel
        )
    }

    /**
     * Opens the pitch charting bottom sheet dialog
     */
    fun openPitchChartingBottomSheet(currentMeasurement: Measurement) {
            val bottomSheetFragment = PitchChartingBottomSheetFragment(currentMeasurement, false)
            // Shown on the parent manager, so it opens as a sibling of this sheet rather than as a
            // child.
            bottomSheetFragment.show(
                parentFragmentManager,
                "Pitch Charting Sheet"
            )
    }

    /**
     * Generates and displays a share sheet, allowing the user to share the report of the
     * selected measurement.
     */
    fun shareMeasurements(measurement: Measurement, session: Session) {
        val nameFile = session.title
        // Mutates the passed measurement before the file name is built from it.
        measurement.sessionTitle = session.title
        // A list of groups; here it holds exactly one group containing one measurement.
        val measurements = arrayListOf<List<Measurement>>()

        // With no context (sheet detached) nothing is shared, yet multiselect is still turned off
        // below.
        context?.also {
            // For example, "Bullpen Day 1" becomes "Bullpen_Day_1"; an empty title falls back to
            // the localized session string.
            val smallChapter = if (session.title.isNotEmpty()) {
                nameFile.replace(" ", "_")
            } else {
                getString(R.string.session)
            }
            val fileName = homeViewModel.getFileName(measurement, it, smallChapter)
            measurements.add(listOf(measurement))
            activity?.also { activity ->
                homeViewModel.shareSession(historyViewModel,it,activity,measurements,fileName,settingsViewModel.userSettings.value?.measureUnit)
            }
        }
        historyViewModel.setMeasurementMultiselectEnabled(false)
    }

}

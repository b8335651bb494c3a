package com.dradarel.home.ui

import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.viewbinding.ViewBinding

import com.dradarel.data.network.Measurement
import com.dradarel.data.network.SportActivity
import com.dradarel.navigation.HomeNavigationFlow
import com.dradarel.userprofile.R
import com.dradarel.userprofile.ui.ActivityBottomSheetFragment
import com.dradarel.userprofile.ui.PlayerManagementBottomSheetFragment
import com.dradarel.utils.ValidationUtils
import com.talsano.surveys.Talsano
import com.dradarel.data.TalsanoSurveys

import java.io.File

abstract class BaseSpeedListFragment<Binding : ViewBinding> : BaseMeasurementCaptureFragment<Binding>() {

    @Composable
    private fun GetHomePlateImage(
        isPitcherView: Boolean,
        imageDescription: Int,
        imageTopPadding: Dp,
    ) {
        val plateImage = painterResource(PlateOrientation(isPitcherView = isPitcherView))
        val contentDescription = getString(imageDescription)
        Image(
            painter = plateImage,
            contentDescription = contentDescription,
            modifier = Modifier.padding(top = imageTopPadding)
        )
    }

    private fun filterSort(
        measurements: List<Measurement>,
        sortBy: String?,
        groupBy: String?,
        sortReversed: Boolean,
    ): List<Measurement> {
        var filteredMeasurements = measurements

        // A null or unmatched sortBy leaves the incoming order as it is.
        when (sortBy) {
            "Speed" -> filteredMeasurements = filteredMeasurements.sort(sortReversed) { it.speed }


            "Count" -> filteredMeasurements = filteredMeasurements.sort(sortReversed) { it.count }


            "Player" -> filteredMeasurements = filteredMeasurements.sort(sortReversed) { it.playerName }

        }


        // Grouping is applied after sorting; the stable sort keeps the order within each group
        when (groupBy) {
            "Player" -> filteredMeasurements =
                filteredMeasurements.sortedBy { it.playerId }
            "Activity" -> filteredMeasurements =
                filteredMeasurements.sortedBy { it.activityId }
        }

        return filteredMeasurements
    }

    private fun videoExists(url: String): Boolean {
        val file = File(url)
        return file.exists()
    }

    private fun replaceOldPath(path: String): String {
        // Every occurrence is replaced, case-sensitively. A path without this prefix comes back
        // unchanged.
        val newPath = path.replace(
            "/data/user/0/com.dradarel.android/files/",
            "/storage/emulated/0/Movies/PocketRadar/", false
        )
        return newPath
    }

    /**
     * sortedBy puts null keys first and sortedByDescending puts them last. For example, speeds 80,
     * null, 95 give null, 80, 95 ascending and 95, 80, null descending.
     */
    private inline fun <K : Comparable<K>> List<Measurement>.sort(
        reversed: Boolean,
        crossinline by: (Measurement) -> K?,
    ): List<Measurement> {
        return if (reversed) {
            sortedByDescending(by)
        } else {
            sortedBy(by)
        }
    }


    private fun checkForFloat(measurementSpeed: String?): Boolean {
        // When the fragment is detached, the speed is compared with null, so any non-null speed
        // counts as a float.
        val isFloat = measurementSpeed != context?.getString(R.string.empty_speed)
        return isFloat
    }

    private fun isOldLocation(location: String): Boolean {
        return location.contains("/storage/emulated/0/Android/media/")


    }

    @Composable
    private fun getTitle(sessionTitle: String): String {
        val title: String
        if (sessionTitle.isEmpty()) {
            title = stringResource(com.dradarel.home.R.string.pocket_radar_session)
        } else {
            title = sessionTitle
        }
        return title
    }

    private fun showPitchChart(activityId: String): Float {

        val userSettings = settingsViewModel.userSettings.value
        // This returns 0F when the settings are not loaded yet or when the subscribe-or-plus check
        // fails.
        val currentActivityId = if (userSettings?.let { ValidationUtils.checkForSubscribeOrPlusFlag(it) } == true) {
            sessionViewModel.showPitchChart(activityId)
        } else {
            0F
        }
        return currentActivityId
    }

    fun shareMeasurements() {
        if (!historyViewModel.measurementsToDelete.value.isNullOrEmpty()) {
            val sessionTitle = historyViewModel.currentSession.value?.title

            // Each selected measurement gets the current title before sharing, so a null title
            // clears any earlier one.
            historyViewModel.measurementsToDelete.value?.forEach {
                it.sessionTitle = sessionTitle
            }
            val measurementsToShare = arrayListOf<List<Measurement>>()
            context?.let {
                // An empty or null title falls back to the session string. Otherwise spaces become
                // underscores, so "Game 1" becomes "Game_1".
                val fileName = if (historyViewModel.currentSession.value?.title.isNullOrEmpty()) {
                    getString(R.string.session)
                } else {
                    sessionTitle?.replace(" ", "_").toString()
                }
                // The list is non-empty because of the check above. Only its first measurement is
                // used to build the file name.
                val shareFileName = homeViewModel.getFileName(historyViewModel.measurementsToDelete.value!!.first(), it, fileName)
                measurementsToShare.add(historyViewModel.measurementsToDelete.value!!)
                activity?.let { it1 ->
                    homeViewModel.shareSession(historyViewModel, it, it1, measurementsToShare, shareFileName, settingsViewModel.userSettings.value?.measureUnit
                    ) }
            }
            // Multiselect is switched off even when no context was available and nothing was
            // shared.
            historyViewModel.measurementMultiselectEnabled = false
        }
    }

    internal fun confirmDeleteMeasurements() {
        // Without an attached activity, no dialog is shown and nothing is deleted.
        val builder = activity?.let { AlertDialog.Builder(it) }
        builder?.apply {
            setMessage(
                when(historyViewModel.measurementsToDelete.value.size) {
                    1 -> R.string.confirm_delete_single_measurements_message
                    else -> R.string.confirm_delete_multiple_measurements_message
                }
            )

            setTitle(R.string.confirm_delete)
            // Because the dialog is not cancelable, it closes only through its two buttons.
            setCancelable(false)
            setPositiveButton( R.string.delete) { _, _ ->
                deleteMeasurements()
            }
            setNegativeButton( R.string.cancel) { dialog, _ ->
                dialog.cancel()
            }
            val alert = builder.create()
            alert.show()
        }
    }

    private fun deleteMeasurements() {
        historyViewModel.deleteMeasurement(historyViewModel.measurementsToDelete.value)
        historyViewModel.measurementMultiselectEnabled = false
    }

    internal fun activitySwap() {
        if (!historyViewModel.measurementsToDelete.value.isNullOrEmpty()) {
            // The activity and sport are taken from the first selected measurement only.
            val activityId = historyViewModel.measurementsToDelete.value?.first()?.activityId
            val currentActivity: SportActivity? = historyViewModel.getActivities(activityId)
            currentActivity?.let {playerViewModel.setSelectedActivity(it)}
            val currentSport = currentActivity?.sportId?.let { historyViewModel.getSport(it) }
            // When no activity is found, this passes a null sport.
            playerViewModel.setSelectedSessionSport(currentSport)

            val selectPlayersFragment = ActivityBottomSheetFragment()
            selectPlayersFragment.show(parentFragmentManager, "sport activity sheet")
        }
    }

    internal fun playerSwap() {
        if (!historyViewModel.measurementsToDelete.value.isNullOrEmpty()) {
            val selectPlayersFragment = PlayerManagementBottomSheetFragment()
            val bundle = Bundle()
            // The sheet reads this flag under the key "sessionStart", so the key must match there.
            bundle.putBoolean("sessionStart", true)
            selectPlayersFragment.arguments = bundle
            selectPlayersFragment.show(parentFragmentManager, "playersheet")
        }

    }

    internal fun onBackPressed() {
        // Navigation happens first, and the survey event is raised afterwards only when the flag
        // is set.
        navi.navigateToFlow(HomeNavigationFlow.HomeTab)
        if (historyViewModel.showPitchSessionsSurvey.value) {
            Talsano.invokeEvent(TalsanoSurveys().getPitchSummaryFeedBack())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    internal fun getAlphaForZone(zone: Int?): Float {
        // Any non-null zone gives 100f, whatever its number.
        if (zone == null) {
            return 0f
        } else {
            return 100f
        }
    }

    /**
     * This companion object has no body, so getSelectedZone below is an instance member of the
     * fragment, not a companion member.
     */
    companion object

    // Mirrors the zone left to right when the chart is seen from the pitcher's side
    fun getSelectedZone(zone: Int, pitchersView: Boolean): Int {

        return if (pitchersView) {
            when (zone) {
                6 -> {
                    4
                }
                1 -> {
                    3
                }
                3 -> {
                    1
                }
                4 -> {
                    6
                }
                7 -> {
                    9
                }
                9 -> {
                    7
                }
                11 -> {
                    12
                }
                12 -> {
                    11
                }
                13 -> {
                    14
                }
                14 -> {
                    13
                }
                else -> {
                    // Zones with no listed partner, such as 2, 5 or 8, keep the same number in
                    // both views.
                    zone
                }
            }
        } else {
            zone
        }


    }
}

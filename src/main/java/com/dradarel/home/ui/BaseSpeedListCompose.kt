package com.dradarel.home.ui

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import com.dradarel.home.R
import com.dradarel.home.ui.composables.SessionHistoryListData
import com.dradarel.ui.OurAppTheme
import com.dradarel.ui.TopNavigationBar

/**
 * Base fragment that shows a session's measurements as a list with a player and a top bar.
 */
abstract class BaseSpeedListCompose : BaseMeasurementCaptureComposeFragment() {

    companion object {
        const val PITCH_CHART_SUMMARY = "Pitch Chart Summary"
        const val KPH = "KPH"
        const val CONNECT_RADAR = "Connect Radar"
        const val OLD_FILE_PATH = "/data/user/0/com.dradarel.android/files/"
        const val NEW_FILE_PATH = "/storage/emulated/0/Movies/PocketRadar/"
        const val VERSION_2_0_10 = "/storage/emulated/0/Android/media/"
    }

    @Composable
    fun MeasurementList(activeRecording: Boolean, sessionHistoryListData: SessionHistoryListData) {
        val measurementsForSelectedSession = sessionHistoryListData.historySession
        val isMultiSelectEnabled =
            historyViewModel.measurementMultiSelectEnabled.collectAsState()
        val sortSessionFlow = historyViewModel.sortSession.collectAsState()
        val groupSessionFlow = historyViewModel.groupSession.collectAsState()
        val reverseOrderFlow = historyViewModel.reverseOrder.collectAsState()
        val collapsedGroupsFlow = historyViewModel.collapsedGroups.collectAsState()
        val isSessionPitch = historyViewModel.isPitchSessionDetails.collectAsState()
        val userSettings = settingsViewModel.userSettings.collectAsState()

        // While recording, show the list ungrouped, by count in reverse order, as a pitch session
        if (activeRecording) {
            // This runs on every recomposition while recording, so any sort or group change made
            // meanwhile is reset on the next pass.
            historyViewModel.setGroup("None")
            historyViewModel.setSort("Count")
            historyViewModel.swapReverseOrder(true)
            historyViewModel.setIsPitchSessionDetails(true)
        }

        // Measurements marked deletePending are left out, so they are not listed, counted or given
        // video cues. This is null when no session is selected.
        val originalList = measurementsForSelectedSession?.measurement?.filter { !it.deletePending }
        val unitOfMeasurement = settingsViewModel.meausmentUnits

        // Uses the current sort, group and order values; a change to any of them recomposes and
        // re-sorts.
        val mList = originalList?.let { measurementList -> filterSort(measurementList, sortSessionFlow.value, groupSessionFlow.value, reverseOrderFlow.value) }
        // lastIndex + 1 equals the list size, so three items give "3" and an empty list gives "0";
        // with no session the interpolated text is "null".
        historyViewModel.setCount("${mList?.lastIndex?.plus(1)}")

        // The paths are in the same order as mList, so an index into one matches the other.
        val listOfVideoFilesToPlay = mList?.map { measurement -> measurement.videoPath }

        // Keyed on mList, so the cues are rebuilt only when the filtered, sorted list changes.
        // Clearing first keeps cues from an earlier list from mixing with the new ones.
        LaunchedEffect(key1 = mList) {
            videoPlayerViewModel.clearListOfVideoAndSpeedCue()
            mList?.let { videoPlayerViewModel.setupVideoAndSpeedCues(it, settingsViewModel.meausmentUnits) }
        }

        val measurementListScroll = rememberLazyListState()

        OurAppTheme {
            Scaffold(topBar = {
                if (!activeRecording)
                    TopNavigationBar(
                        backIcon = R.drawable.ic_back_nav_arrow,
                        onBackClicked = {
                            onBackPressed()
                            videoPlayerViewModel.clearListOfVideoAndSpeedCue()
                        },
                        isPitchSession = isSessionPitch.value,
                        isDataAvailable = true,
                        isMultiSelect = isMultiSelectEnabled.value,
                        isList = true,
                        selectAction = { historyViewModel.toggleMeasurementMultiselectEnabled() },
                        filterSortAction = {
                            SessionOptionsBottomSheet().show(
                                parentFragmentManager,
                                "filterSortSheet"
                            )
                        },
                        deleteAction = { confirmDeleteMeasurements() },
                        shareAction = { shareMeasurements() },
                        playAction = { playerSwap() },
                        playerAction = { activitySwap() },
                        showPlayer = true
                    )
                }) { padding ->
                    MeasurementListContent(
                        activeRecording,
                        measurementListScroll,
                        mList,
                        this,
                        unitOfMeasurement,
                        measurementsForSelectedSession,
                        isSessionPitch,
                        userSettings,
                        groupSessionFlow,
                        collapsedGroupsFlow,
                        isMultiSelectEnabled,
                        listOfVideoFilesToPlay,
                        padding)
                }
        }
    }



}

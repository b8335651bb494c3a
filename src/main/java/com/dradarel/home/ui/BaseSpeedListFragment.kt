package com.dradarel.home.ui

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.viewbinding.ViewBinding
import com.dradarel.data.HistorySession
import com.dradarel.data.SettingsEntity
import com.dradarel.ui.OurAppTheme
import com.dradarel.utils.ValidationUtils

/**
 * Builds the measurement list and its headers in two layouts: initial activity (logo, settings,
 * live max/avg) and session history (title, totals, notes, sorting).
 */
abstract class BaseSpeedListFragment<Binding : ViewBinding> : BaseMeasurementCaptureFragment<Binding>() {
    @Composable
    fun MeasurementList(initialAcitivity: Boolean) {

        val currentHistorySession by sessionViewModel.currentHistorySession.collectAsState()
        val measurementMultiSelectEnabled by historyViewModel.measurementMultiSelectEnabled.collectAsState()
        val sortSession by historyViewModel.sortSession.collectAsState()
        val group by historyViewModel.groupSession.collectAsState()
        val reverse by historyViewModel.reverseOrder.collectAsState()
        val collapsedGroups by historyViewModel.collapsedGroups.collectAsState()
        val isPitchSessionDetails by historyViewModel.isPitchSessionDetails.collectAsState()
        val settings by settingsViewModel.userSettings.collectAsState()


        // These setters run on every recomposition, so while initialAcitivity is true any sort,
        // group or order change made elsewhere is set back to these values.
        if (initialAcitivity) {
            // Force the activity sort/group order
            historyViewModel.setGroup("None")
            historyViewModel.setSort("Count")
            historyViewModel.swapReverseOrder(true)
            historyViewModel.setIsPitchSessionDetails(true)
        }

        // Measurements marked deletePending are dropped before sorting, so neither the list nor
        // the count shows them.
        val m = currentHistorySession?.measurement?.filterNot { it.deletePending }
        val units = settingsViewModel.meausmentUnits
        val measurements = m?.filterSort(sortSession, group, reverse)
        // The count is text; with no current session this passes "null", not "0".
        historyViewModel.setCount(measurements?.size.toString())
        val lazyListState = rememberLazyListState()
        OurAppTheme {
            MeasurementListContent(
                initialAcitivity = initialAcitivity,
                isPitchSessionDetails = isPitchSessionDetails,
                measurementMultiSelectEnabled = measurementMultiSelectEnabled,
                lazyListState = lazyListState,
                metrics = measurements,
                unit = units,
                currentSession = currentHistorySession,
                settings = settings,
                group = group,
                collapsedGroups = collapsedGroups
            )
        }

    }

    @Composable
    fun EmptyMeasruementList(
        initialAcitivity: Boolean,
        units: String,
        measurementsState: State<HistorySession?>
    ) {
        // Mirrors the header layout in MeasurmentListHeaders, but for an empty list.
        if (initialAcitivity) {
            LogoBatteryStatus()
            InitialActivitySettings()
            measurementsState.value?.let {
                // With no measurements, the live speed shown is always 0.
                MaxAvg(speed = 0, currentSession = it)
            }
            CountSpeedPlayerHeader()
        } else {
            measurementsState.value?.let {
                TitleSection(
                    it.session.title.getTitle(),
                    it.session.renderedVideoPercent,
                    it.session.completedVideosRendered,
                    it.session.totalVideosToRender
                )
                MaxAvgCount(units, currentSession = it)
                // A session without notes shows an empty notes field.
                Notes(it.session.notes ?: "")
            }
            SortFunctions()
        }

    }

    @Composable
    fun MeasurmentListHeaders(
        initialAcitivity: Boolean,
        units: String,
        measurementsState: State<HistorySession?>,
        isPitchSessionDetails: State<Boolean>,
        speedDisplay: Int,
        userSettingsState: State<SettingsEntity?>
    ) {

        if (!initialAcitivity) {
            measurementsState.value?.let {
                TitleSection(
                    it.session.title.getTitle(),
                    it.session.renderedVideoPercent,
                    it.session.completedVideosRendered,
                    it.session.totalVideosToRender
                )
                MaxAvgCount(units, currentSession = it)
                Notes(it.session.notes ?: "")
            }
            // Only subscribers or Plus users get the summary/details switch
            if (userSettingsState.value?.let { ValidationUtils.checkForSubscribeOrPlusFlag(it) } == true) SummaryDetailsSwitch(isPitchSessionDetails.value) else {
                historyViewModel.setIsPitchSessionDetails(true)
            }
            // Sort controls appear only in details mode.
            if (isPitchSessionDetails.value) SortFunctions()
        } else {
            LogoBatteryStatus()
            InitialActivitySettings()
            measurementsState.value?.let {
                MaxAvg(speed = speedDisplay, currentSession = it)
            }
            CountSpeedPlayerHeader()
        }
    }

    companion object {
        const val OLD_FILE_PATH = "/data/user/0/com.dradarel.android/files/"
        const val VERSION_2_0_10 = "/storage/emulated/0/Android/media/"
        const val NEW_FILE_PATH = "/storage/emulated/0/Movies/PocketRadar/"
        const val KPH = "KPH"
        const val CONNECT_RADAR = "Connect Radar"
        const val PITCH_CHART_SUMMARY = "Pitch Chart Summary"
    }
}

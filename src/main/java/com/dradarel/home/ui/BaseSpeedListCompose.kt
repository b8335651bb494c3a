/*
 * Draws a session's list of speed measurements and the headers above it, as a Compose-based
 * fragment base class. MeasurementList reads the sort, group, reverse-order, collapse and
 * multi-select flows from historyViewModel, runs filterSort over the session's measurements that
 * are not pending deletion, and passes the result to MeasurementListContent. Each row goes through
 * MeasurementListItem into the companion's MeasurementListItemContent, which calls back into the
 * fragment instance it is handed. The headers switch between a live-recording layout (logo and
 * battery, initials, activity, max and average) and a history layout (title, render progress,
 * max/average/count, notes, sort bar). The multi-select set in
 * historyViewModel.measurementsToDelete is shared by row selection, delete, share and the player
 * and activity swap actions, and most taps write view-model state before they open a bottom sheet
 * that then works from that state.
 */
package com.dradarel.home.ui

import android.os.Bundle
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dradarel.data.HistorySession
import com.dradarel.data.SettingsEntity
import com.dradarel.data.network.Measurement
import com.dradarel.data.network.Player
import com.dradarel.data.network.UnitValuePair
import com.dradarel.home.R
import com.dradarel.home.ui.composables.SessionHistoryListData
import com.dradarel.navigation.HomeNavigationFlow
import com.dradarel.ui.BrandedFonts
import com.dradarel.ui.FullWidthRow
import com.dradarel.ui.OurAppTheme
import com.dradarel.ui.TopNavigationBar
import com.dradarel.userprofile.ui.ActivityBottomSheetFragment
import com.dradarel.userprofile.ui.PlayerManagementBottomSheetFragment
import com.dradarel.utils.DateUtils
import com.dradarel.utils.ValidationUtils
import com.dradarel.utils.toLocaleFloat
import com.talsano.surveys.Talsano
import java.io.File
import java.time.Instant

/**
 * Abstract base for measurement-list screens. The view models used throughout (historyViewModel,
 * settingsViewModel, videoPlayerViewModel, playerViewModel, sessionViewModel, videoViewModel,
 * homeViewModel, dradaRelViewModel) and navi are reached through the inherited fragment type.
 */
abstract class BaseSpeedListCompose : BaseMeasurementCaptureComposeFragment() {

    /**
     * The companion holds string constants and the row composable. Because the row lives in the
     * companion, it takes the fragment as its compose argument and reaches the fragment's private
     * helpers through that reference, which a companion of the same class may do.
     */
    companion object {
        const val PITCH_CHART_SUMMARY = "Pitch Chart Summary"
        const val KPH = "KPH"
        const val CONNECT_RADAR = "Connect Radar"
        /**
         * Same literal that replaceOldPath looks for when it rewrites a stored video path.
         */
        const val OLD_FILE_PATH = "/data/user/0/com.dradarel.android/files/"
        /**
         * Same literal that replaceOldPath puts in place of the internal files folder prefix.
         */
        const val NEW_FILE_PATH = "/storage/emulated/0/Movies/PocketRadar/"
        /**
         * Same literal that isOldLocation checks for to let a video play before it is marked as
         * rendered.
         */
        const val VERSION_2_0_10 = "/storage/emulated/0/Android/media/"

    // Content of one measurement row: an optional delete checkbox, then the count, time,
    // video icon and action button, the measured value with its pitch chart, and the player line.
    @JvmStatic
    @Composable
    fun MeasurementListItemContent(
        showDelete: Boolean,
        measurementSelectedState: MutableState<Boolean>,
        compose: BaseSpeedListCompose,
        measurement: Measurement,
        activeRecording: Boolean,
        date: String,
        movieList: List<String?>?,
        measurementSettings: State<SettingsEntity?>,
        playerName: String,
        sportName: String,
        activityName: String
    ) {
        // The checkbox is drawn only in selection mode, so in normal mode the row starts directly
        // with its column.
        if (showDelete) {
            val checked = measurementSelectedState.value == true
            // Remembering the lambda, keyed on the state, fragment and measurement, keeps one
            // callback instance across recompositions. Each toggle goes to
            // measurementListItemSelectionChanged, which sets the row's state and reports it to
            // historyViewModel.
            val onCheckedChange = remember(measurementSelectedState, compose, measurement) {
                { isChecked: Boolean -> compose.measurementListItemSelectionChanged(measurementSelectedState, compose, measurement, isChecked) }
            }
            Checkbox(
                checked = checked,
                onCheckedChange = onCheckedChange,
                colors = CheckboxDefaults.colors(
                    checkedColor = MaterialTheme.colorScheme.secondary,
                    uncheckedColor = MaterialTheme.colorScheme.primary,
                    checkmarkColor = Color.White
                )
            )
        }
        // Three stacked rows follow: count, time, video icon and menu; then the speed and the
        // optional pitch chart; then the player, sport and activity caption.
        Column(Modifier.fillMaxWidth().padding(top = 12.dp, bottom = 12.dp)) {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                compose.Count(measurement.countNumber.toString())
                // Without a capture time the device creation time is shown; the capture time is in epoch millis
                val localizedTime = if (measurement.captureTime == null) {
                    // A missing deviceCreatedAt is passed to the ISO-8601 parser as an empty
                    // string.
                    DateUtils.getLocalizedTime(DateUtils.ISO8601StringToLocalDateTime(measurement.deviceCreatedAt ?: ""))
                } else {
                    // Instant.toString yields an ISO-8601 UTC text. It then goes through the same
                    // parser as the fallback branch, so both branches share one formatting path.
                    val captureTime = Instant.ofEpochMilli(measurement.captureTime?.toLong() ?: 0L).toString()
                    DateUtils.getLocalizedTime(DateUtils.ISO8601StringToLocalDateTime(captureTime))
                }
                Text(localizedTime, modifier = Modifier.padding(end = 8.dp), fontSize = 17.sp)
                // VideoIcon decides by itself whether anything is drawn, but it always reserves
                // its fixed width.
                compose.VideoIcon(measurement.videoPath, activeRecording, date, measurement.showTime, measurement.videoRendered, measurement, movieList)
                // The weighted spacer pushes the menu button to the end of the row.
                Spacer(Modifier.weight(0.75f))
                // The remembered click records this measurement as the latest one and opens the
                // edit sheet through measurementListItemOpenEditor.
                IconButton(onClick = remember(compose, measurement) { { compose.measurementListItemOpenEditor(compose, measurement) } }) {
                    Icon(imageVector = Icons.Default.MoreVert, contentDescription = null)
                }
            }
            Row(Modifier.padding(start = 32.dp), verticalAlignment = Alignment.CenterVertically) {
                // The value is passed as a UnitValuePair. Measurement formats it and converts it
                // only for the "KPH" unit.
                val rpm = measurement.measurement
                // Until the settings load, the unit falls back to "MPH", so the raw stored value
                // is shown truncated to a whole number.
                val unit = measurementSettings.value?.measureUnit ?: "MPH"
                compose.Measurement(rpm, unit)
                Spacer(Modifier.weight(0.75f))
                val pitchChartData = measurement.pitchChart
                // Without pitch chart data nothing is drawn to the right of the speed. When data
                // exists, the type badge and the zone image are each optional.
                when (pitchChartData) {
                    null -> {}
                    else -> {
                        val type = pitchChartData.type
                        when (type) {
                            null -> {}
                            else -> {
                                compose.PitchType(type)
                            }
                        }
                        // The whole zone column is hidden with alpha 0 when the zone is null (see
                        // getAlphaForZone). It still takes its padded space, so rows with and
                        // without a zone keep the same layout.
                        Column(
                            Modifier.padding(start = 24.dp, end = 48.dp).alpha(compose.getAlphaForZone(pitchChartData.zone)),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            val zone = pitchChartData.zone
                            when (zone) {
                                null -> {}
                                else -> {
                                    // The stored zone is mirrored for the pitcher view before a
                                    // drawable is picked. For example, stored zone 1 with
                                    // isPitcherView true goes through getSelectedZone to 3 and
                                    // shows the zone-3 image.
                                    compose.GetPitchChartImage(compose.getSelectedZone(zone.toInt(), pitchChartData.isPitcherView), R.string.pitch_chart, 0)
                                }
                            }
                            // The plate image sits under the zone image with a 4dp gap. It shows
                            // even when the zone is null, though the column's alpha then hides it.
                            compose.GetHomePlateImage(pitchChartData.isPitcherView, R.string.pitch_chart, 4.dp)
                        }
                    }
                }
            }
            Row(Modifier.padding(start = 32.dp), verticalAlignment = Alignment.CenterVertically) {
                // The caption is one formatted string resource filled with the player, sport and
                // activity names. MeasurementListItem passes empty strings for any lookup that
                // failed.
                Text(
                    compose.getString(R.string.name_sport_activity, playerName, sportName, activityName),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal
                )
            }
        }
    }
    }

    /**
     * Builds the whole session screen. It collects the view-model flows, filters and sorts the
     * session's measurements, prepares the video cues, and lays out the top bar and list content
     * in a Scaffold.
     */
    @Composable
    fun MeasurementList(activeRecording: Boolean, sessionHistoryListData: SessionHistoryListData) {
        val measurementsForSelectedSession = sessionHistoryListData.historySession
        // Each flow is collected as Compose state. A change to any of them recomposes this
        // function and reruns filterSort with the new sort, group and order values.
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
            // These setters run during composition, on every recomposition while recording. The
            // collected flows above then carry "None", "Count", reverse and details mode into
            // filterSort and the headers.
            historyViewModel.setGroup("None")
            historyViewModel.setSort("Count")
            historyViewModel.swapReverseOrder(true)
            historyViewModel.setIsPitchSessionDetails(true)
        }

        // Rows flagged deletePending are dropped before sorting. They leave the list and the count
        // at once, before the pending delete completes.
        val originalList = measurementsForSelectedSession?.measurement?.filter { !it.deletePending }
        // The unit is read once per composition here, not collected as a flow, so only a
        // recomposition for another reason picks up a change.
        val unitOfMeasurement = settingsViewModel.meausmentUnits

        // A null session or null measurement list gives a null mList, which later becomes an empty
        // list for the content.
        val mList = originalList?.let { measurementList -> filterSort(measurementList, sortSessionFlow.value, groupSessionFlow.value, reverseOrderFlow.value) }
        // The count is the last index plus one. Five rows give lastIndex 4 and "5", an empty list
        // gives lastIndex -1 and "0", and a null list produces the text "null".
        historyViewModel.setCount("${mList?.lastIndex?.plus(1)}")

        // The path list runs parallel to mList, so index i here matches row i. Null paths are kept
        // so that the indexes stay aligned.
        val listOfVideoFilesToPlay = mList?.map { measurement -> measurement.videoPath }

        // Keyed by mList, the effect restarts whenever the list changes by equality. Cues are
        // cleared first so entries from the previous list do not remain next to the new ones.
        LaunchedEffect(key1 = mList) {
            videoPlayerViewModel.clearListOfVideoAndSpeedCue()
            mList?.let { videoPlayerViewModel.setupVideoAndSpeedCues(it, settingsViewModel.meausmentUnits) }
        }

        // The scroll state is remembered at this level so the list keeps its position across
        // recompositions of the content.
        val measurementListScroll = rememberLazyListState()

        OurAppTheme {
            // The top bar appears only outside recording. Its back action also clears the video
            // cues, and the delete, share and swap actions all work on the multi-select set in
            // historyViewModel.
            Scaffold(topBar = {
                if (!activeRecording)
                    TopNavigationBar(
                        leftIcon = R.drawable.ic_back_nav_arrow,
                        navigationOnClick = {
                            onBackPressed()
                            videoPlayerViewModel.clearListOfVideoAndSpeedCue()
                        },
                        inSessionHistory = isSessionPitch.value,
                        optionsSelectVisible = true,
                        multiSelectSelected = isMultiSelectEnabled.value,
                        multiSelectVisible = true,
                        multiSelectClick = { historyViewModel.toggleMeasurementMultiselectEnabled() },
                        optionsClick = {
                            SessionOptionsBottomSheet().show(
                                parentFragmentManager,
                                "filterSortSheet"
                            )
                        },
                        deleteClick = { confirmDeleteMeasurements() },
                        shareClick = { shareMeasurements() },
                        swapPlayerClick = { playerSwap() },
                        swapActivityClick = { activitySwap() },
                        shareVisibility = true
                    )
                }) { padding ->
                    MeasurementListContent(
                        activeRecording,
                        measurementListScroll,
                        mList.orEmpty(),
                        this,
                        unitOfMeasurement,
                        rememberUpdatedState(measurementsForSelectedSession),
                        isSessionPitch,
                        userSettings,
                        groupSessionFlow,
                        collapsedGroupsFlow,
                        isMultiSelectEnabled,
                        listOfVideoFilesToPlay).Content(padding)
                }
        }
    }

    /**
     * Header used when the list has no rows. While recording it shows the live header with empty
     * max and average values. Otherwise it shows the session title, stats and notes when a session
     * exists, and always the sort bar.
     */
    @Composable
    fun EmptyMeasruementList(
        activeRecording: Boolean,
        units: String,
        measurementsState: HistorySession?
    ) {
        if (activeRecording) {
            LogoBatteryStatus()
            InitialActivitySettings()
            if (measurementsState != null) {
                // A size of 0 makes MaxAvg show the empty-speed text for both max and average,
                // whatever the session holds.
                MaxAvg(0, measurementsState)
            }
            CountSpeedPlayerHeader()
        } else {
            // Without a session, the history layout draws only the sort bar.
            if (measurementsState != null) {
                TitleSection(
                    title = getTitle(measurementsState.session.title),
                    progress = measurementsState.session.renderedVideoPercent,
                    renderedVideos = measurementsState.session.completedVideosRendered,
                    totalVideos = measurementsState.session.totalVideosToRender
                )
                MaxAvgCount(units = units, measurementsState)
                // Null notes become an empty string, which makes Notes draw a 20dp spacer in place
                // of text.
                Notes(measurementsState.session.notes ?: "")
            }
            SortFunctions()
        }
    }

    /**
     * Header drawn above a non-empty list. Outside recording it shows the title, stats, notes, the
     * summary/details switch and the sort bar. While recording it shows the live header with the
     * real list size.
     */
    @Composable
    fun MeasurmentListHeaders(
        activeRecording: Boolean,
        units: String,
        measurementsState: HistorySession,
        isPitchSessionDetails: State<Boolean>,
        measurementListSize: Int,
        userSettingsState: State<SettingsEntity?>
    ) {
        if (!activeRecording) {
            TitleSection(
                title = getTitle(measurementsState.session.title),
                progress = measurementsState.session.renderedVideoPercent,
                renderedVideos = measurementsState.session.completedVideosRendered,
                totalVideos = measurementsState.session.totalVideosToRender
            )
            MaxAvgCount(units = units, measurementsState)
            Notes(measurementsState.session.notes ?: "")

            // The summary/details switch is offered only when the settings pass
            // checkForSubscribeOrPlusFlag. Null settings count as not passing.
            if (userSettingsState.value?.let {
                    ValidationUtils.checkForSubscribeOrPlusFlag(
                        it
                    )
                } == true) {
                SummaryDetailsSwitch(isPitchingDetails = isPitchSessionDetails.value)
            } else {
                // Users without the flag are forced into details mode during composition, which
                // also makes the sort bar below appear for them.
                historyViewModel.setIsPitchSessionDetails(true)
            }

            // The sort bar shows only in details mode. In summary mode the list is shown without
            // it.
            if (isPitchSessionDetails.value) SortFunctions()
        } else {
            LogoBatteryStatus()
            InitialActivitySettings()
            // Passing the real size lets MaxAvg show values once at least one measurement exists,
            // and the empty-speed text before that.
            MaxAvg(measurementListSize, measurementsState)
            CountSpeedPlayerHeader()
        }
    }

    @Composable
    fun InitialActivitySettings() {
        // The selected activity drives both the pitch chart button's alpha and the activity
        // button's label.
        val selectedActivity = playerViewModel.selectedActivity.collectAsState()
        // the pitch chart button is only visible for activities that support pitch charts
        val alpha = showPitchChart(selectedActivity.value?.activityId ?: "")

        Row(
            modifier = Modifier
                .padding(start = 0.dp, top = 0.dp, end = 16.dp, bottom = 24.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            //initials
            Initials()

            Spacer(Modifier.weight(1f))

            //pitch chart
            IconButton(
                onClick = {
                    val session = sessionViewModel.currentHistorySession.value
                    var shouldShow = false
                    if (session != null && session.measurement.isNotEmpty()) {
                        // The sheet can open only when the current session has measurements and
                        // its last one has no pitch chart yet. An empty or absent session leaves
                        // shouldShow false.
                        shouldShow = session.measurement.last().pitchChart == null
                    }

                    if (shouldShow) {
                        // The non-null assertions are reached only after the check above has set
                        // shouldShow, which requires a non-null session.
                        val plateViewModel = ValidationUtils.getLastPlateView(session!!.measurement)
                        val measurement = session!!.measurement.last()

                        // Even with an uncharted last measurement, the sheet opens only when that
                        // measurement's activity supports pitch charts.
                        if (ValidationUtils.checkIfCurrentActivityHasPitchChart(measurement.activityId)) {
                            // The latest measurement id is stored in settingsViewModel before the
                            // sheet opens, and the measurement and plate view are also passed to
                            // the sheet directly.
                            settingsViewModel.setLatestMeasurement(measurement.measurementId)
                            openPitchChartingBottomSheet(measurement,plateViewModel)
                        }
                    }
                },
                modifier = Modifier.alpha(alpha)
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_pitch_chart_button),
                    contentDescription = getString(R.string.pitch_chart),
                    tint = MaterialTheme.colorScheme.primary
                )
            }

            //activity
            OutlinedButton(
                onClick = {
                    val activitySheetFragment = ActivityBottomSheetFragment()
                    activitySheetFragment.show(parentFragmentManager, "activitysheet")
                },
                enabled = true,
                shape = RoundedCornerShape(5.dp),
                border = BorderStroke(1.dp, MaterialTheme.colorScheme.primary),
                contentPadding = PaddingValues(horizontal = 8.dp, vertical = 0.dp)
            ) {
                // With no selected activity the button has no label, but a tap still opens the
                // activity sheet.
                val name = selectedActivity.value?.name
                if (name != null) {
                    Text(
                        text = name,
                        color = MaterialTheme.colorScheme.primary,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = BrandedFonts.montserratFamily,
                        textAlign = TextAlign.Start
                    )
                }
            }

            Column(
                modifier = Modifier
                    .padding(start = 16.dp, top = 0.dp, end = 0.dp, bottom = 0.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // A 28dp settings button that moves to the settings navigation flow.
                IconButton(
                    onClick = {
                        //navigate to the settings flow
                        navi.navigateToFlow(HomeNavigationFlow.Settings)
                    },
                    modifier = Modifier.size(28.dp)
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_settings_hamburger),
                        contentDescription = getString(R.string.camera),
                        tint = MaterialTheme.colorScheme.primary
                    )
                }
            }
        }
    }

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun LogoBatteryStatus() {
        // The delegated values are re-read on each emission, so the warning text and battery icon
        // follow the connection state and battery level live.
        val connectionState by dradaRelViewModel.connectionState.collectAsState()
        val batteryIcon by dradaRelViewModel.batteryIcon.collectAsState()
        val haptic = LocalHapticFeedback.current

        Row(
            modifier = Modifier.padding(top = 16.dp, bottom = 16.dp, start = 8.dp, end = 0.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // DradaRel logo
            Icon(
                painter = painterResource(R.drawable.ic_pr_logo),
                contentDescription = getString(R.string.pocket_radar_logo),
                modifier = Modifier
                    .height(48.dp)
                    .width(120.dp)
                    .combinedClickable(
                        onClick = {
                        },
                        onLongClick = {
                        }
                    ),
                tint = Color.Unspecified
            )

            // Battery status
            Column(
                modifier = Modifier.padding(top = 0.dp, bottom = 0.dp, start = 16.dp, end = 8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // batteryIcon holds a drawable resource id. It is drawn untinted so the icon's own
                // colours show the level.
                Icon(
                    painter = painterResource(batteryIcon),
                    contentDescription = getString(R.string.pocket_radar_logo),
                    tint = Color.Unspecified // Keep the icon's own colors
                )
            }

            // Connection status
            if (!connectionState) {
                // The "not connected" warning appears only while connectionState is false. When
                // connected nothing is drawn in its place.
                Text(
                    text = getString(R.string.not_connected),
                    style = TextStyle(
                        color = colorResource(R.color.warning_color),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = BrandedFonts.montserratFamily
                    )
                )
            }
        }
    }

    /**
     * Column labels for the live-recording list: count, speed and player on a grey band.
     */
    @Composable
    fun CountSpeedPlayerHeader() {
        Row(
            modifier = Modifier
                .background(colorResource(R.color.session_header_gray))
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = resources.getString(R.string.count),
                style = TextStyle(
                    color = Color.Unspecified,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = BrandedFonts.montserratFamily
                )
            )
            Text(
                text = resources.getString(R.string.speed),
                style = TextStyle(
                    color = Color.Unspecified,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = BrandedFonts.montserratFamily
                )
            )
            // A gap of a quarter of the width offered to it, set between the speed and player
            // labels.
            Spacer(Modifier.fillMaxWidth(0.25f))
            Text(
                text = resources.getString(R.string.player),
                style = TextStyle(
                    color = Color.Unspecified,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = BrandedFonts.montserratFamily
                )
            )
        }
    }

    /**
     * Opens the video player for one clip. The movie list is filtered for nulls and handed to both
     * the view model and the navigation flow, so both receive the same list of playable paths.
     */
    private fun moveToVideoPlayer(
        videoPath: String,
        videoDate: String,
        showTime: String?,
        movieList: List<String?>?
    ) {
        // Null entries are dropped here. Indexes into this list may therefore differ from row
        // indexes when some rows have no video.
        videoPlayerViewModel.setMovieList(movieList?.filterNotNull())
        navi.navigateToFlow(
            HomeNavigationFlow.VideoPlayerCompose(videoPath, videoDate, showTime, movieList?.filterNotNull())
        )
    }

    @Composable
    private fun Count(countString: String) {
        // A fixed 32dp column keeps every count the same width, so the times after it line up from
        // row to row.
        Row {
            Column(
                modifier = Modifier.width(32.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = countString,
                    style = TextStyle(
                        color = colorResource(id = R.color.warm_gray),
                        fontSize = 17.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = BrandedFonts.montserratFamily,
                        textAlign = TextAlign.Start
                    )
                )
            }
        }
    }

    /**
     * Draws the camera icon for a measurement's video. The stored path is first rewritten from the
     * old internal folder; if no file exists at the rewritten path nothing is drawn.
     */
    @Composable
    fun VideoIcon(
        videoPath: String?,
        activeRecording: Boolean,
        date: String,
        showTime: String?,
        videoRendered: Boolean?,
        measurement: Measurement,
        movieList: List<String?>?,
    ) {
        // The 44dp column keeps its width even when empty, so the spacer and value columns stay
        // aligned between rows with and without video.
        Column(
            modifier = Modifier
                .width(44.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            if (videoPath != null) {
                // For example, a path starting with the internal files prefix is rewritten to the
                // movies folder, and existence is checked on the rewritten path. Other paths pass
                // unchanged.
                val currentPath = replaceOldPath(videoPath)
                if (videoExists(currentPath)) {
                    if (activeRecording) {
                        // While recording, the icon shows that a video exists but is disabled, so
                        // playback cannot start during capture.
                        IconButton(
                            onClick = {
                                // do Nothing
                            },
                            modifier = Modifier.size(24.dp),
                            enabled = false

                        ) {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_videocam),
                                contentDescription = getString(R.string.camera),
                                tint = Color.Gray
                            )
                        }
                    } else if (videoRendered == true || isOldLocation(videoPath)) {
                        // Playable only once the video is rendered or when it sits at the old location
                        IconButton(
                            onClick = remember(
                                this,
                                measurement,
                                currentPath,
                                date,
                                showTime,

                                movieList
                            ) {
                                {
                                    // The selected measurement is set before navigating so the
                                    // player screen can read it. moveToVideoPlayer then gets the
                                    // rewritten path, not the stored one.
                                    videoPlayerViewModel.setSelectedMeasurement(measurement)
                                    moveToVideoPlayer(
                                        currentPath,
                                        date,
                                        showTime,
                                        movieList
                                    )
                                }
                            },
                            modifier = Modifier.size(24.dp)
                        ) {

                            Icon(
                                painter = painterResource(id = R.drawable.ic_videocam),
                                contentDescription = getString(R.string.camera),
                                tint = Color.Gray
                            )
                        }
                    }
                }
            }
        }
    }

    @Composable
    private fun Measurement(
        unitValuePair: UnitValuePair,
        speedUnit: String,
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Speeds are stored in MPH; KPH is converted for display
            val speedText = when (speedUnit) {
                "KPH" -> ValidationUtils.convertMPHtoKPHDecimalFormat(
                    unitValuePair.value,
                    false
                )

                else -> unitValuePair.value.toInt().toString()
            }
            // The speed in large red bold text, followed by the unit label in small type.
            Text(
                text = speedText,
                style = TextStyle(
                    color = colorResource(R.color.lipstick_red),
                    fontSize = 28.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = BrandedFonts.montserratFamily,
                    textAlign = TextAlign.Start
                )
            )
            Text(
                text = speedUnit,
                modifier = Modifier.padding(start = 8.dp),
                color = MaterialTheme.colorScheme.primary,
                style = TextStyle(
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = BrandedFonts.montserratFamily
                )
            )
        }
    }

    @Composable
    private fun PlayerName(
        playerName: String,
        measurement: Measurement,
        editEnabled: Boolean,
        measurementSelected: MutableState<Boolean>
    ) {
        ClickableText(
            text = AnnotatedString(playerName),
            modifier = Modifier.wrapContentWidth(Alignment.End),
            style = TextStyle(
                fontSize = 13.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = BrandedFonts.montserratFamily
            ),
            onClick = remember(editEnabled, measurementSelected, this,measurement) {
                { offset: Int ->
                    // In selection mode a click toggles the row for deletion; otherwise it opens the player sheet
                    if (editEnabled) {
                        // The state is flipped first so addMeasurementToDelete receives the new
                        // value, not the old one.
                        measurementSelected.value = !measurementSelected.value
                        historyViewModel.addMeasurementToDelete(measurement, measurementSelected.value)
                    }
                    else {
                        // The sheet is opened without arguments, unlike playerSwap, which passes
                        // sessionStart.
                        val sheet = PlayerManagementBottomSheetFragment()
                        sheet.show(parentFragmentManager, "bottomsheet")
                    }
                }
            }
        )
    }

    @Composable
    fun MeasurementListHeader() {
        Row(
            modifier = Modifier.fillMaxWidth().background(colorResource(R.color.style_guide_grey)).padding(vertical = 4.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            HeaderText(getString(R.string.count))
            HeaderText(getString(R.string.speed))
            HeaderText(getString(R.string.player))
            // No need to add extra column here, since the above 3 columns will fill the width, with spacing between
        }
    }

    @Composable
    fun HeaderText(text : String) {
        Text(
            text = text,
            style = TextStyle(
                color = colorResource(R.color.black),
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = BrandedFonts.montserratFamily,
            )
        )
    }

    // Draws one row for a measurement, looking up its date, player, activity and sport
    // from the history view model.
    @Composable
    fun MeasurementListItem(
        measurement: Measurement,
        selectionMode: Boolean,
        activeRecording: Boolean,
        userSettingsState: State<SettingsEntity?>, movieList: List<String?>?
    ) {
        // The selection state comes from historyViewModel, so the checkbox state is kept outside
        // this composable and survives rows scrolling off screen.
        val measurementSelectedState = historyViewModel.getMeasurementSelectedState(measurement)

        // A missing capture time falls back to the epoch.
        val date = DateUtils.emptyDate(
            Instant.ofEpochMilli(measurement.captureTime?.toLong() ?: 0L).toString()
        )
        // Collecting playersById redraws the row when player data arrives. An unknown playerId
        // gives an empty name.
        val players = historyViewModel.playersById.collectAsState().value
        val player = players[measurement.playerId]
        // The name is first and last name joined by a space, for example "Ana" and "Ruiz" give
        // "Ana Ruiz".
        val playerName = player?.let { "${it.firstName} ${it.lastName}" } ?: ""
        // The activity is looked up by the measurement's id, then looked up again by its own id to
        // get the name. A failed first lookup makes the second use an empty id.
        val activity = historyViewModel.getActivities(measurement.activityId)
        val activityName = historyViewModel.getActivities(activity?.activityId ?: "")?.name
        // The sport is found through the activity's sportId. Missing values become empty strings
        // before they reach the row.
        val sport = historyViewModel.getSport(activity?.sportId ?: "")
        val sportName = sport?.name

        // The row itself is drawn by the companion's row content, with the player, sport and
        // activity names as the row's caption.
        MeasurementListItemContent(selectionMode, measurementSelectedState, this, measurement, activeRecording, date, movieList, userSettingsState, playerName, sportName ?: "", activityName ?: "")
    }

  /**
   * Row checkbox callback. It sets the row's selection state and passes the same flag to
   * addMeasurementToDelete, keeping the checkbox and the shared multi-select set in step.
   */
  private fun measurementListItemSelectionChanged(measurementToggled: MutableState<Boolean>, measurementComposable: BaseSpeedListCompose, measurement: Measurement, sel: Boolean) {
    measurementToggled.value = sel
    measurementComposable.historyViewModel.addMeasurementToDelete(measurement, sel)
  }

  /**
   * Opens the measurement options sheet. The sheet is created without arguments, so storing the id
   * through setLatestMeasurement first is the only hand-off shown here.
   */
  private fun measurementListItemOpenEditor(measurementComposable: BaseSpeedListCompose, measurement: Measurement) {
    measurementComposable.settingsViewModel.setLatestMeasurement(measurement.measurementId)

    // The sheet is shown under a tag taken from the localized measurement-options string.
    EditMeasurementBottomSheet().show(
      measurementComposable.parentFragmentManager,
      measurementComposable.getString(R.string.measurement_options)
    )
    
  }


  /**
   * Alpha for the pitch type badge: an empty type hides it with 0, and any other type gets 100f.
   */
  private fun getAlphaForType(type: String): Float {
    return if(type.isEmpty()) 0f else 100f
  }

  /**
   * Builds initials from a player map. A null map or an unknown id gives null, otherwise the first
   * letter of each name is taken, so "Ana Ruiz" gives "AR".
   */
  private fun getInitials(playerMap: Map<String, Player>?, playerId: String): String? {
    return playerMap?.run {
      get(playerId)?.run {
        "${firstName?.take(1)}${lastName?.take(1)}"
      }
    }
  }

  @Composable
  fun Initials(measurement: Measurement) {


    val playersMap = historyViewModel.playersById.collectAsState()

    // Each part is take(1), so a one-letter or empty name still works; null name parts are
    // inserted by the string template as they are.
    val initials = playersMap.value.get(measurement.playerId)?.run {
      val fI = firstName?.take(1)
      val lI= lastName?.take(1)

      "${fI}${lI}"

    } ?: "??"


    Row(
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.Top
    )
    {
      // The circle is disabled and its click does nothing, so it only displays.
      OutlinedButton(
        onClick = {},
        modifier = Modifier.size(40.dp),
        enabled = false,
        shape = CircleShape,
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.primary),
        contentPadding = PaddingValues(0.dp), // Avoid button padding
      ) {
        Text(
          text = initials,
          color = MaterialTheme.colorScheme.primary,
          fontSize = 13.sp,
          fontWeight = FontWeight.Light,
          fontFamily = BrandedFonts.montserratFamily,
          textAlign = TextAlign.Start,
        )
      }
    }


  }


  @Composable
  fun Initials() {

    val initialsByState by videoViewModel.initials.collectAsState()

    Row(
      modifier =       // Add padding with different start and end values
        Modifier.padding(
          start = 16.dp,
          top = 0.dp,
          end = 0.dp,
          bottom = 0.dp
        ),
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.Top
    )
    {
      OutlinedButton(
        onClick = { openPlayerBottomSheet() },
        modifier = Modifier.width(48.dp).height(48.dp),
        enabled = true,
        shape = CircleShape,
        border = BorderStroke(2.dp, MaterialTheme.colorScheme.primary),
        contentPadding = PaddingValues(0.dp), // Avoid button padding
      ) {
        // Upper-casing happens at display time, so the view model may hold the initials in any
        // case.
        Text(
          text = initialsByState.toUpperCase(Locale.current),
          color = MaterialTheme.colorScheme.primary,
          fontSize = 13.sp,
          fontWeight = FontWeight.SemiBold,
          fontFamily = BrandedFonts.montserratFamily,
          textAlign = TextAlign.Start,
        )
      }
    }

  }

    @Composable
    fun PitchType(pitchType: String) {
        OutlinedButton(
            onClick = { },
            modifier = Modifier
                .width(36.dp)
                .height(36.dp)
                .alpha(
                    alpha = getAlphaForType(type = pitchType)
                ),
            enabled = true,
            shape = CircleShape,
            border = BorderStroke(
                width = 2.dp,
                color = MaterialTheme.colorScheme.primary,
            ),
            contentPadding = PaddingValues(
                start = 0.dp,
                top = 0.dp,
                end = 0.dp,
                bottom = 0.dp
            )

        ) {
            Text(
                text = pitchType.toUpperCase(Locale.current),
                color = MaterialTheme.colorScheme.primary,
                fontSize = 13.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = BrandedFonts.montserratFamily,
                textAlign = TextAlign.Start
            )
        }
    }

    @DrawableRes
    private fun PitchLocation(location: Int): Int {
        return when (location) {
            1 -> R.drawable.ic_pitch_chart_zone_1
            2 -> R.drawable.ic_pitch_chart_zone_2
            3 -> R.drawable.ic_pitch_chart_zone_3
            4 -> R.drawable.ic_pitch_chart_zone_4
            5 -> R.drawable.ic_pitch_chart_zone_5
            6 -> R.drawable.ic_pitch_chart_zone_6
            7 -> R.drawable.ic_pitch_chart_zone_7
            8 -> R.drawable.ic_pitch_chart_zone_8
            9 -> R.drawable.ic_pitch_chart_zone_9
            11 -> R.drawable.ic_pitch_chart_zone_11
            12 -> R.drawable.ic_pitch_chart_zone_12
            13 -> R.drawable.ic_pitch_chart_zone_13
            14 -> R.drawable.ic_pitch_chart_zone_14
            else -> R.drawable.ic_pitch_chart_button
        }
    }

    @DrawableRes
    private fun PlateOrientation(isPitcherView: Boolean): Int =
        if (isPitcherView) {
            R.drawable.ic_pitchers_plate
        } else {
            R.drawable.ic_catchers_plate
        }

    // header row for a group of measurements (by player or by activity) with a collapse toggle
    @Composable
    fun GroupTitle(
        measurement: Measurement,
        index: Int,
        measurementList: List<Measurement>,
        grouping: State<String?>,
        collapsedGroups: State<Map<String, Boolean>>
    ) {
        // Player names for the group header come from the same playersById map used for sorting,
        // so the header and sort order use the same name text.
        val playersById = historyViewModel.playersById.collectAsState().value
        val player: Player? = playersById[measurement.playerId]
        val playerName = player?.let { "${it.firstName} ${it.lastName}" } ?: ""

        // The value "Player" takes the player path. Any other grouping value takes the activity
        // path below.
        if (grouping.value == "Player") {
            // only the first measurement of each player gets a header
            if (index == 0 || measurementList[index - 1].playerId != measurementList[index].playerId) {
                // The header shows the group label with its count on the left and a collapse
                // toggle on the right.
                Row(
                    modifier = Modifier
                        .background(MaterialTheme.colorScheme.tertiaryContainer)
                        .fillMaxWidth()
                        .height(40.dp)
                        .padding(horizontal = 16.dp, vertical = 0.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // With a null playerId the header row is drawn empty, with no text and no
                    // toggle.
                    measurement.playerId?.let { playerId ->
                        Text(
                            text = stringResource(
                                R.string.session_count,
                                playerName,
                                historyViewModel.getPlayerCount(measurementList, playerId)
                            ),
                            color = MaterialTheme.colorScheme.primary,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = BrandedFonts.montserratFamily,
                            textAlign = TextAlign.Start
                        )
                        // The toggle flips the collapsed flag for this player id in
                        // historyViewModel. The collapsedGroups state passed in then switches the
                        // icon below.
                        IconButton(
                            onClick = { historyViewModel.toggleCollapseGroup(playerId) },
                            modifier = Modifier.then(Modifier.size(20.dp))
                        ) {
                            // A group flagged as collapsed shows the add (expand) icon. A missing
                            // or false flag shows the minimize (collapse) icon.
                            if (collapsedGroups.value[playerId] == true) {
                                Icon(
                                    painter = painterResource(R.drawable.ic_add),
                                    contentDescription = getString(R.string.expand),
                                    tint = MaterialTheme.colorScheme.primary
                                )
                            } else {
                                Icon(
                                    painter = painterResource(R.drawable.ic_baseline_minimize),
                                    contentDescription = getString(R.string.collapse),
                                    tint = MaterialTheme.colorScheme.primary
                                )
                            }
                        }
                    }
                }
            }
        } else {
            // only the first measurement of each activity gets a header
            if (index == 0 ||
                (index != 0 && measurementList[index - 1].activityId != measurementList[index].activityId)
            ) {
                Row(
                    modifier = Modifier
                        .background(MaterialTheme.colorScheme.tertiaryContainer)
                        .fillMaxWidth()
                        .height(40.dp)
                        .padding(horizontal = 16.dp, vertical = 0.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // If the activity name cannot be found, the count text is left out but the
                    // collapse toggle is still drawn.
                    measurement.activityId?.let { activityId ->
                        historyViewModel.getActivities(activityId)?.name?.let { name ->
                            Text(
                                text = stringResource(
                                    R.string.session_count,
                                    name,
                                    historyViewModel.getActivityCount(measurementList, activityId)
                                ),
                                color = MaterialTheme.colorScheme.primary,
                                fontSize = 15.sp,
                                fontWeight = FontWeight.Medium,
                                fontFamily = BrandedFonts.montserratFamily,
                                textAlign = TextAlign.Start
                            )
                        }
                        // Collapsed state is keyed by activityId here and by playerId above, in
                        // one shared map.
                        IconButton(
                            onClick = { historyViewModel.toggleCollapseGroup(activityId) },
                            modifier = Modifier.then(Modifier.size(20.dp))
                        ) {
                            if (collapsedGroups.value[activityId] == true) {
                                Icon(
                                    painter = painterResource(R.drawable.ic_add),
                                    contentDescription = getString(R.string.expand),
                                    tint = MaterialTheme.colorScheme.primary
                                )
                            } else {
                                Icon(
                                    painter = painterResource(R.drawable.ic_baseline_minimize),
                                    contentDescription = getString(R.string.collapse),
                                    tint = MaterialTheme.colorScheme.primary
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    // Group title icon: "expand" while the group's flag is set, "collapse" otherwise.
    @Composable
    private fun GroupTitleIcon(groupFlags: State<Map<String, Boolean>>, title: String) {
        // Same expand/collapse choice that GroupTitle makes inline for each branch.
        if (groupFlags.value[title] == true) {
            Icon(
                painter = painterResource(R.drawable.ic_add),
                contentDescription = getString(R.string.expand),
                tint = MaterialTheme.colorScheme.primary
            )
        } else {
            Icon(
                painter = painterResource(R.drawable.ic_baseline_minimize),
                contentDescription = getString(R.string.collapse),
                tint = MaterialTheme.colorScheme.primary
            )
        }
    }

    @Composable
    fun SortFunctions() {
        val grouped by historyViewModel.groupSession.collectAsState()
        val sorted by historyViewModel.sortSession.collectAsState()
        Row(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.primaryContainer)
                .padding(horizontal = 16.dp, vertical = 0.dp)
                .height(35.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    // The label text ends with a trailing space so it does not run into the value
                    // drawn next to it.
                    ClickableText(
                        text = AnnotatedString("${getString(R.string.grouped)} "),
                        onClick = { showFilterSortSheet(it) },
                        style = TextStyle(
                            color = MaterialTheme.colorScheme.primary,
                            fontSize = 13.sp,
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = BrandedFonts.montserratFamily,
                            textAlign = TextAlign.Start
                        ),
                    )
                    // A null or empty group name shows as "None", and a tap opens the filter/sort
                    // sheet. The 8dp end padding separates this value from the "sorted" label that
                    // follows.
                    ClickableText(
                        text = AnnotatedString(grouped.let { if (it.isNullOrEmpty()) "None" else it }),
                        onClick = { showFilterSortSheet(it) },
                        style = TextStyle(
                            color = colorResource(id = R.color.style_guide_red),
                            fontSize = 13.sp,
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = BrandedFonts.montserratFamily,
                            textAlign = TextAlign.Start
                        ),
                        modifier = Modifier.padding(start = 0.dp, top = 0.dp, end = 8.dp, bottom = 0.dp),
                    )
                    // The sort label and its value follow the same pattern as the grouping pair,
                    // and a null or empty sort shows "None".
                    ClickableText(
                        text = AnnotatedString("${getString(R.string.sorted)} "),
                        onClick = { showFilterSortSheet(it) },
                        style = TextStyle(
                            color = MaterialTheme.colorScheme.primary,
                            fontSize = 13.sp,
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = BrandedFonts.montserratFamily,
                            textAlign = TextAlign.Start
                        ),
                    )
                    ClickableText(
                        text = AnnotatedString(sorted.let { if (it.isNullOrEmpty()) "None" else it }),
                        onClick = { showFilterSortSheet(it) },
                        style = TextStyle(
                            color = colorResource(id = R.color.style_guide_red),
                            fontSize = 13.sp,
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = BrandedFonts.montserratFamily,
                            textAlign = TextAlign.Start
                        ),
                    )
                }
            }
            // A middle column between the text and the arrows. With SpaceBetween on the row, the
            // arrows stay at the end.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {Spacer(modifier = Modifier.weight(1f))}
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.End
                ) {
                    val reverseOrder by historyViewModel.reverseOrder.collectAsState()
                    // The arrow for the active direction is red and the other grey. Reverse order
                    // highlights the down arrow, normal order highlights the up arrow.
                    if (reverseOrder) {
                        SortOrderButton(
                            reverseOrder,
                            R.color.style_guide_red,
                            R.drawable.ic_arrow_down_selected
                        )
                        SortOrderButton(
                            reverseOrder,
                            R.color.warm_gray,
                            R.drawable.ic_arrow_up_unselected
                        )
                    }  else {
                        SortOrderButton(
                            reverseOrder,
                            R.color.warm_gray,
                            R.drawable.ic_arrow_down_unselected
                        )
                        SortOrderButton(
                            reverseOrder,
                            R.color.style_guide_red,
                            R.drawable.ic_arrow_up_selected
                        )
                    }
                }
            }
        }
    }

    /**
     * The index is the tapped character offset from ClickableText. The sheet opens the same way
     * wherever the tap lands.
     */
    private fun showFilterSortSheet(index: Int) {
        FilterSortBottomSheetFragment().show(parentFragmentManager, "filterSortSheet")
    }

    @Composable
    fun SortOrderButton(reverseOrder: Boolean, @ColorRes colorRes: Int, @DrawableRes iconRes: Int){
        IconButton(
            onClick = { historyViewModel.swapReverseOrder(!reverseOrder) },
            modifier = Modifier
                .width(16.dp)
        ) {
            Icon(
                painter = painterResource(iconRes),
                contentDescription = getString(R.string.swap),
                tint = colorResource(colorRes)
            )
        }
    }

    @Composable
    fun Notes(notes:String){
        if (notes.isNotEmpty()) Text(text = notes,
            Modifier.padding(16.dp),
            color= MaterialTheme.colorScheme.primary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        ) else
        Spacer(
            modifier = Modifier
                .height(20.dp)
        )
    }

    @Composable
    fun SummaryDetailsSwitch(isPitchingDetails: Boolean) {
        Row(modifier = Modifier
            .padding(8.dp)
            .background(
                MaterialTheme.colorScheme.surfaceVariant,
                shape = RoundedCornerShape(100.dp)
            )
            .height(35.dp)
            .fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically) {
            SummaryDetailsToggleButton(isPitchingDetails, false,Modifier.weight(1f))
            SummaryDetailsToggleButton(isPitchingDetails, true,Modifier.weight(1f))
        }
    }

    @Composable
    fun SummaryDetailsToggleButton(isPitchingDetails: Boolean, details: Boolean, modifier: Modifier){
        // The half matching the current mode gets 2dp elevation and a white background; the other
        // half blends into the pill background.
        val elevation =
            if (isPitchingDetails == details) ButtonDefaults.elevation(2.dp)
            else null
        val backgroundColor =
            if(isPitchingDetails==details)
                colorResource(R.color.white)
            else MaterialTheme.colorScheme.surfaceVariant
        val modifier = modifier
            .fillMaxHeight(0.9f)
            .padding(horizontal = 4.dp)
        // A tap sets the mode to this button's value and also sets the show-summary flag, even
        // when the mode was already selected.
        Button(
            onClick = {
                historyViewModel.setIsPitchSessionDetails(details)
                historyViewModel.setShowPitchSessionSummary(true)
            },
            elevation = elevation,
            shape = RoundedCornerShape(100.dp),
            colors = ButtonDefaults.buttonColors(backgroundColor = backgroundColor),
            contentPadding = PaddingValues(2.dp),
            modifier = modifier
        ) {
            Text(text = if (details) "Details" else "Summary")
        }
    }

    /**
     * Shows the max speed, average speed and speed count of a history session
     * side by side, converted to KPH when that unit is selected.
     */
    @Composable
    fun MaxAvgCount(units: String?, historySession: HistorySession) {

        val valueStyleLarge =
            TextStyle(
                color = MaterialTheme.colorScheme.primary,
                fontSize = 36.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = BrandedFonts.montserratFamily,
                textAlign = TextAlign.Center,

            )

        val valueStyleMaxLarge =
            TextStyle(
                color = MaterialTheme.colorScheme.secondary,
                fontSize = 36.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = BrandedFonts.montserratFamily,
                textAlign = TextAlign.Center,

                )

        val valueStyleSmall =
            TextStyle(
                color = MaterialTheme.colorScheme.primary,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = BrandedFonts.montserratFamily,
                textAlign = TextAlign.Center,
            )

        // With no speeds, the empty-speed text is written into historyViewModel's max and average
        // during composition. The values drawn below still come from the session itself.
        if(historySession.speedCount == 0){
            historyViewModel.setAverageSpeed(getString(R.string.empty_speed))
            historyViewModel.setMaxSpeed(getString(R.string.empty_speed))
        }


        // maxSpeed is typed Any because the KPH branch yields formatted text while the other
        // branch keeps the session's own value.
        var maxSpeed: Any
        var averageSpeed: String


        // The choice reads settingsViewModel.meausmentUnits, while the labels use the units
        // argument. The two come from different sources.
        if(settingsViewModel.meausmentUnits == "KPH"){
            // The max is turned into a string and parsed back with toLocaleFloat before
            // conversion. Max passes false as the second argument and average passes true, so the
            // two values are formatted differently.
            maxSpeed = ValidationUtils.convertMPHtoKPHDecimalFormat(historySession.maxSpeed.toString().toLocaleFloat(), false)
            // The average goes straight to the converter, without the string round trip used for
            // the max.
            averageSpeed = ValidationUtils.convertMPHtoKPHDecimalFormat(historySession.averageSpeed, true)


        }else{
            // Without conversion, both values are shown as the session stores them, turned into
            // text below.
            maxSpeed =  historySession.maxSpeed
            averageSpeed =  historySession.averageSpeed.toString()


        }

        // The count is shown as stored, with no unit conversion.
        val speedCount = historySession.speedCount

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 0.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {

                Column(verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally) {
                    // The labels insert the given units into the max and average strings. The
                    // count label has no unit.
                    Text(text = getString(R.string.max_mph, units), style = valueStyleSmall)
                    // All three values pass through removeBrackets before display. The max uses
                    // the secondary colour so it stands out from the average and count.
                    Text(text = playerViewModel.removeBrackets(maxSpeed.toString()), style = valueStyleMaxLarge)

                }
                Column(verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(text = getString(R.string.avg_with_units, units),
                        style = valueStyleSmall)
                    Text(text = playerViewModel.removeBrackets(averageSpeed), style = valueStyleLarge)

                }
                Column(verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(text = getString(R.string.count), style = valueStyleSmall)
                    Text(text = playerViewModel.removeBrackets(speedCount.toString()), style = valueStyleLarge)
                }
            }

        }
    }

  // Lays out the max and average speed rows for a history session.
  @Composable
  fun MaxAvg(size: Int, historySession: HistorySession) {
    // The unit label follows videoViewModel's measurementUnits flow, but the conversion below
    // reads settingsViewModel.
    val speedUnit by videoViewModel.measurementUnits.collectAsState()

    val speedStyle = TextStyle(
      color = MaterialTheme.colorScheme.primary,
      fontSize = 36.sp,
      fontWeight = FontWeight.SemiBold,
      fontFamily = BrandedFonts.montserratFamily,
      textAlign = TextAlign.Center
    )

    val speedAlertStyle = TextStyle(
      color = colorResource(id = R.color.style_guide_red),
      fontSize = 36.sp,
      fontWeight = FontWeight.SemiBold,
      fontFamily = BrandedFonts.montserratFamily,
      textAlign = TextAlign.Center
    )

    val speedUnitsStyle = TextStyle(
      color = colorResource(id = R.color.warm_gray),
      fontSize = 12.sp,
      fontWeight = FontWeight.Normal,
      fontFamily = BrandedFonts.montserratFamily,
      textAlign = TextAlign.Center
    )

    val speedTitleStyle = TextStyle(
      color = MaterialTheme.colorScheme.primary,
      fontSize = 12.sp,
      fontWeight = FontWeight.SemiBold,
      fontFamily = BrandedFonts.montserratFamily,
      textAlign = TextAlign.Center
    )

    // In KPH the max is turned into text, parsed back with toLocaleFloat, and converted; otherwise
    // the stored max is used as it is.
    val maxVal = if (settingsViewModel.meausmentUnits == "KPH") {
      ValidationUtils.convertMPHtoKPHDecimalFormat(historySession.maxSpeed.toString().toLocaleFloat(), false)
    } else {
      historySession.maxSpeed
    }

    // The average is converted only when the unit is KPH and checkForFloat sees something other
    // than the empty-speed text. Everything else goes through checkForEmptySpeed.
    val avgVal = if (settingsViewModel.meausmentUnits == "KPH" && checkForFloat(historySession.averageSpeed.toString())) {
      ValidationUtils.convertMPHtoKPHDecimalFormat(historySession.averageSpeed, true)
    } else {
      ValidationUtils.checkForEmptySpeed(historySession.averageSpeed.toString())
    }

    Column(
      modifier = Modifier,
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
    ) {
      Row(
        Modifier
          .fillMaxWidth()
          .padding(horizontal = 16.dp, vertical = 0.dp),
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.CenterVertically
      ) {
        Column(
          modifier = Modifier,
          verticalArrangement = Arrangement.Center,
          horizontalAlignment = Alignment.Start
        ) {
          Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
          ) {
            Text(
              text = getString(R.string.max),
              style = speedTitleStyle,
              modifier = Modifier
                .padding(6.dp)
            )
            // With a size of 0 the max shows the empty-speed text; otherwise the value is shown in
            // the alert colour.
            Text(
              text = if (size > 0) maxVal.toString() else getString(R.string.empty_speed),
              style = speedAlertStyle,
            )
            Text(
              text = speedUnit,
              style = speedUnitsStyle,
              modifier = Modifier
                .padding(6.dp)
            )
          }
        }
        Column(
          modifier = Modifier,
          verticalArrangement = Arrangement.Center,
          horizontalAlignment = Alignment.Start
        ) {
          Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
          ) {
            Text(
              text = getString(R.string.avg),
              style = speedTitleStyle,
              modifier = Modifier
                .padding(6.dp)
            )
            // The average follows the same size rule as the max but uses the normal primary
            // colour.
            Text(
              text = if (size > 0) avgVal else getString(R.string.empty_speed),
              style = speedStyle,
            )
            Text(
              text = speedUnit,
              style = speedUnitsStyle,
              modifier = Modifier
                .padding(6.dp)
            )
          }
        }
      }
    }
  }

    @Composable
    private fun TitleSection(title: String, progress : Float, renderedVideos : Float, totalVideos : Float) {
        // The rendering progress block is shown only while rendering is under way
        if (progress > 0f && progress < 1f) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 32.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Row {
                    // The rendered and total counts arrive as floats and are truncated to whole
                    // numbers for the message, so 2.0 of 5.0 shows as 2 of 5.
                    Text(
                        text = getString(R.string.rendering_videos, renderedVideos.toInt(), totalVideos.toInt()),
                        style = TextStyle(
                            color = MaterialTheme.colorScheme.primary,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = BrandedFonts.montserratFamily,
                            textAlign = TextAlign.Center
                        )
                    )
                }
                Row {
                    LinearProgressIndicator(progress, color = MaterialTheme.colorScheme.secondary)
                }
            }
        }
        Row (
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = title,
                style = TextStyle(
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = BrandedFonts.montserratFamily,
                    textAlign = TextAlign.Start
                )
            )
        }
    }

    @Composable
    private fun GetPitchChartImage(zone : Int, contentDescriptionRes: Int, top : Int) {
        Image(
            painter = painterResource(PitchLocation(zone)),
            contentDescription = getString(contentDescriptionRes),
            modifier = Modifier.padding(top = top.dp)
        )
    }

    @Composable
    private fun GetHomePlateImage(isPitcherView: Boolean, contentDescriptionRes: Int, top: Dp) {
        Image(
            painter = painterResource(PlateOrientation(isPitcherView)),
            contentDescription = getString(contentDescriptionRes),
            modifier = Modifier.padding(top = top)
        )
    }

    /**
     * Sorts, then groups. Player sorts by full name, Speed by the measured value, Count by count
     * number, and any other value keeps the incoming order. The sort helper runs descending when
     * reverse is true. Grouping then reorders with sortedBy on activityId or player name, which in
     * Kotlin is stable, so the chosen sort survives inside each group. sortedBy places null keys
     * first, so measurements with no activity or an unknown player come before the named groups.
     */
    private fun filterSort(
        measurementList: List<Measurement>,
        sortType: String?,
        group: String?,
        reverse: Boolean
    ): List<Measurement> {

        // sort
        val sortedList = when (sortType) {
            "Player" ->
                measurementList.sort(reverse) { historyViewModel.playersById.value[it.playerId]?.let { p -> "${p.firstName} ${p.lastName}" } }
            "Speed" ->
                measurementList.sort(reverse) { it.measurement.value }
            "Count" ->
                measurementList.sort(reverse) { it.countNumber }
            else ->
                measurementList
        }
        // group
        return when (group) {
            "Activity" ->
                sortedList.sortedBy { it.activityId }
            "Player" ->
                sortedList.sortedBy { historyViewModel.playersById.value[it.playerId]?.let { p -> "${p.firstName} ${p.lastName}" } }
            else -> {
                // For example, a speed sort descending gives [A 90, B 85, A 80]. Grouping by
                // player then gives [A 90, A 80, B 85], keeping A's inner order.
                sortedList
            }
        }
    }

    private fun videoExists(videoPath: String): Boolean {
        // Checks the file system directly, once per composition for every visible row.
        return File(videoPath).exists()
    }

    // Maps a video path from the app's internal files folder to the public movies folder
    private fun replaceOldPath(videoPath: String): String {
        // Only the exact internal files prefix is replaced. Paths without it come back unchanged.
        return videoPath.replace(
            "/data/user/0/com.dradarel.android/files/",
            "/storage/emulated/0/Movies/PocketRadar/"
        )
    }

    /**
     * Shared sort helper. The selector may return null, and the inline function with crossinline
     * lets the lambdas at the call sites compile into this code.
     */
    private inline fun <R : Comparable<R>> List<Measurement>.sort(
        reverse: Boolean,
        crossinline selector: (Measurement) -> R?
    ): List<Measurement> = if (reverse)
        /**
         * In descending order the null keys, sorted first in ascending order, end up last.
         */
        sortedByDescending(selector)
    else
        sortedBy(selector)

    private fun checkForFloat(speed: String?): Boolean {
        // True for any text other than the localized empty-speed string. The comparison is against
        // whatever getString returns from the current context.
        return speed != context?.getString(R.string.empty_speed)
    }

    private fun isOldLocation(videoPath: String): Boolean {
        // Videos stored under the older media folder may be played even when videoRendered is not
        // true.
        return videoPath.contains("/storage/emulated/0/Android/media/")
    }

    @Composable
    private fun getTitle(title: String): String {
        // An empty title falls back to the default session name resource. A non-empty title is
        // shown as given.
        return if (title.isEmpty()) stringResource(id = com.dradarel.home.R.string.pocket_radar_session) else title
    }

    /**
     * Returns an alpha for the pitch chart button. It is 0 without loaded settings or without the
     * subscribe-or-plus flag; otherwise sessionViewModel decides for the activity.
     */
    private fun showPitchChart(activityId: String): Float {
        val settings = settingsViewModel.userSettings.value
        return if (settings != null && ValidationUtils.checkForSubscribeOrPlusFlag(settings)) {
            sessionViewModel.showPitchChart(activityId)
        } else {
            0.0F
        }
    }

    /**
     * Shares the rows currently in the multi-select set. Each is tagged with the session title, a
     * file name is built from the first one, and homeViewModel.shareSession is handed a list that
     * holds the whole selection as one entry.
     */
    fun shareMeasurements() {
        if (historyViewModel.measurementsToDelete.value.isNotEmpty()) {
            val sessionTitle =
                historyViewModel.currentSession.value?.title
            val validSelectedMeasurements =
                historyViewModel.measurementsToDelete.value
            // This sets sessionTitle on the measurement objects held in the selection set itself.
            validSelectedMeasurements.forEach { it.sessionTitle = sessionTitle }
            val filepaths: ArrayList<List<Measurement>> = ArrayList()
            val ctx = context
            if (ctx != null) {
                // Spaces in the title become underscores, so "Morning Bullpen" gives
                // "Morning_Bullpen". An empty or null title uses the localized session string.
                val title: String =
                    if ((historyViewModel.currentSession.value?.title).isNullOrEmpty())
                        getString(R.string.session)
                    else
                        (sessionTitle?.replace(" ", "_")).toString()
                // The file name is derived from the first selected measurement only.
                val fileName =
                    homeViewModel.getFileName(
                        validSelectedMeasurements.first(),
                        ctx,
                        title
                    )
                filepaths.add(validSelectedMeasurements)

                // Sharing needs both a context and an attached activity. Without either, nothing
                // is shared, but multi-select is still turned off below.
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
            // Leaving multi-select happens after any non-empty selection, whether or not sharing
            // went ahead.
            historyViewModel.setMeasurementMultiselectEnabled(false)
        }
    }

    /**
     * Asks for confirmation before deleting the selected measurements. When the fragment has no
     * activity, the builder is null and no dialog appears.
     */
    fun confirmDeleteMeasurements() {
        val builder: AlertDialog.Builder? = activity?.let {
            val b = AlertDialog.Builder(it)
            // One selected row gets the singular message; zero or several get the plural one. The
            // dialog cannot be dismissed by tapping outside, so the user must pick Delete or
            // Cancel.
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
        val alert: AlertDialog? = builder?.create()
        alert?.show()
    }

    /**
     * Deletes every measurement in the current selection set, then leaves multi-select mode.
     */
    private fun deleteMeasurements() {
        historyViewModel.deleteMeasurement(
            measurementsToDelete = historyViewModel.measurementsToDelete.value
        )
        historyViewModel.setMeasurementMultiselectEnabled(false)
    }

    /**
     * Preselects the activity and sport of the first selected measurement, then opens the activity
     * sheet so the user can pick a new activity for the selection.
     */
    fun activitySwap() {
        if (historyViewModel.measurementsToDelete.value.isNotEmpty()) {

            // Only the first selected row decides the preselection, even when the selected rows
            // have different activities.
            val activityId = historyViewModel.measurementsToDelete.value.first().activityId
            val activity = historyViewModel.getActivities(activityId)
            activity?.let { playerViewModel.setSelectedActivity(it) }
            val sportId = activity?.sportId
            val sport =
                if (activity != null && sportId != null) historyViewModel.getSport(sportId) else null
            // The sport is set even when it is null, which happens when the activity or its
            // sportId is missing.
            playerViewModel.setSelectedSessionSport(sport)
            val activityBottomSheet = ActivityBottomSheetFragment()
            activityBottomSheet.show(parentFragmentManager, "sport activity sheet")
        }
    }

    /**
     * Opens the player sheet for a non-empty selection. With an empty selection nothing happens.
     */
    fun playerSwap() {
        if (historyViewModel.measurementsToDelete.value.isNotEmpty()) {
            val playerSheetFragment = PlayerManagementBottomSheetFragment()
            val args = Bundle()
            // sessionStart set to true is passed to the sheet, unlike PlayerName's tap, which
            // opens it with no arguments.
            args.putBoolean("sessionStart", true)
            playerSheetFragment.arguments = args
            playerSheetFragment.show(parentFragmentManager, "playersheet")
        }
    }

    fun onBackPressed() {
        // When there is nothing to pop on the back stack, navigation goes to the home tab.
        if (!navi.popBackStack()) navi.navigateToFlow(HomeNavigationFlow.HomeTab)
        // The survey event fires after navigation whenever the pitch session survey flag is true.
        if (historyViewModel.showPitchSessionsSurvey.value == true) {
            Talsano.invokeEvent("pitch_summary_feedback")
        }
    }


    override fun onDestroy() {
        super.onDestroy()
    }


    /**
     * Alpha for the zone column: null hides it with 0, and any zone gets 100F.
     */
    private fun getAlphaForZone(zone: Int?): Float {
        return if (zone == null) 0F else 100F
    }


    // Mirrors the zone when the chart is shown from the pitcher's point of view
    fun getSelectedZone(zone: Int, pitchersView: Boolean): Int {

        // In pitcher view the zones swap in pairs: 1 and 3, 4 and 6, 7 and 9, 11 and 12, 13 and
        // 14. Any other zone, 5 for example, stays as it is, so zone 4 shows as 6 and zone 5 as 5.
        if (pitchersView) {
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
                else -> zone
            }
            return selectedZone
        }
        // Outside pitcher view the stored zone is shown unchanged.
        return zone
    }
}

/*
 * Supplies the shared Compose pieces for speed-list fragments built on
 * BaseMeasurementCaptureFragment: the measurement list, its headers, the summary readings, the
 * sort and group controls, and the item rows. MeasurementList collects the current session and the
 * list settings from the session, history and settings view models. It drops measurements marked
 * deletePending, orders the rest with filterSort and hands them to MeasurementListContent. The
 * header composables choose between a live-capture layout and a stored-session layout using the
 * initialAcitivity flag. historyViewModel holds the shared list state: sort, group, order,
 * collapsed groups, detail mode and the selected measurements that the share, delete and swap
 * actions read.
 */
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
import android.util.Log
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.dradarel.navigation.HomeNavigationFlow
import com.dradarel.userprofile.ui.ActivityBottomSheetFragment
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.dradarel.home.R
import com.dradarel.ui.BrandedFonts
import androidx.compose.ui.text.style.TextAlign
import com.dradarel.data.network.Measurement
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.AnnotatedString
import com.dradarel.data.network.UnitValuePair
import com.dradarel.userprofile.ui.PlayerBottomSheetFragment
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Stable
import androidx.compose.ui.text.font.FontWeight.Companion.Bold
import com.dradarel.data.network.Player
import com.dradarel.ui.FullWidthRow
import com.dradarel.utils.DateUtils
import java.time.Instant
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.ui.res.stringResource
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.ui.text.style.TextOverflow
import com.dradarel.utils.toLocaleFloat
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.material3.LinearProgressIndicator
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.unit.Dp
import com.dradarel.data.network.SportActivity
import com.dradarel.userprofile.ui.PlayerManagementBottomSheetFragment
import com.talsano.surveys.Talsano
import com.dradarel.data.TalsanoSurveys
import java.io.File

/**
 * Generic over the concrete fragment's view binding. None of the view models used below (session,
 * history, settings, player, video, home) is declared in this class; all of them are reached
 * through the superclass chain.
 */
abstract class BaseSpeedListFragment<Binding : ViewBinding> : BaseMeasurementCaptureFragment<Binding>() {
    /**
     * Entry composable for the list. Every input is collected with collectAsState, so a change in
     * session, sort, group, order, collapsed groups, detail mode or settings recomposes the list
     * and reruns filterSort. When initialAcitivity is set, it writes group None, sort Count,
     * reversed order and detail mode on every composition. The states above were already read by
     * then, so the forced values show on the recomposition that their change triggers.
     */
    @Composable
    fun MeasurementList(initialAcitivity: Boolean) {

        val currentHistorySession by sessionViewModel.currentHistorySession.collectAsState()
        val measurementMultiSelectEnabled by historyViewModel.measurementMultiSelectEnabled.collectAsState()
        val sortSession by historyViewModel.sortSession.collectAsState()
        val group by historyViewModel.groupSession.collectAsState()
        val reverse by historyViewModel.reverseOrder.collectAsState()
        val collapsedGroups by historyViewModel.collapsedGroups.collectAsState()
        val isPitchSessionDetails by historyViewModel.isPitchSessionDetails.collectAsState()
        // Settings are passed through to MeasurementListContent as a State snapshot; they may be
        // null until the settings flow delivers a value.
        val settings by settingsViewModel.userSettings.collectAsState()


        if (initialAcitivity) {
            // Force the activity sort/group order
            historyViewModel.setGroup("None")
            historyViewModel.setSort("Count")
            historyViewModel.swapReverseOrder(true)
            historyViewModel.setIsPitchSessionDetails(true)
        }

        // Measurements flagged deletePending are removed before sorting, so a pending deletion
        // leaves the list and the count together. A null session makes m null, and then no list is
        // built.
        val m = currentHistorySession?.measurement?.filterNot { it.deletePending }
        val units = settingsViewModel.meausmentUnits
        val measurements = m?.let { filterSort(it, sortSession, group, reverse) }
        // The count given to historyViewModel is the size after that filter, so pending deletions
        // are not counted.
        historyViewModel.setCount(measurements?.size.toString())
        // The scroll state is remembered for this composable, so it survives the recompositions
        // caused by re-sorting or regrouping.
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

    /**
     * Header used when there are no rows, with the same two layouts as MeasurmentListHeaders. The
     * capture layout passes maxSpeed 0 to MaxAvg, and MaxAvg shows readings only for a positive
     * maxSpeed, so both max and average show the empty-speed text. The session layout always shows
     * SortFunctions, without the subscription and detail-mode checks that MeasurmentListHeaders
     * applies. Nothing tied to the session is drawn while measurementsState holds null.
     */
    @Composable
    fun EmptyMeasruementList(
        initialAcitivity: Boolean,
        units: String,
        measurementsState: State<HistorySession?>
    ) {
        if (initialAcitivity) {
            LogoBatteryStatus()
            InitialActivitySettings()
            measurementsState.value?.let {
                MaxAvg(maxSpeed = 0, historySession = it)
            }
            // The column labels come last, directly above where the list rows start.
            CountSpeedPlayerHeader()
        } else {
            measurementsState.value?.let {
                TitleSection(
                    it.session.title.getTitle(),
                    it.session.renderedVideoPercent,
                    it.session.completedVideosRendered,
                    it.session.totalVideosToRender
                )
                MaxAvgCount(units, session = it)
                // Null notes become an empty string, and Notes turns an empty string into a fixed
                // 20 dp gap.
                Notes(it.session.notes ?: "")
            }
            SortFunctions()
        }

    }

    /**
     * Header for a populated list. speedDisplay becomes MaxAvg's maxSpeed, which gates both
     * readings, so 0 or less shows empty-speed text for both. In the session layout, the
     * summary/details switch appears only for users who pass checkForSubscribeOrPlusFlag. For
     * everyone else, including the time before settings load, detail mode is forced on during
     * composition. The sort row is drawn only while detail mode is on.
     */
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
                MaxAvgCount(units, session = it)
                Notes(it.session.notes ?: "")
            }
            // Only subscribers or Plus users get the summary/details switch
            if (userSettingsState.value?.let { ValidationUtils.checkForSubscribeOrPlusFlag(it) } == true) SummaryDetailsSwitch(isPitchSessionDetails.value) else {
                // Because of this write, non-subscribers always end up in detail mode and
                // therefore always see the sort row below.
                historyViewModel.setIsPitchSessionDetails(true)
            }
            if (isPitchSessionDetails.value) SortFunctions()
        } else {
            LogoBatteryStatus()
            InitialActivitySettings()
            measurementsState.value?.let {
                MaxAvg(maxSpeed = speedDisplay, historySession = it)
            }
            CountSpeedPlayerHeader()
        }
    }

    /**
     * The path constants hold the same values that replaceOldPath and isOldLocation write out as
     * literals, so editing a constant here does not change those checks. Likewise, the unit checks
     * in Measurement, MaxAvgCount and MaxAvg compare against a literal KPH rather than this
     * constant. SummaryDetailsToggleButton logs a literal equal to PITCH_CHART_SUMMARY.
     */
    companion object {
        const val OLD_FILE_PATH = "/data/user/0/com.dradarel.android/files/"
        const val VERSION_2_0_10 = "/storage/emulated/0/Android/media/"
        const val NEW_FILE_PATH = "/storage/emulated/0/Movies/PocketRadar/"
        const val KPH = "KPH"
        const val CONNECT_RADAR = "Connect Radar"
        const val PITCH_CHART_SUMMARY = "Pitch Chart Summary"
    }


    /**
     * Toolbar for the capture screen: player initials, pitch-chart button, activity picker and
     * settings button in one row, with a weighted spacer pushing the last three to the end. The
     * selected activity comes from the player view model, so choosing another one in the activity
     * sheet updates both the picker label and the pitch-chart alpha.
     */
    @Composable
    fun InitialActivitySettings() {
        // When no activity is selected, the elvis below falls back to 0F and the pitch-chart
        // button is drawn fully transparent; otherwise showPitchChart supplies the alpha.
        val selectedActivity = getPlayerViewModel().selectedActivity.collectAsState()

        //check if user can see pitch chart button
        val showPitchButton = selectedActivity.value?.activityId?.let { showPitchChart(activityId = it) } ?: 0F
        Row(
            modifier = Modifier.padding(
                start = 0.dp,
                top = 0.dp,
                end = 16.dp,
                bottom = 24.dp
            ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Uses the argument-free Initials overload, which reads videoViewModel and opens the
            // player sheet when tapped.
            Initials()

            Spacer(modifier = Modifier.weight(1f))

            //button for pitch charting bottom sheet
            IconButton(
                onClick = remember(this@BaseSpeedListFragment) {
                    {
                        // Modifier.alpha changes only drawing, so taps still reach this handler
                        // even at alpha 0. The handler opens the sheet only when a session exists,
                        // it holds at least one measurement, the newest measurement has no pitch
                        // chart yet, and that measurement's activity supports pitch charts. The
                        // remember key is the fragment, so one lambda is reused across
                        // recompositions.
                        Log.d("PitchChart", "Click")
                        val historySession = getSessionViewModel().getCurrentHistorySession().value
                        if (historySession != null) {
                            Log.d("PitchChart", "historySession not null")
                            // last() is called only after isNotEmpty has passed, so an empty
                            // measurement list never reaches it.
                            if ( (historySession.measurement.isNotEmpty()) && historySession.measurement.last().pitchChart == null ) {
                                Log.d("PitchChart", "meas not empty and last pitchchart != null")
                                val latestCapturedMeasurement = historySession.measurement.last()
                                if ( ValidationUtils.checkIfCurrentActivityHasPitchChart(latestCapturedMeasurement.activityId) ) {
                                    Log.d("PitchChart", "passed checked")
                                    // The measurement id is stored in settings first, and only
                                    // then is the sheet opened.
                                    getSettingsViewModel().setLatestMeasurement(latestCapturedMeasurement.measurementId)
                                    openPitchChartingBottomSheet()
                                }
                            }
                        }
                    }
                },
                modifier = Modifier.alpha(showPitchButton)
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_pitch_chart_button),
                    contentDescription = getString(R.string.pitch_chart),
                    tint = MaterialTheme.colorScheme.primary
                )
            }

            //button for choosing current activity
            val shape = RoundedCornerShape(5.dp)
            OutlinedButton(
                onClick = remember(this@BaseSpeedListFragment) {
                    {
                        // Each tap creates and shows a new ActivityBottomSheetFragment under the
                        // tag activitysheet.
                        ActivityBottomSheetFragment().show(parentFragmentManager, "activitysheet")
                    }
                },
                enabled = true,
                shape = shape,
                border = BorderStroke(1.dp, MaterialTheme.colorScheme.primary),
                contentPadding = PaddingValues(horizontal = 8.dp, vertical = 0.dp)
            ) {
                // orEmpty gives the button a blank label when no activity is selected.
                Text(text = selectedActivity.value?.activityId.orEmpty())
            }

            Column(
                modifier = Modifier.padding(
                    start = 16.dp,
                    top = 0.dp,
                    end = 0.dp,
                    bottom = 0.dp
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                IconButton(
                    onClick = remember(this@BaseSpeedListFragment) {
                        {
                            // Leaves this screen through the navigation flow to the Settings
                            // destination.
                            getNavi().navigateToFlow(HomeNavigationFlow.Settings)
                        }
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

    /**
     * This base adds the shared Compose headers to speed-list fragments. It reads device state from
     * dradaRelViewModel, which the capture base class provides.
     */


    @Composable
    fun LogoBatteryStatus() {
        // connectionState is read as a Boolean and batteryIcon as a drawable resource id. Both are
        // collected, so the row redraws when either value changes.
        val connectionState = dradaRelViewModel.connectionState.collectAsState()
        val batteryIconState = dradaRelViewModel.batteryIcon.collectAsState()
        val haptic = LocalHapticFeedback.current

        Row(
            modifier = Modifier.padding(start = 8.dp, top = 16.dp, end = 0.dp, bottom = 16.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The logo registers click and long-click with empty handlers, so it takes touch input
            // but does nothing with it.
            Icon(
                modifier = Modifier
                    .height(48.dp)
                    .width(120.dp)
                    .combinedClickable(
                        onClick = { },
                        onLongClick = { }
                    ), painter = painterResource(R.drawable.ic_pr_logo),
                contentDescription = getString(R.string.pocket_radar_logo),
                tint = Color.Unspecified
            )

            Column(
                modifier = Modifier.padding(start = 16.dp, top = 0.dp, end = 8.dp, bottom = 0.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Icon(
                    modifier = Modifier,
                    painter = painterResource(batteryIconState.value),
                    contentDescription = getString(R.string.pocket_radar_logo),
                    tint = Color.Unspecified
                )
            }

            // The warning text appears only while connectionState is false; when connected,
            // nothing takes its place.
            if (!connectionState.value) {
                Text(
                    text = (getString(R.string.not_connected)), style = TextStyle(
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
     * Column labels for the capture list, read from resources on each composition. The Spacer
     * between the Speed and Player labels is an empty item sized to a quarter of the width it is
     * measured with, which moves Player further right.
     */
    @Composable
    fun CountSpeedPlayerHeader() {
        Row(
            modifier = Modifier
                .background(colorResource(R.color.session_header_gray))
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = (resources.getString(R.string.count)), style = TextStyle(
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = BrandedFonts.montserratFamily
                )
            )
            Text(
                text = (resources.getString(R.string.speed)), style = TextStyle(
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = BrandedFonts.montserratFamily
                )
            )
            Spacer(Modifier.fillMaxWidth(.25F))
            Text(
                text = (resources.getString(R.string.player)), style = TextStyle(
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = BrandedFonts.montserratFamily
                )
            )

        }
    }


    /**
     * A null path does nothing. Otherwise the path, date and showTime all travel into the
     * VideoPlayer flow.
     */
    private fun moveToVideoPlayer(videoPath: String?, date: String?, showTime: String?) {
        if (videoPath != null) {
            getNavi().navigateToFlow(HomeNavigationFlow.VideoPlayer(videoPath, date, showTime))
        }
    }

    /**
     * A fixed 32 dp column keeps count labels the same width in every row, whatever the number of
     * digits.
     */
    @Composable
    internal fun Count(label: String) {
        Row(
            modifier = Modifier,
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            Column(
                modifier = Modifier.width(32.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    label,
                    style = TextStyle(
                        color = colorResource(com.dradarel.home.R.color.warm_gray),
                        fontFamily = BrandedFonts.montserratFamily,
                        fontWeight = FontWeight.SemiBold,
                        fontSize = 17.sp,
                        textAlign = TextAlign.Start,
                    )
                )
            }
        }
    }

    /**
     * Draws at most one icon in a 44 dp column. The stored path is first rewritten by
     * replaceOldPath, and the rewritten file is checked on disk; a null path or a missing file
     * leaves the column empty. A camera video gets a gray icon whose tap does nothing. Otherwise
     * the play button appears only when hasCamera is true or the original, unrewritten path passes
     * isOldLocation.
     */
    @Composable
    fun VideoIcon(videoFilePath: String?, isCameraVideo: Boolean, date: String, fileName: String?, hasCamera: Boolean?, measurement: Measurement) {
        Column(
            modifier = Modifier.width(44.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            if (videoFilePath != null) {
                // The rewritten path is the one checked and played, while isOldLocation below
                // receives the original path.
                var correctVideoFilePath = replaceOldPath(videoFilePath)
                if (videoExists(correctVideoFilePath)) {
                    if (isCameraVideo) {
                        IconButton(
                            onClick = { },
                            modifier = Modifier.size(24.dp)
                        ) {
                            Icon(
                                painter = painterResource(com.dradarel.home.R.drawable.ic_videocam),
                                contentDescription = this@BaseSpeedListFragment.getString(com.dradarel.home.R.string.camera),
                                tint = Color.Gray
                            )
                        }
                    }
                    else if (hasCamera == true || this@BaseSpeedListFragment.isOldLocation(videoFilePath)) {

                            // The measurement is stored in the video player view model before
                            // navigating. fileName reaches moveToVideoPlayer as its showTime
                            // argument.
                            IconButton(
                                onClick = {
                                    this@BaseSpeedListFragment.getVideoPlayerViewModel().setSelectedMeasurement(measurement)
                                    moveToVideoPlayer(correctVideoFilePath, date, fileName)
                                          },
                                modifier = Modifier.size(24.dp)
                            ) {
                                Icon(
                                    painter = painterResource(com.dradarel.home.R.drawable.ic_play_circle),
                                    contentDescription = this@BaseSpeedListFragment.getString(com.dradarel.home.R.string.camera),
                                    tint = MaterialTheme.colorScheme.primary
                                )
                            }

                    }
                }
            }
        }
    }




    /**
     * Shows one speed with its unit label. Only the exact hint KPH converts, passing pair.value
     * with false to convertMPHtoKPHDecimalFormat. Any other hint, including lowercase kph, prints
     * the value through toInt, which truncates toward zero, so 87.9 shows as 87.
     */
    @Composable
    internal fun Measurement(pair: UnitValuePair, hint: String) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = if (hint == "KPH") ValidationUtils.convertMPHtoKPHDecimalFormat(
                    pair.value, false
                ) else pair.value.toInt().toString(), style = TextStyle(
                    fontSize = 28.sp,
                    fontFamily = BrandedFonts.montserratFamily,
                    fontWeight = FontWeight.Bold,
                    color = colorResource(
                        R.color.lipstick_red
                    ),
                    textAlign = TextAlign.Start
                )
            )
            Text(
                modifier = Modifier.padding(
                    start = 8.dp, top = 0.dp, end = 0.dp, bottom = 0.dp
                ), text = hint, style = TextStyle(
                    fontSize = 11.sp,
                    fontFamily = BrandedFonts.montserratFamily,
                    fontWeight = FontWeight.Normal
                ), color = MaterialTheme.colorScheme.primary
            )
        }
    }

    /**
     * Player name as tappable text, aligned to the end of its wrapped width. isChecked belongs to
     * the caller, which sees every toggle made here. The character offset that ClickableText
     * passes to onClick is not used.
     */
    @Composable
    private fun PlayerName(fullName: String, measurement: Measurement, isDeleteMode: Boolean, isChecked: MutableState<Boolean>) {
        ClickableText(
            text = AnnotatedString(fullName),
            modifier = Modifier.wrapContentWidth( Alignment.End),
            // In delete mode a tap toggles the selection, otherwise it opens the player sheet
            onClick = {
                if (isDeleteMode) {
                    // The flip happens before the call, so addMeasurementToDelete receives the new
                    // state: true when the row becomes selected, false when it is cleared.
                    isChecked.value = !isChecked.value
                    getHistoryViewModel().addMeasurementToDelete(measurement, isChecked.value)
                }
                else {
                    // Outside delete mode, the sheet is shown with no arguments, so which player
                    // it displays is not decided here.
                    PlayerBottomSheetFragment().show(parentFragmentManager, "bottomsheet")
                } },
            style = TextStyle(
                fontFamily = BrandedFonts.montserratFamily,
                fontWeight = FontWeight.Normal,
                fontSize = 13.sp
            )
        )
    }

    @Composable
    fun MeasurementListHeader() {
        // The three labels are spread across the full width by SpaceBetween on a grey band with 4
        // dp vertical padding.
        Row (modifier = Modifier.fillMaxWidth().background(colorResource(
            R.color.style_guide_grey)).padding(start=0.dp, top = 4.dp, end=0.dp, bottom = 4.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically) {
            HeaderText(getString(R.string.count))
            HeaderText(getString(R.string.speed))
            HeaderText(getString(R.string.player))
        }
    }

    @Composable
    fun HeaderText(text: String) {
        // Shared label style for MeasurementListHeader: 14 sp semibold black text in the branded
        // family.
        Text(
            text = text,
            style = TextStyle(
                fontSize = 14.sp,
                fontFamily = BrandedFonts.montserratFamily,
                fontWeight = FontWeight.SemiBold,
                color = colorResource(R.color.black)
            )
        )
    }


    /**
     * Card row for one measurement: player name, sport, capture date, pitch type, final reading
     * and activity name. Players come from the collected playersById map, and activities and
     * sports come from getActivities and getSport. An empty string is passed whenever an id is
     * missing. The card's onClick is empty, so tapping the card has no effect.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun MeasurementListItem(
        measurement: Measurement,
        showFavoriteButton: Boolean,
        favourite: Boolean,
        userSettingsState: State<SettingsEntity>
    ) {
        val isSelected by historyViewModel.getMeasurementSelectedState(measurement)
        // captureTime holds epoch milliseconds as text; a missing value falls back to the epoch
        val dateTaken = Instant.ofEpochMilli(measurement.captureTime?.toLong() ?: 0L)
        val playersMap by historyViewModel.playersById.collectAsState()
        // Holds the first and last name joined by a space; a player missing from the map gives an
        // empty string.
        val initials =
            playersMap[measurement.playerId]?.let {
                "${it.firstName} ${it.lastName}"
            } ?: ""


        val format1 = DateUtils.emptyDate(dateTaken.toString())

        // The activity is looked up once by the measurement's activityId, then again by that
        // activity's own id to read its name. If the first lookup fails, both later lookups run
        // with an empty id.
        val sportActivity =  historyViewModel.getActivities(measurement.activityId)

        val activityName = historyViewModel.getActivities(sportActivity?.activityId ?: "")?.name

        val sportName = historyViewModel.getSport(sportActivity?.sportId ?: "")?.name

        FullWidthRow(start = 16.dp, end = 16.dp) {

            Card(onClick = {

            }) {
                Row {
                    Column(verticalArrangement = Arrangement.Center) {
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Center,
                        ) {
                            // The person icon has an empty content description and is indented 12
                            // dp plus 8 dp of padding.
                            Icon(
                                painterResource(id = R.drawable.baseline_person_24),
                                contentDescription = "",
                                modifier = Modifier
                                    .padding(start = 12.dp)
                                    .padding(8.dp)
                                    .height(24.dp)

                            )
                            Column(
                                modifier = Modifier

                                    .padding(start = 12.dp, top = 8.dp, bottom = 8.dp, end = 8.dp)
                            ) {
                                Text(
                                    text = initials,
                                    fontSize = 18.sp
                                )
                                Row {
                                    sportName?.let {
                                        Text(
                                            text = it,
                                            fontSize = 12.sp,
                                            modifier = Modifier.padding(end = 8.dp)
                                        )
                                    }
                                    Text(
                                        text = format1,
                                        fontSize = 12.sp,
                                    )

                                }

                            }

                            Row(
                                verticalAlignment = Alignment.CenterVertically,

                                modifier = Modifier
                                    .padding(top = 4.dp, bottom = 8.dp)
                                    .padding(start = 64.dp, end = 8.dp)
                                    .fillMaxWidth()

                            ) {
                                // The pitch-type badge is composed only when pitchType is
                                // non-null. An empty string still composes it, but PitchType makes
                                // it transparent.
                                measurement.pitchType?.let { pitchType ->
                                    PitchType(pitchType)
                                }
                                Column {
                                    // finalMeasurement is shown through toString with no unit
                                    // conversion, unlike Measurement and MaxAvg.
                                    Text(
                                        text = "${measurement.finalMeasurement.toString()}",
                                        fontSize = 18.sp,
                                        modifier = Modifier.padding(start = 0.dp)
                                    )
                                }
                            }


                        }
                        // The activity name line is omitted when the activity lookup returns no
                        // name.
                        activityName?.let {
                            Text(text = it,
                                fontSize = 12.sp,
                                fontWeight = Bold,
                                modifier = Modifier.padding(start = 16.dp, bottom = 8.dp))
                        }
                    }


                }
            }

        }
    }

    /**
     * An empty type gives alpha 0, so the badge keeps its layout space but is invisible; any other
     * value gives 100f.
     */
    private fun getAlphaForType(type: String): Float {
        return when {
            type.isEmpty() -> 0.0f
            else -> 100f
        }
    }

    /**
     * Joins the first letters of the first and last names of a player found in the map, so first
     * name Ab and last name Cd give AC. A null map or an unknown id gives null.
     */
    private fun getInitials(playersMap: Map<String, Player>?, playerId: String): String? {
        return playersMap?.get(playerId)?.let {
                "${it.firstName?.first()}${it.lastName?.first()}"
            }
    }

    /**
     * Uses the same letter rule as getInitials but shows ?? for an unknown player. The 40 dp
     * circle is disabled, so it only displays.
     */
    @Composable
    fun Initials(measurement: Measurement) {
        val playersMap by historyViewModel.playersById.collectAsState()

        val initials = playersMap[measurement.playerId]
            ?.let { "${it.firstName?.first()}${it.lastName?.first()}" }
            ?: "??"

        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top


        ) {

            OutlinedButton(
                modifier = Modifier
                    .size(40.dp)
                ,
                onClick = {},
                enabled = false,
                shape = CircleShape,
                border = BorderStroke(1.dp, MaterialTheme.colorScheme.primary),
                contentPadding = PaddingValues(0.dp),
            ) {

                Text(
                    initials
                )

            }

        }
    }

    @Composable
    fun Initials() {

        // On the capture screen the initials come from videoViewModel, not from the players map;
        // tapping the 48 dp circle opens the player sheet.
        val initials by videoViewModel.initials.collectAsState()

        Row(
            modifier = Modifier.padding(start = 16.dp, end = 0.dp, top = 0.dp, bottom = 0.dp),
            horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top

        ) {

            OutlinedButton(
                modifier = Modifier
                    .width(48.dp)
                    .height(48.dp)
                ,
                onClick = {
                    openPlayerBottomSheet()
                },
                enabled = true,
                shape = CircleShape,
                border = BorderStroke(2.dp, MaterialTheme.colorScheme.primary),
                contentPadding = PaddingValues(0.dp),
            ) {

                Text(
                   text = initials
                )

            }


        }
    }



    /**
     * Circular 36 dp badge whose alpha comes from getAlphaForType. The button is enabled, but its
     * onClick is empty.
     */
    @Composable
    fun PitchType(pitchType: String) {
        OutlinedButton(
            modifier = Modifier
                .width(36.dp)
                .height(36.dp)
                .alpha(getAlphaForType(pitchType)),
            onClick = {},
            enabled = true,
            shape = CircleShape,
            border = BorderStroke(2.dp, MaterialTheme.colorScheme.primary),
            contentPadding = PaddingValues(0.dp),
        ) {

            Text(
                text = pitchType
            )

        }
    }


	/**
	 * Maps a pitch-location code to the matching pitch-chart zone drawable,
	 * returning the generic pitch-chart button for unknown or unset codes.
	 */
	private fun PitchLocation(location: Int): Int = when (location) {
		1 -> R.drawable.ic_pitch_chart_zone_1
		2 -> R.drawable.ic_pitch_chart_zone_2
		3 -> R.drawable.ic_pitch_chart_zone_3
		4 -> R.drawable.ic_pitch_chart_zone_4
		5 -> R.drawable.ic_pitch_chart_zone_5
		6 -> R.drawable.ic_pitch_chart_zone_6
		7 -> R.drawable.ic_pitch_chart_zone_7
		8 -> R.drawable.ic_pitch_chart_zone_8
		9 -> R.drawable.ic_pitch_chart_zone_9
		// Code 10 has no case, so it falls to the else branch, as do 0, negatives and any code
		// above 14.
		11 -> R.drawable.ic_pitch_chart_zone_11
		12 -> R.drawable.ic_pitch_chart_zone_12
		13 -> R.drawable.ic_pitch_chart_zone_13
		14 -> R.drawable.ic_pitch_chart_zone_14
		else -> R.drawable.ic_pitch_chart_button
	}

	/**
	 * Returns the plate drawable for the pitcher or catcher orientation based on
	 * the pitcher view flag.
	 */
	private fun PlateOrientation(isPitcherView: Boolean): Int = when (isPitcherView) {
		true -> R.drawable.ic_pitchers_plate
		false -> R.drawable.ic_catchers_plate
	}

	/**
	 * Renders a grouped list section so the player name or activity name is followed by a session count and a collapse chevron that toggles the group.
	 */
	@Composable
	fun GroupTitle(
		measurement: Measurement,
		itemIndex: Int,
		measurementList: List<Measurement>,
		grouping: State<String>,
		collapsedGroups: State<Map<String, Boolean>>
	) {
		// Each header collects playersById itself, so it redraws when player data changes. An
		// unknown player leaves the name blank in the header text.
		val playersById by historyViewModel.playersById.collectAsState()
		val playerById = playersById[measurement.playerId]
		val playerName = playerById?.let { "${it.firstName} ${it.lastName}" } ?: ""

		// In Player grouping a header opens each run of equal playerId. The list is expected to
		// be ordered so that equal ids sit together.
		if (grouping.value == "Player") {
			// Example: player ids p1, p1, p2 produce headers at indexes 0 and 2 only.
			if (itemIndex == 0 || measurementList[itemIndex - 1].playerId != measurementList[itemIndex].playerId) {
				Row(
					modifier = Modifier.background(MaterialTheme.colorScheme.tertiaryContainer)
						.fillMaxWidth()
						.height(40.dp)
						.padding(horizontal = 16.dp, vertical = 0.dp),
					horizontalArrangement = Arrangement.SpaceBetween,
					verticalAlignment = Alignment.CenterVertically
				) {
					// A null playerId leaves the header band empty, with no text and no chevron.
					measurement.playerId?.let { playerId ->
						Text(
							stringResource(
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
						// The toggle lambda is remembered per playerId, so each chevron toggles
						// its own group. A true entry in collapsedGroups shows the down arrow;
						// false or a missing entry shows the up arrow.
						val onClick = remember(this, playerId) { { historyViewModel.toggleCollapseGroup(playerId) } }
						IconButton(
							onClick = onClick,
							modifier = Modifier.size(20.dp)
						) {
							Icon(
								imageVector = if (collapsedGroups.value[playerId] == true) Icons.Filled.KeyboardArrowDown else Icons.Filled.KeyboardArrowUp,
								contentDescription = null,
								tint = MaterialTheme.colorScheme.primary
							)
						}
					}
				}
			}
		} else {
			// && binds tighter than ||, so the test reads as (index 0 and not the last index) or
			// (index after 0 and activityId changed from the previous item). Example: activity ids
			// a, a, b produce headers at indexes 0 and 2.
			if (itemIndex != measurementList.size - 1 && itemIndex == 0
				|| itemIndex > 0 && measurementList[itemIndex - 1].activityId != measurementList[itemIndex].activityId
			) {
				Row(
					modifier = Modifier.background(MaterialTheme.colorScheme.tertiaryContainer)
						.fillMaxWidth()
						.height(40.dp)
						.padding(horizontal = 16.dp, vertical = 0.dp),
					horizontalArrangement = Arrangement.SpaceBetween,
					verticalAlignment = Alignment.CenterVertically
				) {
					// The title needs both a non-null activityId and an activity that resolves to
					// a name, while the chevron needs only the id. An unknown activity therefore
					// shows a chevron with no title.
					measurement.activityId?.let { activityId ->
						historyViewModel.getActivities(activityId)?.name?.let { activityName ->
							Text(
								stringResource(R.string.session_count, activityName, historyViewModel.getActivityCount(measurementList, activityId)),
								color = MaterialTheme.colorScheme.primary,
								fontSize = 15.sp,
								fontWeight = FontWeight.Medium,
								fontFamily = BrandedFonts.montserratFamily,
								textAlign = TextAlign.Start
							)
						}
						// Remembered per activityId, so each chevron toggles the collapse entry of
						// its own activity.
						val onClick = remember(this, activityId) { { historyViewModel.toggleCollapseGroup(activityId) } }
						IconButton(
							onClick = onClick,
							modifier = Modifier.size(20.dp)
						) {
							Icon(
								imageVector = if (collapsedGroups.value[activityId] == true) Icons.Filled.KeyboardArrowDown else Icons.Filled.KeyboardArrowUp,
								contentDescription = null,
								tint = MaterialTheme.colorScheme.primary
							)
						}
					}
				}
			}
		}
	}

	object Zones



    // Header row with the group and sort labels, which open the filter sheet, and the order buttons.
    @Composable
    fun SortFunctions() {
        // These tags come from the same flows that MeasurementList passes to filterSort, so the
        // labels track the grouping and sort being applied.
        val filterTag by historyViewModel.groupSession.collectAsState()
        val sortTag by historyViewModel.sortSession.collectAsState()
        // ClickableText passes the tapped character offset as an Int. It is ignored, so every
        // label opens the same FilterSortBottomSheetFragment under one tag.
        val openFilterSheet = { _: Int ->
            FilterSortBottomSheetFragment()
                .show(parentFragmentManager, "filterSortSheet")
        }
        Row(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.primaryContainer)
                .padding(horizontal = 16.dp, vertical = 0.dp)
                .height(35.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ){
            Column(horizontalAlignment = Alignment.Start, verticalArrangement = Arrangement.Top) {
                Row(
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start
                ) {
                    ClickableText(
                        text = AnnotatedString(getString(R.string.grouped) + " "),
                        onClick = openFilterSheet,
                        style = TextStyle(
                            fontFamily = BrandedFonts.montserratFamily,
                            color = MaterialTheme.colorScheme.primary,
                            fontSize = 13.sp,
                            textAlign = TextAlign.Start,
                            fontWeight = FontWeight.SemiBold,
                        )
                    )
                    // A null or empty tag shows None, and the !! runs only after that check has
                    // ruled out null.
                    ClickableText(
                        text = AnnotatedString(if (filterTag.isNullOrEmpty()) "None" else filterTag!!),
                        onClick = openFilterSheet,
                        modifier = Modifier.padding(
                            top = 0.dp,
                            bottom = 0.dp,
                            start = 0.dp,
                            end = 8.dp
                        ),
                        style = TextStyle(
                            fontFamily = BrandedFonts.montserratFamily,
                            color = colorResource(R.color.style_guide_red),
                            fontSize = 13.sp,
                            textAlign = TextAlign.Start,
                            fontWeight = FontWeight.SemiBold,
                        )
                    )
                    ClickableText(
                        text = AnnotatedString(getString(R.string.sorted) + " "),
                        onClick = openFilterSheet,
                        style = TextStyle(
                            fontFamily = BrandedFonts.montserratFamily,
                            color = MaterialTheme.colorScheme.primary,
                            fontSize = 13.sp,
                            textAlign = TextAlign.Start,
                            fontWeight = FontWeight.SemiBold,
                        )
                    )
                    ClickableText(
                        text = AnnotatedString(if (sortTag.isNullOrEmpty()) "None" else sortTag!!),
                        onClick = openFilterSheet,
                        style = TextStyle(
                            fontFamily = BrandedFonts.montserratFamily,
                            color = colorResource(R.color.style_guide_red),
                            fontSize = 13.sp,
                            textAlign = TextAlign.Start,
                            fontWeight = FontWeight.SemiBold,
                        )
                    )
                }
            }
            Column(horizontalAlignment = Alignment.Start, verticalArrangement = Arrangement.Top) {
                // A weighted spacer in its own column pushes the order arrows to the far end of
                // the row.
                Spacer(Modifier.weight(1f))
            }
            Column(horizontalAlignment = Alignment.Start, verticalArrangement = Arrangement.Top) {
                Row(
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.End
                ) {
                    // Both arrows receive the same reverse value, and a tap sends its negation, so
                    // tapping either arrow flips the order; with reverse true, both send false.
                    // The highlighted arrow marks the current order: down when reversed, up
                    // otherwise.
                    val reverse by historyViewModel.reverseOrder.collectAsState()
                    when (reverse) {
                        true -> {
                            SortOrderButton(reverse, R.color.style_guide_red, R.drawable.ic_arrow_down_selected)
                            SortOrderButton(reverse, R.color.warm_gray, R.drawable.ic_arrow_up_unselected)
                        }
                        false -> {
                            SortOrderButton(reverse, R.color.warm_gray, R.drawable.ic_arrow_down_unselected)
                            SortOrderButton(reverse, R.color.style_guide_red, R.drawable.ic_arrow_up_selected)
                        }
                    }
                }
            }
        }
    }


    /**
     * Button to allow users to change the order the Speeds are displayed in.
     *
     * @param reverseOrder boolean indicating whether order is reverse/descending (true) or
     * ascending(false)
     * @param textResId String resource to use as an explanation for the button's purpose.
     * @param iconResId drawable resource to use as an icon
     */
    @Composable
    fun SortOrderButton(
        reverseOrder: Boolean,
        @StringRes textResId: Int,
        @DrawableRes iconResId: Int,
    ) {
        // The click lambda is remembered per reverseOrder, so after a flip a new lambda carrying
        // the new negation replaces it.
        IconButton(
            modifier = Modifier.width(16.dp),
            onClick = remember(this, reverseOrder) {
                {
                    historyViewModel.swapReverseOrder(!reverseOrder)
                }
            }
        ) {
            // Drawing is delegated to another SortOrderButton overload, which takes this fragment
            // as displayFragment.
            SortOrderButton(
                iconResId = iconResId,
                displayFragment = this,
                textResId = textResId
            )
        }
    }

    @Composable
    fun Notes(
        notes: String,
    ) {
        // Non-empty notes show in at most two lines, cut with an ellipsis. An empty string gives a
        // 20 dp spacer instead, so the header keeps a gap either way.
        when(notes.isNotEmpty()) {
            true -> {
                Text(
                    text = notes,
                    modifier = Modifier.padding(
                        vertical = 16.dp,
                        horizontal = 16.dp,
                    ),
                    color = MaterialTheme.colorScheme.primary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
            }
            else -> {
                Spacer(
                    Modifier.height(20.dp)
                )
            }
        }
    }

    /**
     * Pill-shaped track holding two equal-weight buttons: the first sets detail mode to false, the
     * second to true. The button whose value equals isPitchSessionDetails is drawn as selected.
     */
    @Composable
    fun SummaryDetailsSwitch(
        isPitchSessionDetails: Boolean
    ) {
        Row(
            modifier = Modifier.padding(
                vertical = 8.dp,
                horizontal = 8.dp,
            ).background(
                MaterialTheme.colorScheme.surfaceVariant,
                shape = RoundedCornerShape(100.dp),
            ).height(35.dp).fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            SummaryDetailsToggleButton(
                isPitchSessionDetails = isPitchSessionDetails,
                isPitchSessionDetailsToggle =  false,
                modifier = Modifier.weight(1f),
            )
            SummaryDetailsToggleButton(
                isPitchSessionDetails = isPitchSessionDetails,
                isPitchSessionDetailsToggle = true,
                modifier = Modifier.weight(1f),
            )
        }
    }

    /**
     * A button counts as selected when its toggle value equals the current mode. Selected buttons
     * get a white background and 2 dp elevation; the other gets the track colour and no elevation,
     * so the selected one stands out on the track. The height is 90 percent of the track's.
     */
    @Composable
    fun SummaryDetailsToggleButton(
        isPitchSessionDetails: Boolean,
        isPitchSessionDetailsToggle: Boolean,
        modifier: Modifier,
    ) {
        Button(
            modifier = modifier.fillMaxHeight(0.9f).padding(
                horizontal = 4.dp,
            ),
            shape = RoundedCornerShape(100.dp),
            colors = ButtonDefaults.buttonColors(
                if(isPitchSessionDetails == isPitchSessionDetailsToggle) {
                    colorResource(R.color.white)
                } else {
                    MaterialTheme.colorScheme.surfaceVariant
                },
            ),
            elevation = if(isPitchSessionDetails == isPitchSessionDetailsToggle) {
                ButtonDefaults.elevation(
                    defaultElevation = 2.dp,
                )
            } else {
                null
            },
            contentPadding = PaddingValues(2.dp),
            onClick = remember(this, isPitchSessionDetailsToggle) {
                {
                    // These three calls run in order on every tap, even when the tapped button is
                    // already selected.
                    historyViewModel.setIsPitchSessionDetails(isPitchSessionDetailsToggle)
                    logClassToFirebase("Pitch Chart Summary")
                    historyViewModel.setShowPitchSessionSummary(true)
                }
            }
        ) {
            // The inner overload draws the label and receives the current detail mode as
            // isSelected.
            SummaryDetailsToggleButton(
                isPitchSessionDetailsToggle = isPitchSessionDetailsToggle,
                isSelected = isPitchSessionDetails,
            )
        }
    }



    // Lays out the max, average and count readings of a history session.
    @Composable
    fun MaxAvgCount(s: String?, session: HistorySession) {

        val primaryTextStyleValue = TextStyle(
            color = MaterialTheme.colorScheme.primary,
            fontSize = 36.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = BrandedFonts.montserratFamily,
            textAlign = TextAlign.Center
        )

        // The max reading uses the secondary colour; the average and count readings use primary.
        val secondaryTextStyleValue = TextStyle(
            color = MaterialTheme.colorScheme.secondary,
            fontSize = 36.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = BrandedFonts.montserratFamily,
            textAlign = TextAlign.Center
        )

        val primaryTextStyleLabel = TextStyle(
            color = MaterialTheme.colorScheme.primary,
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = BrandedFonts.montserratFamily,
            textAlign = TextAlign.Center
        )

        // For a session with no speeds, both cached speed fields on historyViewModel are set to
        // the empty-speed text during composition. The values drawn below still come from the
        // session.
        if (session.speedCount == 0) {
            historyViewModel.averageSpeed = getString(R.string.empty_speed)
            historyViewModel.maxSpeed = getString(R.string.empty_speed)
        }

        // Units come from settingsViewModel.meausmentUnits. KPH converts through the locale-aware
        // float parse, passing false for max and true for average; any other unit shows the stored
        // value as it is.
        val maxMph =
            if (settingsViewModel.meausmentUnits == "KPH")
                ValidationUtils.convertMPHtoKPHDecimalFormat(session.maxSpeed.toString().toLocaleFloat(),false)
            else
                session.maxSpeed

        val avgspeed =
            if(settingsViewModel.meausmentUnits == "KPH")
                ValidationUtils.convertMPHtoKPHDecimalFormat(session.averageSpeed.toString().toLocaleFloat(), true)
            else session.averageSpeed.toString()

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 0.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {

                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // s fills the unit slot in the max and average labels and is passed to
                    // getString as is.
                    Text(
                        text = getString(R.string.max_mph, s),
                        style = primaryTextStyleLabel
                    )
                    // removeBrackets runs on the text of each reading before display.
                    Text(
                        text = playerViewModel.removeBrackets(maxMph.toString()).ifEmpty { "" }.toString(),
                        style = secondaryTextStyleValue
                    )
                }

                // Average speed
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = getString(R.string.avg_mph, s),
                        style = primaryTextStyleLabel
                    )
                    Text(
                        text = playerViewModel.removeBrackets(avgspeed).ifEmpty { "" }.toString(),
                        style = primaryTextStyleValue
                    )
                }

                // Count
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = getString(R.string.count),
                        style = primaryTextStyleLabel
                    )
                    Text(
                        text = playerViewModel.removeBrackets(session.speedCount.toString()).ifEmpty { "" }.toString(),
                        style = primaryTextStyleValue
                    )
                }
            }
        }
    }


    // Shows the max and average speed readings with their labels and the
    // measurement unit; a non-positive maxSpeed shows the empty-speed text instead.
    @Composable
    fun MaxAvg(maxSpeed: Int, historySession: HistorySession) {
        // The unit label comes from videoViewModel.measurementUnits, while the decision whether to
        // convert reads settingsViewModel.meausmentUnits.
        val measurementUnit = videoViewModel.measurementUnits.collectAsState()
        val maxAvgSpeedStyle = TextStyle(
            color = MaterialTheme.colorScheme.primary,
            fontSize = 36.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = BrandedFonts.montserratFamily,
            textAlign = TextAlign.Center
        )
        val maxAvgSpeedStyleRed = TextStyle(
            color = colorResource(R.color.style_guide_red),
            fontSize = 36.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = BrandedFonts.montserratFamily,
            textAlign = TextAlign.Center
        )
        val maxAvgSpeedUnit = TextStyle(
            color = colorResource(R.color.warm_gray),
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = BrandedFonts.montserratFamily,
            textAlign = TextAlign.Center
        )

        val captureThresholdTextStyle = TextStyle(
            color = MaterialTheme.colorScheme.primary,
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = BrandedFonts.montserratFamily,
            textAlign = TextAlign.Center
        )

        val mValidatorUtil = ValidationUtils
        val maxSpeedConvert = if (settingsViewModel.meausmentUnits == "KPH") mValidatorUtil.convertMPHtoKPHDecimalFormat(
            toLocaleFloat(historySession.maxSpeed.toString()), false
        ) else historySession.maxSpeed
        // The average converts only in KPH and only when its text differs from the empty-speed
        // string (checkForFloat), so an average already holding that marker skips the float parse.
        // Otherwise checkForEmptySpeed receives the raw text.
        val avgSpeedConvert = if (settingsViewModel.meausmentUnits == "KPH" && checkForFloat(
                historySession.averageSpeed.toString()
            )
        ) mValidatorUtil.convertMPHtoKPHDecimalFormat(
            toLocaleFloat(historySession.averageSpeed.toString()), true
        ) else mValidatorUtil.checkForEmptySpeed(historySession.averageSpeed.toString())


        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 0.dp),
                horizontalArrangement = Arrangement.SpaceAround,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            getString(R.string.max),
                            modifier = Modifier.padding(6.dp),
                            style = captureThresholdTextStyle
                        )
                        Text(
                            if (maxSpeed > 0) maxSpeedConvert.toString() else getString(R.string.empty_speed),
                            style = maxAvgSpeedStyleRed
                        )
                        Text(
                            measurementUnit.value,
                            modifier = Modifier.padding(6.dp),
                            style = maxAvgSpeedUnit
                        )
                    }
                }
                Column(
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            getString(R.string.avg),
                            modifier = Modifier.padding(6.dp),
                            style = captureThresholdTextStyle
                        )
                        // The average is also gated on maxSpeed, so a positive session average
                        // stays hidden while maxSpeed is 0.
                        Text(
                            if (maxSpeed > 0) avgSpeedConvert else getString(R.string.empty_speed),
                            style = maxAvgSpeedStyle
                        )
                        Text(
                            measurementUnit.value,
                            modifier = Modifier.padding(6.dp),
                            style = maxAvgSpeedUnit
                        )
                    }
                }
            }
        }
    }


    /**
     * Title row with an optional rendering block above it, shown only for progress strictly
     * between 0 and 1. At progress 0.5 with renderedCount 3.0 and totalCount 6.0, it formats
     * rendering_videos with 3 and 6 and fills half the bar. At 0 or 1.0, only the title shows.
     * Counts pass through toInt, so 2.9 reads as 2.
     */
    @Composable
    private fun TitleSection(
        title: String, progress: Float, renderedCount: Float, totalCount: Float
    ) {

        val titleContainerModifier = Modifier.fillMaxWidth().padding(horizontal = 32.dp)

        if ((progress > 0.0f) && (progress < 1.0f)) {
            // if the % processed value is between 0 and 1.0, we show the % bar
            Column(
                modifier = titleContainerModifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally) {

                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top) {

                    Text(
                        text = getString(
                            R.string.rendering_videos, renderedCount.toInt(), totalCount.toInt()
                        ),
                        style = TextStyle(
                            color = MaterialTheme.colorScheme.primary,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = BrandedFonts.montserratFamily,
                            textAlign = TextAlign.Center
                        )
                    )
                }

                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top) {

                    // The indicator takes progress as a fraction from 0 to 1, the same range the
                    // guard above checks.
                    LinearProgressIndicator(
                        progress = progress,
                        color = MaterialTheme.colorScheme.secondary
                    )
                }
            }
        }

        Row(
            modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top) {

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

    /**
     * pitchBarImage is a location code run through PitchLocation, categoryPitchLocation is a
     * string resource used as the content description, and theme is the top padding in dp, so
     * theme 12 gives 12.dp.
     */
    @Composable
    fun GetPitchChartImage(pitchBarImage: Int, categoryPitchLocation: Int, theme: Int) {
        Image (
            painter = painterResource(id = PitchLocation(pitchBarImage)),
            contentDescription = getString(categoryPitchLocation),
            modifier = Modifier.padding(top = theme.dp)
        )
    }



    @Composable
    private fun GetHomePlateImage(
        isPitcherView: Boolean,
        imageDescription: Int,
        imageTopPadding: Dp,
    ) {
        // PlateOrientation picks the drawable, and imageDescription is resolved as a string
        // resource for accessibility.
        val plateImage = painterResource(PlateOrientation(isPitcherView = isPitcherView))
        val contentDescription = getString(imageDescription)
        Image(
            painter = plateImage,
            contentDescription = contentDescription,
            modifier = Modifier.padding(top = imageTopPadding)
        )
    }

    /**
     * Sort keys other than Speed, Count and Player, including null, keep the input order, and
     * group keys other than Player and Activity skip grouping. Example: counts 1, 2, 3 with
     * playerIds p2, p1, p2 and sort Count reversed give 3, 2, 1. Grouping by Player then puts the
     * p1 item first, followed by counts 3 and 1. sortedBy puts null ids ahead of all others.
     */
    private fun filterSort(
        measurements: List<Measurement>,
        sortBy: String?,
        groupBy: String?,
        sortReversed: Boolean,
    ): List<Measurement> {
        // The input list is never changed; each step replaces the reference with a newly sorted
        // list.
        var filteredMeasurements = measurements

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

    /**
     * Checks the path on disk during composition; a blank path or a missing file gives false.
     */
    private fun videoExists(url: String): Boolean {
        val file = File(url)
        return file.exists()
    }

    /**
     * Replaces every occurrence of the OLD_FILE_PATH value with the NEW_FILE_PATH value,
     * case-sensitively; paths that do not contain it come back unchanged.
     */
    private fun replaceOldPath(path: String): String {
        val newPath = path.replace(
            "/data/user/0/com.dradarel.android/files/",
            "/storage/emulated/0/Movies/PocketRadar/", false
        )
        return newPath
    }

    /**
     * Sorts ascending or descending by the selector. crossinline lets the selector be passed into
     * the lambdas of sortedBy and sortedByDescending. Null keys sort first when ascending and last
     * when descending.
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
        // Compares against the localized empty-speed text. Without a context the right side is
        // null, so any non-null speed counts as a float.
        val isFloat = measurementSpeed != context?.getString(R.string.empty_speed)
        return isFloat
    }

    private fun isOldLocation(location: String): Boolean {
        // Matches the VERSION_2_0_10 value anywhere in the path, not only as a prefix.
        return location.contains("/storage/emulated/0/Android/media/")


    }

    @Composable
    private fun getTitle(sessionTitle: String): String {
        val title: String
        // An empty session title falls back to the localized default session name.
        if (sessionTitle.isEmpty()) {
            title = stringResource(com.dradarel.home.R.string.pocket_radar_session)
        } else {
            title = sessionTitle
        }
        return title
    }

    /**
     * The return value is used as the pitch-chart button's alpha. It is 0F unless settings exist
     * and pass checkForSubscribeOrPlusFlag; in that case sessionViewModel decides for the given
     * activity.
     */
    private fun showPitchChart(activityId: String): Float {

        val userSettings = settingsViewModel.userSettings.value
        val currentActivityId = if (userSettings?.let { ValidationUtils.checkForSubscribeOrPlusFlag(it) } == true) {
            sessionViewModel.showPitchChart(activityId)
        } else {
            0F
        }
        return currentActivityId
    }

    /**
     * Shares the measurements selected in multi-select mode, which are held in
     * measurementsToDelete, after stamping each with the session title. The file name is the
     * session string when the title is null or empty; otherwise it is the title with spaces turned
     * into underscores, so Game 1 becomes Game_1. Sharing needs both a context and an activity,
     * but multi-select is switched off either way once the selection is non-empty.
     */
    fun shareMeasurements() {
        if (!historyViewModel.measurementsToDelete.value.isNullOrEmpty()) {
            val sessionTitle = historyViewModel.currentSession.value?.title

            historyViewModel.measurementsToDelete.value?.forEach {
                it.sessionTitle = sessionTitle
            }
            // The selection is wrapped as the single element of a list of lists before it is
            // passed to shareSession.
            val measurementsToShare = arrayListOf<List<Measurement>>()
            context?.let {
                val fileName = if (historyViewModel.currentSession.value?.title.isNullOrEmpty()) {
                    getString(R.string.session)
                } else {
                    sessionTitle?.replace(" ", "_").toString()
                }
                val shareFileName = homeViewModel.getFileName(historyViewModel.measurementsToDelete.value!!.first(), it, fileName)
                measurementsToShare.add(historyViewModel.measurementsToDelete.value!!)
                activity?.let { it1 ->
                    homeViewModel.shareSession(historyViewModel, it, it1, measurementsToShare, shareFileName, settingsViewModel.userSettings.value?.measureUnit
                    ) }
            }
            historyViewModel.measurementMultiselectEnabled = false
        }
    }

    /**
     * Without an attached activity, no builder is made and nothing shows. The dialog cannot be
     * dismissed by back or outside taps; Delete runs deleteMeasurements and Cancel closes the
     * dialog. A selection of exactly one picks the single message; any other size, zero included,
     * picks the plural one.
     */
    internal fun confirmDeleteMeasurements() {
        val builder = activity?.let { AlertDialog.Builder(it) }
        builder?.apply {
            setMessage(
                when(historyViewModel.measurementsToDelete.value.size) {
                    1 -> R.string.confirm_delete_single_measurements_message
                    else -> R.string.confirm_delete_multiple_measurements_message
                }
            )

            setTitle(R.string.confirm_delete)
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

    /**
     * Sends the whole selection to the view model and leaves multi-select mode; the selection list
     * itself is not cleared here.
     */
    private fun deleteMeasurements() {
        historyViewModel.deleteMeasurement(historyViewModel.measurementsToDelete.value)
        historyViewModel.measurementMultiselectEnabled = false
    }

    /**
     * Before the activity sheet opens, the first selected measurement's activity becomes the
     * selected activity when it is found. Its sport becomes the session sport, which is set to
     * null when the activity or sport is unknown. An empty selection does nothing.
     */
    internal fun activitySwap() {
        if (!historyViewModel.measurementsToDelete.value.isNullOrEmpty()) {
            val activityId = historyViewModel.measurementsToDelete.value?.first()?.activityId
            val currentActivity: SportActivity? = historyViewModel.getActivities(activityId)
            currentActivity?.let {playerViewModel.setSelectedActivity(it)}
            val currentSport = currentActivity?.sportId?.let { historyViewModel.getSport(it) }
            playerViewModel.setSelectedSessionSport(currentSport)

            val selectPlayersFragment = ActivityBottomSheetFragment()
            selectPlayersFragment.show(parentFragmentManager, "sport activity sheet")
        }
    }

    internal fun playerSwap() {
        if (!historyViewModel.measurementsToDelete.value.isNullOrEmpty()) {
            val selectPlayersFragment = PlayerManagementBottomSheetFragment()
            val bundle = Bundle()
            // The sessionStart flag is the only argument the player management sheet receives
            // here.
            bundle.putBoolean("sessionStart", true)
            selectPlayersFragment.arguments = bundle
            selectPlayersFragment.show(parentFragmentManager, "playersheet")
        }

    }

    internal fun onBackPressed() {
        // Navigation to the home tab happens first. The survey event fires only if
        // showPitchSessionsSurvey is true at that moment.
        navi.navigateToFlow(HomeNavigationFlow.HomeTab)
        if (historyViewModel.showPitchSessionsSurvey.value) {
            Talsano.invokeEvent(TalsanoSurveys().getPitchSummaryFeedBack())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * A null zone hides the element with alpha 0; any zone value, 0 included, gives 100f.
     */
    internal fun getAlphaForZone(zone: Int?): Float {
        if (zone == null) {
            return 0f
        } else {
            return 100f
        }
    }

    /**
     * The nested object declared earlier has no body, so getSelectedZone below is an instance
     * member of the fragment, not a member of that object.
     */

    // Mirrors the zone left to right when the chart is seen from the pitcher's side
    fun getSelectedZone(zone: Int, pitchersView: Boolean): Int {

        // Swapped pairs: 1 and 3, 4 and 6, 7 and 9, 11 and 12, 13 and 14; 2, 5, 8 and any other
        // code stay the same. Example: zone 4 with pitchersView true gives 6, and with false stays
        // 4.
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
                    zone
                }
            }
        } else {
            zone
        }


    }
}

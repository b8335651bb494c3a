/*
 * Builds the Compose screen that shows a session's speed readings: a top bar, bottom buttons,
 * status and name rows, a max/average summary and a scrolling list of measurements. BuildSpeedList
 * collects state flows from the view models carried in SessionCaptureData and passes plain values
 * down to the child composables, which recompose whenever those flows emit. Measurements marked
 * deletePending are dropped before anything is counted or drawn. Each list row looks up its
 * activity, sport and player names through historyViewModel and the playersById map. When a
 * measurement has a pitch chart, the row also draws a pitch-type badge plus zone and plate images,
 * chosen by private helpers that map numbers and flags to drawables.
 */
package com.dradarel.home.ui.composables

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.media3.common.util.Log
import androidx.media3.common.util.UnstableApi

import com.dradarel.data.SettingsEntity
import com.dradarel.data.network.Measurement
import com.dradarel.data.network.Player
import com.dradarel.data.network.Session
import com.dradarel.home.R
import com.dradarel.ui.BrandedFonts
import com.dradarel.ui.OurAppTheme
import com.dradarel.ui.OurTextStyle
import com.dradarel.ui.FullWidthRow
import com.dradarel.utils.DateUtils
import com.dradarel.utils.ValidationUtils

import java.time.Instant

/**
 * Entry composable for the screen. It reads every view model through sessionCaptureData, so that
 * object must already hold viewModels, actions and currentHistorySession before this is composed.
 */
@UnstableApi
@Composable
fun BuildSpeedList(sessionCaptureData: SessionCaptureData) {
    val videoRecorderViewModel = sessionCaptureData.viewModels.videoRecorderViewModel
    val userSettings by sessionCaptureData.viewModels.settingsViewModel.userSettings.collectAsState()
    val initials by videoRecorderViewModel.initials.collectAsState()
    // When no history session is loaded, curSesh is null, so the session, the measurement list,
    // maxVal and avgVal all end up null below.
    val curSesh = sessionCaptureData.currentHistorySession.value
    val currentSession: Session? = curSesh?.session
    Log.d("CameraX", currentSession?.sessionId.toString())
    // Filtering here means the list, its size and the row numbers (index + 1) all ignore
    // measurements waiting to be deleted.
    val currentMeasurements: List<Measurement>? = curSesh?.measurement?.filter { !it.deletePending }
    val maxVal: Int? = curSesh?.maxSpeed
    // A null max or average reaches MaxAvg, where toString turns it into the literal string "null"
    // before checkForEmptySpeed sees it.
    val avgVal: Float? = curSesh?.averageSpeed


    val batteryStatusResId by sessionCaptureData.viewModels.dradaRelViewModel.batteryIcon.collectAsState()
    val isConstantConnection by sessionCaptureData.viewModels.dradaRelViewModel.constantOn.collectAsState()
    val connectionStatus by sessionCaptureData.viewModels.dradaRelViewModel.connectionState.collectAsState()
    // This stays a State object instead of a delegated value, so each MeasurementItem reads
    // playersById.value itself when it resolves a player name.
    val playersById = sessionCaptureData.viewModels.historyViewModel.playersById.collectAsState()


    OurAppTheme {
        Scaffold(
            topBar = {
                SpeedSessionAppBarHeader()
            },
            bottomBar = {
                BottomButtons(
                    isConstantConnection,
                    sessionCaptureData,
                    16,
                    16,
                    connectionStatus
                )
            },
        ) { innerPadding ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colorScheme.background)
                    .padding(horizontal = 16.dp)
                    .padding(top = innerPadding.calculateTopPadding(), bottom = innerPadding.calculateBottomPadding())
            ) {
                TopSpeedRow(
                    sessionCaptureData,
                    userSettings,
                    false,
                    16.dp,
                    batteryStatusResId
                )
                // Device Battery, last caliberation, Aim Mode
                Spacer(Modifier.height(12.dp))
                // Name of Session Box

                NameActivitySettingRow(
                    initials,
                    sessionCaptureData,
                    false,
                    userSettings
                )
                // The summary is drawn only once userSettings is non-null, because MaxAvg needs
                // the measure unit and the conversion settings.
                MaxAvg(
                    maxVal, avgVal, userSettings
                )

                // This list sits last in the Column, and its LazyColumn takes the remaining height
                // as the scrolling area.
                MeasurementList(
                    currentMeasurements,
                    userSettings,
                    playersById,
                    sessionCaptureData
                )
            }
        }
    }
}

/**
 * Draws the max and average readings side by side, or nothing at all while the settings are null.
 * The three 0.1f spacers carry equal weight, so the row's spare width is split into equal gaps
 * before, between and after the two numbers.
 */
@Composable
fun MaxAvg (maxSpeed: Int?, avgSpeed: Float?, settingEntity: SettingsEntity?) {
    if (settingEntity != null) {
        Row(
            modifier = Modifier
                .padding(vertical = 16.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            Spacer(modifier = Modifier.weight(0.1f))
            // The max value is drawn in the secondary colour and the average, below, in the
            // primary colour, which keeps the two readings apart.
            SpeedNumbers(
                stringResource(com.dradarel.ui.R.string.max),
                ValidationUtils.checkForEmptySpeed(maxSpeed.toString()),
                settingEntity.measureUnit,
                MaterialTheme.colorScheme.secondary,
                settingEntity
            )
            Spacer(modifier = Modifier.weight(0.1f))
            SpeedNumbers(
                stringResource(com.dradarel.ui.R.string.avg),
                ValidationUtils.checkForEmptySpeed(avgSpeed.toString()),
                settingEntity.measureUnit,
                MaterialTheme.colorScheme.primary,
                settingEntity
            )
            Spacer(modifier = Modifier.weight(0.1f))
        }

    }
}
// sets max and avg with symbols
@Composable
fun SpeedNumbers(
    leading: String,
    speed: String,
    trailing: String,
    speedColor: Color,
    settingEntity: SettingsEntity
) {
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {

            Text(
                text = leading,
                textAlign = TextAlign.Center,
                style = OurTextStyle(
                    FontWeight.SemiBold,
                    fontSize = 12
                )
            )
            Text(
                text = if (speed != "--") {
                    // The text is parsed as a Double and truncated toward zero before conversion.
                    // For example, an average of 42.7f becomes "42.7", then 42.7, then 42, and
                    // only then goes to checkAndConvertSpeed with the user's settings.
                    ValidationUtils.checkAndConvertSpeed(speed.toDouble().toInt(), settingEntity).toString()
                } else {
                    speed
                },
                style = OurTextStyle(FontWeight.SemiBold, color = speedColor, fontSize = 34)
            )

            Text(
                text = trailing,
                textAlign = TextAlign.Center,
                style = OurTextStyle(FontWeight.Normal, fontSize = 12)
            )

        }
    }
}


/**
 * Shows the measurements newest-scrolled, one MeasurementItem per entry. A null list renders an
 * empty Row.
 */
@Composable
fun MeasurementList(
    measurementList: List<Measurement>?,
    settingEntity: SettingsEntity?,
    playersById: State<Map<String, Player>>,
    sessionCaptureData: SessionCaptureData
) {
    val listState = rememberLazyListState()

    // Scroll to the latest measurement when the count changes
    LaunchedEffect(measurementList?.size) {
        // The effect is keyed on the list size, so it reruns only when the count changes. An edit
        // that keeps the same count does not log or scroll again.
        measurementList?.forEach {
            Log.d("CameraX", it.toString())
        }
        if (measurementList != null && measurementList.isNotEmpty()) {
            // With reverseLayout the last element is drawn at the top, so scrolling to index size
            // - 1 brings the most recently appended measurement into view. For example, with 5
            // items it scrolls to index 4.
            listState.scrollToItem(measurementList.size - 1)
        }
    }

    Row(
        modifier = Modifier
            .fillMaxWidth(),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        measurementList?.let {
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f), // allow scrolling area
                state = listState,
                reverseLayout = true
            ) {
                // No item keys are given, so rows are identified by position. The index passed on
                // is the position in the filtered list.
                itemsIndexed(measurementList) { index, measurement ->
                    MeasurementItem(
                        index,
                        measurement,
                        settingEntity,
                        playersById, // pass map down
                        sessionCaptureData
                    )
                }
            }
        }
    }
}

/**
 * Resolves the display names for one measurement, then stacks its header row, speed display, name
 * line and a divider.
 */
@Composable
fun MeasurementItem(
    index: Int,
    measurement: Measurement,
    settingEntity: SettingsEntity?,
    playersById: State<Map<String, Player>>,
    sessionCaptureData: SessionCaptureData
) {
    // The first lookup uses the measurement's activityId. The second lookup, below, repeats it
    // with the id of that result, passing "" when the first lookup found nothing.
    val currActivity =
        sessionCaptureData.viewModels.historyViewModel.getActivities(measurement.activityId)

    val actName: String =
        sessionCaptureData.viewModels.historyViewModel.getActivities(currActivity?.activityId ?: "")?.name
            ?: ""
    // Despite its name, sportId holds the sport's name, or "" when no sport matches the activity's
    // sportId.
    val sportId: String =
        sessionCaptureData.viewModels.historyViewModel.getSport(currActivity?.sportId ?: "")?.name ?: ""

    // Extract the map from the State
    val player = playersById.value[measurement.playerId]
    // A playerId with no entry in the map gives an empty name instead of "null null".
    val playerName = player?.let { "${it.firstName} ${it.lastName}" } ?: ""


    FullWidthRow(
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) { // top part of list item
            // index, date, settings
            CountDateMeasurementSettings(index, measurement, sessionCaptureData.actions.onMeasurementOptions)

            // bottom part of list item
            // box holding speed and pitch chart info
            SpeedDisplay(measurement, settingEntity)
            // player : sportActivity
            PlayerSportActivityName(playerName, actName, sportId)
            // The divider sits inside each item's Column, so it closes every row, including the
            // last one.
            Divider()
        }
    }
}

/**
 * Shows the row number, the capture time and a settings button. The onMeasurementOptions default
 * is a no-op, so the button does nothing unless a handler is supplied.
 */
@Composable
fun CountDateMeasurementSettings(
    index: Int,
    measurement: Measurement,
    onMeasurementOptions: (Measurement) -> Unit = {}
) {
    // SpaceBetween plus the weighted Spacer below push the settings icon to the right edge, while
    // the index and the time stay on the left.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Index
        Text(
            text = (index + 1).toString(),
            style = OurTextStyle(
                fontWeight = FontWeight.SemiBold,
                color = colorResource(com.dradarel.ui.R.color.warm_gray),
                fontSize = 15
            )
        )

        // Timestamp
        val loc = DateUtils.ISO8601StringToLocalDateTime(
            Instant.ofEpochMilli(measurement.captureTime?.toLong() ?: 0).toString()
        )
        // A null captureTime becomes 0 ms, so the Instant is the epoch and its toString gives
        // "1970-01-01T00:00:00Z". That ISO-8601 UTC text is what DateUtils parses before it is
        // localised here.
        val punchTimeFormatted = DateUtils.getLocalizedTime(loc)

        Text(
            text = punchTimeFormatted,
            modifier = Modifier.padding(start = 8.dp),
            style = OurTextStyle(
                fontWeight = FontWeight.SemiBold,
                color = MaterialTheme.colorScheme.primary,
                fontSize = 15
            )
        )

        // Spacer pushes settings to the right
        Spacer(modifier = Modifier.weight(1f))


        // settings
        IconButton(
            onClick = { onMeasurementOptions(measurement) }
        ) {
            // Tapping the icon hands this row's Measurement object to onMeasurementOptions.
            Icon(
                painter = painterResource(id = R.drawable.ic_settings),
                contentDescription = "Settings",
                tint = MaterialTheme.colorScheme.primary,
                modifier = Modifier.size(20.dp)
            )
        }
    }
}


/**
 * Draws one measurement's speed, its unit and an optional pitch chart. Nothing is drawn while the
 * settings are null.
 */
@Composable
fun SpeedDisplay(
    measurement: Measurement,
    settingEntity: SettingsEntity?
) {
    if (settingEntity != null) {
        Row(
            modifier = Modifier
                .padding(start = 24.dp, end = 0.dp, top = 12.dp, bottom = 12.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            // The raw reading is converted to Int before checkAndConvertSpeed applies the user's
            // unit settings, the same path the summary numbers take.
            Text(
                text = ValidationUtils.checkAndConvertSpeed(measurement.measurement.value.toInt(), settingEntity).toString(),
                style = OurTextStyle(
                    fontWeight = FontWeight.SemiBold,
                    color = MaterialTheme.colorScheme.secondary,
                    fontSize = 34
                )
            )
            // The 19dp top padding moves the small unit text down beside the 34sp number, since
            // the row aligns its children to the top.
            Text(
                text = settingEntity.measureUnit,
                modifier = Modifier.padding(top = 19.dp),
                style = OurTextStyle(
                    fontWeight = FontWeight.SemiBold,
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 11
                )
            )
            // This is the only weighted child in the Row, so it takes all the leftover width
            // whatever its weight value, pushing the chart to the right.
            Spacer(modifier = Modifier.weight(0.75f)) // push chart right
            val chart = measurement.pitchChart
            if (chart != null) {
                // The badge appears only when type is non-null. An empty type still takes its 36dp
                // space but gets alpha 0.
                chart.type?.let { PitchType(it) }
                // When zone is null, getAlphaForZone returns 0, so the home-plate image is laid
                // out but invisible.
                Column(
                    modifier = Modifier
                        .padding(start = 24.dp, end = 48.dp)
                        .alpha(getAlphaForZone(chart.zone)),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    val zone = chart.zone
                    // Without a zone the zone image is skipped entirely. The plate image after it
                    // is still composed.
                    if (zone != null) {
                        GetPitchChartImage(
                            getSelectedZone(zone, chart.isPitcherView),
                            R.string.pitch_chart,
                            0
                        )
                    }
                    GetHomePlateImage(
                        chart.isPitcherView,
                        R.string.pitch_chart,
                        4.dp,
                    )
                }

            }
        }

    }

}

/**
 * Builds the name line from a formatted string resource. Arguments go to the format in player,
 * sport, activity order, which differs from this function's parameter order.
 */
@Composable
fun PlayerSportActivityName(playerName: String, activityName: String, sportName: String) {
    val full = stringResource(
        com.dradarel.ui.R.string.name_sport_activity,
        playerName,
        sportName,
        activityName
    )
    Text(
        text = full,
        modifier = Modifier.padding(start = 24.dp, bottom = 8.dp),
        style = OurTextStyle(
            fontWeight = FontWeight.SemiBold,
            color = MaterialTheme.colorScheme.primary,
            fontSize = 11
        )
    )
}

@Composable
fun PitchType(pitchType: String){
// A 36dp circular outlined button with an empty onClick serves as a badge. Zero contentPadding
// leaves room for the text inside the small circle.
OutlinedButton(
    onClick = {},
    modifier = Modifier
        .width(36.dp)
        .height(36.dp)
        .alpha(
            getAlphaForType(pitchType)
        ),
    shape = CircleShape,
    border = BorderStroke(2.dp, MaterialTheme.colorScheme.primary),
    contentPadding = PaddingValues(0.dp)
) {

    // Uppercases the pitch type using the current Compose locale.
    Text(
        text = pitchType.toUpperCase(Locale.current),
        color = MaterialTheme.colorScheme.primary,
        fontSize = 13.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = BrandedFonts.montserratFamily,
        textAlign = TextAlign.Start,
    )
}
}

@DrawableRes
private fun PitchLocation(pitchLocation: Int): Int {
    // Zones 1–9 and 11–14 each map to their own drawable. Any other value, such as 0, 10 or 15,
    // falls through to ic_pitch_chart_button.
    return when (pitchLocation) {
        1 -> {
            R.drawable.ic_pitch_chart_zone_1
        }
        2 -> {
            R.drawable.ic_pitch_chart_zone_2
        }
        3 -> {
            R.drawable.ic_pitch_chart_zone_3
        }
        4 -> {
            R.drawable.ic_pitch_chart_zone_4
        }
        5 -> {
            R.drawable.ic_pitch_chart_zone_5
        }
        6 -> {
            R.drawable.ic_pitch_chart_zone_6
        }
        7 -> {
            R.drawable.ic_pitch_chart_zone_7
        }
        8 -> {
            R.drawable.ic_pitch_chart_zone_8
        }
        9 -> {
            R.drawable.ic_pitch_chart_zone_9
        }
        11 -> {
            R.drawable.ic_pitch_chart_zone_11
        }
        12 -> {
            R.drawable.ic_pitch_chart_zone_12
        }
        13 -> {
            R.drawable.ic_pitch_chart_zone_13
        }

        14 -> {
            R.drawable.ic_pitch_chart_zone_14
        }


        else -> {
            R.drawable.ic_pitch_chart_button
        }
    }
}

private fun PlateOrientation(isPitcherView : Boolean): Int {
    // Picks the pitcher's plate drawable when the chart is in pitcher view, and the catcher's
    // plate otherwise.
    return if (isPitcherView) {
        R.drawable.ic_pitchers_plate
    } else {
        R.drawable.ic_catchers_plate
    }

}

private fun getAlphaForType(pitchType: String): Float {
    // An empty type gives alpha 0, which hides the badge without removing its space. Any other
    // type gives 100f.
    return if (pitchType.isEmpty()) {
        0.0f
    } else {
        100.0f
    }
}

private fun getAlphaForZone(zone: Int?): Float {
    // Mirrors getAlphaForType, but keys on whether a zone value is present.
    return if (zone == null) {
        0.0f
    } else {
        100.0f
    }
}

/**
 * topPadding is an Int turned into dp here, and the only caller passes 0. The ariaLabel string
 * resource becomes the image's content description.
 */
@Composable
private fun GetPitchChartImage(
    zone: Int,
    ariaLabel: Int,
    topPadding: Int
) {
    Image(
        modifier = Modifier
            .padding(
                start = 0.dp,
                top = topPadding.dp,
                end = 0.dp,
                bottom = 0.dp,
            ),
        painter = painterResource(
            PitchLocation(zone)
        ),
        contentDescription = stringResource(id = ariaLabel),
    )
}

/**
 * Same as GetPitchChartImage, but the padding arrives as Dp. The caller passes 4.dp to put a small
 * gap under the zone image.
 */
@Composable
private fun GetHomePlateImage(
    isPitcherView: Boolean,
    ariaLabel: Int,
    topPadding: Dp
) {
    Image(
        modifier = Modifier
            .padding(
                top = topPadding,
            ),
        painter = painterResource(
            PlateOrientation(isPitcherView)
        ),
        contentDescription = stringResource(id = ariaLabel),
    )
}

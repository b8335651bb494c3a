/*
 * Builds a bottom sheet where the user tags one recorded measurement with a pitch type and a
 * strike-zone location, then saves that choice through SessionViewModel. PitchChartingComposeable
 * keeps the screen state (selected zone, selected pitch type, viewing side and speed units) as
 * remembered MutableState objects. It passes those same objects to the child composables, which
 * read them for highlighting and write them on taps. The zone grid stores zone numbers after they
 * pass through getSelectedZone, so the stored value names one physical zone whichever side is
 * shown. Nothing is saved until the header's check button builds a PitchChart from the current
 * state and calls the view model's update callback.
 */
package com.dradarel.home.ui.composables

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CutCornerShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dradarel.data.PitchChartActivities
import com.dradarel.data.PitchTypes
import com.dradarel.data.network.Measurement
import com.dradarel.data.network.PitchChart
import com.dradarel.data.network.PitchChartShow
import com.dradarel.data.network.UnitValuePair
import com.dradarel.home.R
import com.dradarel.home.ui.viewModels.SessionViewModel
import com.dradarel.home.ui.viewModels.SettingsViewModel
import com.dradarel.ui.BrandedFonts
import com.dradarel.ui.FullWidthRow
import com.dradarel.ui.OurAppTheme
import com.dradarel.ui.OurTextStyle
import com.dradarel.ui.PitchingSessionSummaryEnum
import com.dradarel.utils.ValidationUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest

/**
 * Drops the placeholder entries whose key matches the ALL or Unassigned summary values, so only
 * real pitch types become buttons; the pairs are key first, label second, and their order is kept.
 */
fun filterUnusedPitchTypes(pitchList: List<Pair<String, String>>): List<Pair<String, String>>{
    return pitchList.filter { it.first != PitchingSessionSummaryEnum.ALL.value && it.first != PitchingSessionSummaryEnum.Unassigned.value }
}

/**
 * Returns zoneColor when nothing is selected or when this zone is the selected one, otherwise
 * nonSelectedColor. For example, with selectedZone 5, zone 5 keeps its own colour and zone 4 is
 * dimmed. With selectedZone null, every zone shows its own colour.
 */
@Composable
fun SelectedZoneColor(selectedZone: Int?, zone:Int, zoneColor: Color, nonSelectedColor:Color): Color{
    var zoneColor = zoneColor
    if (selectedZone != null && (selectedZone != zone)) {
        zoneColor = nonSelectedColor
    }
    return zoneColor
}

// Mirrors the zone left/right when the chart is seen from the pitcher's side
fun getSelectedZone(zone:Int, pitchersView: Boolean): Int{
    var zoneConverted = zone
    // The swap is its own inverse (3 maps back to 1), so the same call converts both from screen
    // position to stored zone and back. The middle column zones 2, 5 and 8, and any number not
    // listed, pass through unchanged in either view.
    if(pitchersView) {
        when(zone) {
            1 -> zoneConverted = 3
            3 -> zoneConverted = 1

            4 -> zoneConverted = 6
            6 -> zoneConverted = 4

            7 -> zoneConverted = 9
            9 -> zoneConverted = 7

            11 -> zoneConverted = 12
            12 -> zoneConverted = 11

            13 -> zoneConverted = 14
            14 -> zoneConverted = 13
        }
    }
    return zoneConverted
}

/**
 * The sheet is only composed when ValidationUtils says the measurement's activity supports a pitch
 * chart; otherwise this composable emits nothing and onDismiss is never offered to the user.
 */
@ExperimentalMaterial3Api
@Composable
fun PitchChartingBottomSheet(
    currentMeasurement: Measurement,
    isPitchersView: Boolean,
    onDismiss: () -> Unit,
    sessionViewModel: SessionViewModel,
    settingsViewModel: SettingsViewModel,
){
    // skipPartiallyExpanded makes the sheet open straight to its full height instead of stopping
    // at a half-expanded state.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    if(ValidationUtils.checkIfCurrentActivityHasPitchChart(currentMeasurement.activityId)) {
        ModalBottomSheet(
            onDismissRequest = onDismiss,
            sheetState = sheetState
        ) {
            PitchChartingComposeable(currentMeasurement, isPitchersView, onDismiss, sessionViewModel, settingsViewModel)
        }
    }
}

@Composable
fun PitchChartingComposeable(
    currentMeasurement: Measurement,
    isPitchersView: Boolean,
    dismiss: () -> Unit,
    sessionViewModel: SessionViewModel,
    settingsViewModel: SettingsViewModel
) {
    sessionViewModel.getUserAndMeasurement()
    // Looks up the activity entry whose key equals the measurement's activityId; its value is the
    // sport name later matched in PitchTypes, and it is null when no entry matches.
    val selectedSport = remember { mutableStateOf(
        PitchChartActivities().activities.firstOrNull{it.key == currentMeasurement.activityId }) }
    val selectedZone = remember { mutableStateOf<Int?>(null) }
    val selectedPitchType = remember { mutableStateOf<String?>(null) }
    // remember keeps the first value, so the viewing side starts from the isPitchersView argument
    // and then changes only through the orientation buttons below.
    val isPitchersViewState = remember { mutableStateOf(isPitchersView) }
    val currentMeasurementState  = remember { mutableStateOf<Measurement?>(currentMeasurement)}
    // Units stay null until the settings flow delivers its first value.
    val units = remember { mutableStateOf<String?>(null) }

    // Dispatchers.IO serves only as the effect key. Because the key never changes, the block
    // starts once when this composable enters composition and is cancelled when it leaves.
    // collectLatest forwards each new latestSportId to the session view model.
    LaunchedEffect(Dispatchers.IO) {
        settingsViewModel.userSettings.collectLatest { settings ->
            sessionViewModel.updateUserSportPrefs(settings?.latestSportId)
        }
    }

    // Seeds the selection from any pitch chart already saved on the measurement, so reopening the
    // sheet shows the previous choice. With no saved chart, both values stay null.
    LaunchedEffect(Dispatchers.IO) {
        selectedPitchType.value = currentMeasurement.pitchChart?.type
        selectedZone.value = currentMeasurement.pitchChart?.zone
    }

    // A missing settings object or a missing measureUnit falls back to "KPH", which makes
    // checkForConversion convert the speed.
    LaunchedEffect(Dispatchers.IO) {
        settingsViewModel.userSettings.collectLatest { settings ->
            units.value = settings?.measureUnit ?: "KPH"
        }
    }

    // True once the user has picked a zone or a pitch type.
    val enabled = selectedZone.value != null || selectedPitchType.value != null
    currentMeasurementState.value?.let { measurment ->
        OurAppTheme(darkTheme = false) {
            // Everything sits in one lazy item. The nested-scroll interop connection lets the
            // list's scrolling cooperate with the sheet's drag gesture, and imePadding keeps the
            // content above the keyboard.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colorScheme.background)
                    .fillMaxHeight()
                    .nestedScroll(rememberNestedScrollInteropConnection())
                    .imePadding()
            ) {
                item {
                    // Both callbacks are view model method references, so the header does not need
                    // to know about SessionViewModel.
                    PitchChartHeader(
                        dismiss,
                        enabled,
                        sessionViewModel::updateMeasurementPitchLocation,
                        measurment,
                        selectedZone.value,
                        selectedPitchType.value,
                        isPitchersView = isPitchersViewState.value,
                        sessionViewModel::updateMeasurementPitchChartShow
                    )
                    Speed(measurment, units.value )
                    PitchTypes(
                        sport = selectedSport.value?.value, // ex Baseball Softball
                        selectedPitchType,
                        dismiss
                    )
                    // The same isPitchersViewState object goes to the toggle, the grid and the
                    // plate picture, so one tap on the toggle redraws all three.
                    HomePlateOrientation(isPitchersViewState, true)
                    PitchLocation(selectedZone, true, isPitchersViewState)
                    HomePlateOrientationVisual(isPitchersViewState)
                    LocationLegend()
                }
            }

        }
    }
}

/**
 * The left button only marks the chart as shown and closes the sheet, leaving the measurement's
 * pitch location untouched. The right button saves the current zone, type and viewing side, even
 * when both selections are null, and then closes the sheet.
 */
@Composable
fun PitchChartHeader(
    dismiss: () -> Unit,
    saveEnabled: Boolean,
    updatePitchChart: (Measurement, PitchChart) -> Unit,
    measurement: Measurement,
    pitchLocation: Int?,
    pitchType: String?,
    isPitchersView: Boolean,
    updatePitchChartShown: (Measurement, PitchChartShow) -> Unit
) {
    FullWidthRow(arrangement = Arrangement.SpaceBetween, start = 16, top = 16, end = 16, bottom = 32) {
            Button(
                onClick = {
                    updatePitchChartShown(measurement, PitchChartShow.SHOWN)
                    dismiss()
                },
                colors = ButtonDefaults.buttonColors(Color.Transparent)
            ){
                Image(
                    painter = painterResource(R.drawable.ic_pitch_chart),
                    contentDescription = ""
                )
            }
        Text(text = stringResource(R.string.pitch_chart), style = OurTextStyle(fontWeight = FontWeight.Bold))
            Button(
                onClick = {
                    val newPitchChart = PitchChart(pitchLocation, pitchType, isPitchersView)
                    updatePitchChart(measurement, newPitchChart)
                    dismiss()
                },
                enabled = true,
                colors = ButtonDefaults.buttonColors(Color.Transparent, disabledContainerColor = Color.Transparent)

            ){
                    Image(
                        painter = painterResource(R.drawable.ic_pitch_chart_check),
                        contentDescription = ""
                    )
            }
    }
}

/**
 * With units "KPH" the stored value goes through ValidationUtils.convertMPHtoKPHDecimalFormat with
 * decimalFormat false. Any other units, including null, show the stored value as it is.
 */
fun checkForConversion(measurement: UnitValuePair, units: String?): String{
    return if(units == "KPH"){
        ValidationUtils.convertMPHtoKPHDecimalFormat(measurement.value, decimalFormat = false)
    } else {
        measurement.value.toString()
    }
}
@Composable
fun Speed(measurement: Measurement, units: String?) {
    // The string resource receives the formatted speed and the unit label as its two format
    // arguments.
    FullWidthRow( bottom = 16){
        Text(
            text = stringResource(
                R.string.measurement_speed,
                checkForConversion(measurement.measurement, units),
                units.toString()
            )
        )
    }
}

@Composable
fun PitchTypes(
    sport: String?,
    selectedPitchType: MutableState<String?>,
    dismiss: () -> Unit
) {
    // The sport name is compared with the localized baseball and softball strings, so it must
    // match the current locale's text. Any other sport yields an empty list.
    val availablePitches = when{
        sport == stringResource(R.string.baseball) -> filterUnusedPitchTypes(PitchTypes.Baseball().pitchList)
        sport == stringResource(R.string.softball) -> filterUnusedPitchTypes(PitchTypes.Softball().pitchList)
        else -> listOf()
    }

    Column {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center
        ) {
            // The first row reads indices 0 to 4 directly, so it expects at least five filtered
            // pitch types, each column taking an equal share of the width.
            for (i in 0..4) {
                Column(
                    modifier = Modifier.weight(1f),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    PitchAbbreviation(availablePitches[i].first, selectedPitchType)
                    Text(text = availablePitches[i].second, fontSize = 12.sp, textAlign = TextAlign.Center, softWrap = true)
                }
            }
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center
        ) {
            // The second row takes every entry after index 4. With exactly five pitch types, the
            // range 5..4 is empty and the row has no columns.
            for (i in 5..availablePitches.lastIndex) {
                Column(
                    modifier = Modifier.weight(1f),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    PitchAbbreviation(availablePitches[i].first, selectedPitchType)
                    Text(text = availablePitches[i].second, fontSize = 12.sp, textAlign = TextAlign.Center, softWrap = true)
                }
            }
        }
    }
}
@Composable
fun PitchAbbreviation(
   abbreviation: String,
   selectedPitchType: MutableState<String?>,
) {
        // Tapping the button that is already selected clears the selection, and tapping any other
        // button replaces it, so at most one pitch type is selected at a time. The selected button
        // is filled red.
        OutlinedButton(
            onClick = {
                if(selectedPitchType.value == abbreviation){
                    selectedPitchType.value = null
                } else {
                    selectedPitchType.value = abbreviation
                }
            },
            modifier = Modifier
                .width(48.dp)
                .height(48.dp),
            enabled = true,
            shape = CircleShape,
            colors = ButtonDefaults.buttonColors(
                containerColor = if (selectedPitchType.value == abbreviation) Color.Red else Color.Transparent
            ),

            border = BorderStroke(1.dp, MaterialTheme.colorScheme.primary),
            contentPadding = PaddingValues(0.dp)
        ) {
            // The label is upper-cased with the current locale, while the value stored on
            // selection keeps the original key's case.
            Text(
                text = abbreviation.toUpperCase(Locale.current),
                color = MaterialTheme.colorScheme.primary,
                fontSize = 13.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = BrandedFonts.montserratFamily,
                textAlign = TextAlign.Start,
            )
        }
}

/**
 * Two buttons write false (catcher's view) or true (pitcher's view) into the shared state; the
 * active one is filled red. Switching views leaves selectedZone unchanged, so the highlighted cell
 * moves to its mirrored position.
 */
@Composable
fun HomePlateOrientation(
    isPitchersView: MutableState<Boolean>,
    enabled: Boolean
) {
    FullWidthRow(
        arrangement = Arrangement.Center,
        top = 16, bottom = 8
    ){
        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(20.dp))
                .background(MaterialTheme.colorScheme.primaryContainer)
        ) {
            Row {
                Button(
                    onClick = { isPitchersView.value = false },
                    enabled = enabled,
                    colors = ButtonDefaults.buttonColors(containerColor = (if (isPitchersView.value == false) Color.Red else Color.Transparent))
                ){
                    Image(
                        painter = painterResource(R.drawable.ic_catchers_view),
                        contentDescription = ""
                    )
                }

                Button(
                    onClick = { isPitchersView.value = true },
                    enabled = enabled,
                    colors = ButtonDefaults.buttonColors(containerColor = (if (isPitchersView.value) Color.Red else Color.Transparent))
                ){
                    Image(
                        painter = painterResource(R.drawable.ic_pitchers),
                        contentDescription = ""
                    )
                }
            }
        }
    }
}

@Composable
fun PitchLocation(
    selectedZone: MutableState<Int?>,
    enabled: Boolean,
    isPitchersView: MutableState<Boolean>
) {

    // The Box stacks two grids. Behind is a 2 by 2 grid of 128dp outer zones, 256dp square. In
    // front is a 3 by 3 grid of 64dp inner zones, 192dp square, pushed down 32dp and centred. The
    // inner grid therefore covers the middle and leaves a 32dp band of each outer cell showing on
    // every side.
    Box() {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally

        ) {
            for(i in 0..1) {
                Row {
                    for(j in 1..2) {
                        Column {
                            OutlinedButton(
                                onClick = {
                                    if(selectedZone.value == null || selectedZone.value != getSelectedZone(j+i+i+10, isPitchersView.value)) {
                                        selectedZone.value = getSelectedZone(j+i+i+10, isPitchersView.value)
                                    } else {
                                        selectedZone.value = null
                                    }
                                },
                                modifier = Modifier
                                    .width(128.dp)
                                    .height(128.dp)
                                    .background(
                                        SelectedZoneColor(
                                            selectedZone = selectedZone.value,
                                            zone =  getSelectedZone(j+i+i+10, isPitchersView.value),
                                            zoneColor = Color.Blue,
                                            nonSelectedColor = MaterialTheme.colorScheme.inverseSurface
                                        )
                                    ),
                                enabled = enabled,
                                shape = CutCornerShape(0f, 0f, 0f, 0f),
                                border = BorderStroke(1.dp, Color.Black),
                                contentPadding = PaddingValues(0.dp)
                            ) {}
                        }
                    }

                }
            }
        }

        // The 32dp top padding, together with the equal horizontal centring, places the 192dp
        // inner grid exactly in the middle of the 256dp outer grid.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 32.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally

        ) {
            for(i in 0..2) {
                Row {
                    for(j in 1..3) {
                        Column(
                            modifier = Modifier
                                .background(
                                    SelectedZoneColor(
                                        selectedZone = selectedZone.value,
                                        zone =  getSelectedZone(j+i+(i+i), isPitchersView.value),
                                        zoneColor = Color.Red,
                                        nonSelectedColor = MaterialTheme.colorScheme.inverseOnSurface
                                    )
                                )
                                .size(64.dp),
                            horizontalAlignment = Alignment.CenterHorizontally) {
                            OutlinedButton(
                                onClick = {
                                    if(selectedZone.value == null || selectedZone.value != getSelectedZone(j+i+(i+i), isPitchersView.value)) {
                                        selectedZone.value = getSelectedZone(j+i+(i+i), isPitchersView.value)
                                    } else {
                                        selectedZone.value = null
                                    }
                                },
                                modifier = Modifier
                                    .width(64.dp)
                                    .height(64.dp),
                                enabled = enabled,
                                shape = CutCornerShape(0f, 0f, 0f, 0f),
                                border = BorderStroke(1.dp, Color.Black),
                                contentPadding = PaddingValues(0.dp)
                            ) {
                                // Only the selected inner cell shows the check image, and the
                                // outer cells never show one. The comparison uses the converted
                                // number, so after a view switch the check follows the mirrored
                                // cell.
                                if(selectedZone.value != null && selectedZone.value == getSelectedZone(j+i+(i+i), isPitchersView.value)){
                                    Image(
                                        painter = painterResource(R.drawable.ic_pitch_chart_check),
                                        contentDescription = ""
                                    )
                                }

                            }
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun HomePlateOrientationVisual(
    isPitchersView: MutableState<Boolean>,
) {
    FullWidthRow(
        Arrangement.Center, top = 24
    ){
        // The plate picture swaps with the viewing side so it matches the mirrored zone numbering
        // above.
        Icon(
            painter = painterResource(id = if(isPitchersView.value) R.drawable.ic_pitchers_plate else R.drawable.ic_catchers_plate),
            contentDescription = stringResource(R.string.home_plate_orientation),
            modifier = Modifier.size(192.dp, 128.dp),
            tint = MaterialTheme.colorScheme.outlineVariant
        )
    }

}

/**
 * A static key that pairs each view icon with its label; it reads no state and does not change
 * with the toggle.
 */
@Composable
fun LocationLegend() {
    FullWidthRow(
        content = {
            Column {
                Row(horizontalArrangement = Arrangement.Start) {
                    Icon(
                        painter = painterResource(R.drawable.ic_pitchers),
                        contentDescription = "",
                        modifier = Modifier.padding(end=8.dp)
                    )
                    Text(text=stringResource(R.string.pitcher_s_view), textAlign = TextAlign.Start, softWrap = true)
                }
                Row(horizontalArrangement = Arrangement.Start) {
                    Icon(
                        painter = painterResource(R.drawable.ic_catchers_view),
                        contentDescription = "",
                        modifier = Modifier.padding(end=8.dp)
                    )
                    Text(text=stringResource(R.string.catcher_s_view), softWrap = true)
                }
            }
        }
    )
}

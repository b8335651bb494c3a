/*
 * Builds the screen for charting one pitch: the user picks a pitch type, a location zone and the
 * home plate orientation, then saves or cancels. PitchChartingComposeable copies the current
 * measurement and user settings from the view models into remembered MutableStates. It hands those
 * states to the child composables, which write them straight from their click handlers. Location
 * zones use one numbering: 1 to 9 for the inner 3x3 grid and 11 to 14 for the outer 2x2 grid.
 * getSelectedZone mirrors that numbering for the pitcher's view on both write and read, so the
 * stored zone stays the same when the orientation changes.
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
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Face
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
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
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.dradarel.data.PitchTypes
import com.dradarel.data.network.KeyValuePair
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
import com.dradarel.utils.ValidationUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest

/**
 * Entry point of the screen. It keeps the editable chart values in remembered state, fills them
 * from the session and settings flows, and shows nothing until a measurement has arrived. The save
 * and cancel paths are reached through the header's callbacks, which receive dismiss from here.
 */
@Composable
fun PitchChartingComposeable(
    dismiss: () -> Unit,
    sessionViewModel: SessionViewModel = viewModel(),
    settingsViewModel: SettingsViewModel = viewModel()
) {

    // This call sits in the function body rather than in an effect, so it runs again on every
    // recomposition of this composable, not only once.
    sessionViewModel.getUserAndMeasurement()

    // These states live as long as this composable stays in composition. Children receive the
    // MutableState objects themselves, so a tap in a child updates them and recomposes this
    // screen.
    val sportType = remember { mutableStateOf<KeyValuePair?>(null) }
    val selectedZone = remember { mutableStateOf<Int?>(null) }
    val pitchType = remember { mutableStateOf<String?>(null) }
    val isPitchersView = remember { mutableStateOf(false) }
    val measurement = remember { mutableStateOf<Measurement?>(null) }
    val measurementUnit = remember { mutableStateOf<String?>(null) }

    // A zone alone, or a pitch type alone, is enough to make this true.
    val enableSaveButton = selectedZone.value != null || pitchType.value != null


    // Dispatchers.IO is only the restart key of this effect. Because the key never changes, the
    // collector starts once when the screen enters composition and is cancelled when it leaves.
    // Null settings emissions are skipped, so the session view model only ever receives a settings
    // object built from real settings.
    LaunchedEffect(Dispatchers.IO) {
        settingsViewModel.userSettings.collectLatest { settingsSession ->
            settingsSession?.let { mySettings ->
                val settingsObject = checkSettings(mySettings, sessionViewModel)
                sessionViewModel.updateCurrentSettings(settingsObject)
            }
        }
    }

    // Each new measurement overwrites every local chart value, including any choice the user has
    // already made. Sport and chart fields are copied from whatever the flow emits last.
    LaunchedEffect(Dispatchers.IO) {
        sessionViewModel.currentMeasurement.collectLatest { singlePitchMeasurement ->
            singlePitchMeasurement?.let { singleMeasurement ->
                measurement.value = singleMeasurement

                sportType.value = singleMeasurement.sport

                pitchType.value = singleMeasurement.pitchChart?.pitchType
                selectedZone.value = singleMeasurement.pitchChart?.pitchLocation
                // A measurement with no pitch chart reads as false here, which means the
                // non-pitcher's view.
                isPitchersView.value = singleMeasurement.pitchChart?.isPitchersView == true

            }
        }
    }

    // The settings flow is collected a second time, only for the unit. A null settings emission
    // clears the unit to null, and Speed then shows the raw value.
    LaunchedEffect(Dispatchers.IO) {
        settingsViewModel.userSettings.collectLatest { prefs ->
            measurementUnit.value = prefs?.measure
        }
    }

    // The whole screen is skipped until the second effect has stored a measurement. The measure
    // value is non-null inside this block.
    measurement.value?.let { measure ->
        OurAppTheme() {
            LazyColumn(
                Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colorScheme.background)
                    .fillMaxHeight()
                    .nestedScroll(rememberNestedScrollInteropConnection())
                    .imePadding()
            ) {
                // The LazyColumn holds a single item, so the lazy list serves only to make the
                // sections scrollable alongside the nested-scroll and IME padding modifiers.
                item() {
                    PitchChartingSections(
                        dismiss,
                        enableSaveButton,
                        sessionViewModel,
                        measure,
                        selectedZone,
                        pitchType,
                        isPitchersView,
                        measurementUnit,
                        sportType
                    )
                }
            }
        }
    }
}

/**
 * Top bar with cancel on the left, the title in the middle and save on the right. Both buttons
 * close the screen through dismiss after calling their callback.
 */
@Composable
fun PitchChartHeader(
    dismiss: () -> Unit,
    enableSaveButton: Boolean,
    updatePitchChart: (Measurement, PitchChart) -> Unit,
    measurement: Measurement,
    pitchLocation: Int?,
    pitchType: String?,
    isPitchersView: Boolean,
    updatePitchChartShown: (Measurement, PitchChartShow) -> Unit
) {

    FullWidthRow(
        Arrangement.SpaceBetween,
        16,
        16,
        16,
        32
    ) {


        // Cancel still reports the measurement, as PitchChartShow.SHOWN, before closing. The
        // edited values are not passed on.
        Button(
            onClick = {
                updatePitchChartShown(measurement, PitchChartShow.SHOWN)
                dismiss()
            },
            colors = ButtonDefaults.buttonColors(
                containerColor = Color.Transparent
            )
        ) { Icon(painter = painterResource(R.drawable.cancel_24px), contentDescription = "") }


        Text(
            stringResource(R.string.pitch_chart),
            style = OurTextStyle(FontWeight.Bold)
        )


        // Packs the current location, type and orientation into a PitchChart, even when they are
        // null. The button is always enabled whatever enableSaveButton holds, so a chart with
        // nothing chosen can still be saved.
        Button(
            onClick = {
                updatePitchChart(
                    measurement, PitchChart(
                        pitchLocation,
                        pitchType,
                        isPitchersView
                    )
                )
                dismiss()
            },
            enabled = true,
            colors = ButtonDefaults.buttonColors(
                containerColor = Color.Transparent,
                disabledContainerColor = Color.Transparent
            )
        ) { Icon(painter = painterResource(R.drawable.check_24px), contentDescription = "") }
    }
}

/**
 * Shows the measured speed, with the unit text from settings passed to the formatted string
 * resource.
 */
@Composable
fun Speed(
    measurement: Measurement,
    units: String?
) {

    FullWidthRow(paddingBottom = 16) {
        // For example, with units "KPH" the stored value is sent through the conversion helper;
        // with "MPH" or null it is printed unchanged.
        val mSpeed = checkForConversion(measurement.measurement, units)
        Text(
            stringResource(
                R.string.measurement_speed,
                mSpeed,
                units.toString()
            )
        )
    }
}

/**
 * Returns the speed as text, converting only for the exact unit string "KPH". Every other unit,
 * including null, falls through to the value's own toString.
 */
fun checkForConversion(measurement: UnitValuePair,
                       units: String?): String {
    if (units == "KPH") {
        return ValidationUtils.convertMPHtoKPHDecimalFormat(measurement.value, false)
    } else {
        return measurement.value.toString()
    }
}

/**
 * Lays out pitch buttons in at most two rows: the first five pitches, then all the rest. Each
 * entry pairs an abbreviation, used for both the button and the selection value, with a name shown
 * below it.
 */
@Composable
fun PitchTypes(
    sportType: String?,
    selectedPitchType: MutableState<String?>
) {

    // The sport is matched against the localized baseball and softball strings, so it must hold
    // that same localized text. Any other sport, or null, yields an empty list and draws no
    // buttons.
    val pitchList =
        if (sportType == stringResource(R.string.baseball)) {
            val baseballPitchList = PitchTypes.Baseball().pitchList
            // The ALL and Unassigned entries are removed, so they never become selectable pitch
            // types.
            val filteredPitchList = filterUnusedPitchTypes(baseballPitchList)
            filteredPitchList
        } else if (sportType == stringResource(R.string.softball)) {
            val softballPitchList = PitchTypes.Softball().pitchList
            val filteredPitchList = filterUnusedPitchTypes(softballPitchList)
            filteredPitchList
        } else {
            listOf()
        }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {

            // With minOf, a list shorter than five draws only what exists. Weight 1F splits the
            // row equally, so three pitches each take a third of the width.
            for (i in 0 until minOf(5, pitchList.size)) {
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    modifier = Modifier.weight(1F)
                ) {

                    // The first value of the pair is the abbreviation passed on; the second is the
                    // label under it.
                    PitchAbbreviation(pitchList[i].first, selectedPitchType)

                    Text(
                        pitchList[i].second,
                        textAlign = TextAlign.Center,
                        fontSize = 12.sp,
                        softWrap = true
                    )

                }
            }

        }

        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {

            // For five or fewer pitches this range is empty and the row stays blank. With eight
            // pitches it draws indices 5 to 7, three equal cells.
            for (i in 5..pitchList.lastIndex) {
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    modifier = Modifier.weight(1F)
                ) {

                    PitchAbbreviation(pitchList[i].first, selectedPitchType)
                    // Pitch name below the button
                    Text(
                        pitchList[i].second,
                        textAlign = TextAlign.Center,
                        fontSize = 12.sp,
                        softWrap = true
                    )

                }
            }

        }

    }
}

/**
 * Circular 48dp button for one pitch type that works as a toggle on the shared selection.
 */
@Composable
fun PitchAbbreviation(
    abbreviation: String,
    selectedPitchType: MutableState<String?>
) {

    // Only the button whose abbreviation equals the stored selection turns red. Comparison is on
    // the raw abbreviation, not the uppercased label.
    val containerColor =if (selectedPitchType.value == abbreviation)
        Color.Red
    else
        Color.Transparent

    // Tapping the selected pitch clears the selection to null. Tapping any other pitch replaces
    // it, so at most one type is selected.
    OutlinedButton(
        onClick = {

            if (selectedPitchType.value == abbreviation) {
                selectedPitchType.value = null
            } else {
                selectedPitchType.value = abbreviation
            }

        },
        Modifier
            .width(48.dp)
            .height(48.dp),
        enabled = true,
        shape = CircleShape,
        colors = ButtonDefaults.buttonColors(
            containerColor = containerColor
        ),
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.primary),
        contentPadding = PaddingValues(0.dp)
    ) {


        // Uppercasing affects only the display. The stored selection keeps the abbreviation
        // exactly as the pitch list gives it.
        Text(
            abbreviation.toUpperCase(Locale.current),
            textAlign = TextAlign.Start,
            color = MaterialTheme.colorScheme.primary,
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = BrandedFonts.montserratFamily
        )
    }

}

/**
 * Two-button switch for the orientation. The left button sets the non-pitcher's view and the right
 * button sets the pitcher's view; the active one is red. enabled turns both off together.
 */
@Composable
fun HomePlateOrientation(
    isPitchersView: MutableState<Boolean>,
    enabled: Boolean
) {

    FullWidthRow(
        horizontalArrangement = Arrangement.Center,
        paddingRight = 16,
        paddingBottom = 8
    ) {
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
            modifier = Modifier
                .clip(RoundedCornerShape(20.dp))
                .background(MaterialTheme.colorScheme.primaryContainer)
        ) {

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {

                // Sets the orientation to false. Because zones are mirrored on read, an existing
                // selection moves to the same pitch seen from the other side rather than being
                // lost.
                Button(
                    onClick = {
                        isPitchersView.value = false
                    },
                    enabled = enabled,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = (
                            if (isPitchersView.value == false)
                                Color.Red
                            else
                                Color.Transparent
                        )
                    )
                ) {
                    Icon(
                        Icons.Rounded.Face,
                        contentDescription = stringResource(
                            R.string.pitchers_plate_is_disabled
                        )
                    )
                    Spacer(Modifier.size(6.dp))
                    Text(
                        stringResource(R.string.pitchers_plate_is_disabled)
                    )
                }

                // Sets the pitcher's view. From here on, taps and highlights go through the
                // mirrored zone numbers.
                Button(
                    onClick = {
                        isPitchersView.value = true
                    },
                    enabled = enabled,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = (
                                if (isPitchersView.value == true)
                                    Color.Red
                                else
                                    Color.Transparent
                            )
                    )
                ) {
                    Icon(
                        Icons.Rounded.Face,
                        contentDescription = stringResource(
                            R.string.pitchers_plate_is_enabled
                        )
                    )
                    Spacer(Modifier.size(6.dp))
                    Text(
                        stringResource(R.string.pitchers_plate_is_enabled)
                    )
                }
            }
        }
    }

}

/**
 * Draws the location target: a 2x2 outer grid of 128dp squares with a 3x3 inner grid of 64dp
 * squares on top. Every cell stores its zone through PitchLocationSelect, and every cell is
 * coloured by comparing its mirrored number with the selection.
 */
@Composable
fun PitchLocation(
    selectedZone: MutableState<Int?>,
    enabled: Boolean,
    isPitchersView: MutableState<Boolean>
) {

    // Box stacks its children, so the second Column, the inner grid, is drawn over the outer grid.
    Box(contentAlignment = Alignment.TopStart) {

        Column(
            Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // Outer zone number is (i + j) + (i + 10): i=0 gives 11 and 12, and i=1 gives 13 and
            // 14. That makes the top pair 11 and 12 and the bottom pair 13 and 14.
            for (i in 0..1) { // Rows

                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {

                    for (j in 1..2) { // Columns

                        Column(
                            horizontalAlignment = Alignment.Start
                        ) {
                            // With no zone selected, every outer cell is blue. Once a zone is
                            // chosen, only the outer cell matching it stays blue and the others
                            // take inverseSurface.
                            val bgColor =
                                SelectedZoneColor(
                                    selectedZone.value,
                                    getSelectedZone(
                                        (i + j) + (i + 10),
                                        isPitchersView.value
                                    ),
                                    Color.Blue,
                                    MaterialTheme.colorScheme.inverseSurface
                                )

                            // Here the colour is a background on the button itself. Outer cells
                            // never show the check image, only colour.
                            OutlinedButton(
                                onClick = {
                                    PitchLocationSelect(
                                        selectedZone,
                                        (i + j) + (i + 10),
                                        isPitchersView
                                    )
                                },
                                Modifier
                                    .width(128.dp)
                                    .height(128.dp)
                                    .background(bgColor),
                                enabled = enabled,
                                shape = CutCornerShape(0f, 0f, 0f, 0f),
                                border = BorderStroke(1.dp, Color.Black),
                                contentPadding = PaddingValues(0.dp) // added zero padding to all side of button
                            ) { }
                        }

                    }

                }

            }

        }

        // The outer grid is 256dp square and the inner grid is 192dp, centered horizontally. The
        // 32dp top padding centers it vertically too, leaving a 32dp band of outer cells visible
        // on every side.
        Column(
            Modifier
                .fillMaxWidth()
                .padding(top = 32.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {

            // Inner zone number is j + 3i, so the rows read 1-2-3, 4-5-6 and 7-8-9 from top to
            // bottom.
            for (i in 0..2) { // rows

                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {

                    for (j in 1..3) {

                        // This works like the outer grid but uses red and inverseOnSurface. The
                        // colour is set on the enclosing Column, behind the button.
                        val bgColor =
                            SelectedZoneColor(
                                selectedZone.value,
                                getSelectedZone(
                                    j + i + (i * 2),
                                    isPitchersView.value
                                ),
                                Color.Red,
                                MaterialTheme.colorScheme.inverseOnSurface
                            )

                        // Strike zone squares 1-9 in a 3x3 grid

                        Column(
                            Modifier
                                .background(bgColor)
                                .size(64.dp),
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {


                            OutlinedButton(
                                onClick = {
                                    PitchLocationSelect(
                                        selectedZone,
                                        j + i + (i * 2),
                                        isPitchersView
                                    )
                                },
                                Modifier
                                    .width(64.dp)
                                    .height(64.dp),
                                enabled = enabled,
                                shape = CutCornerShape(0f, 0f, 0f, 0f),
                                border = BorderStroke(1.dp, Color.Black),
                                contentPadding = PaddingValues(0.dp) // added zero padding to all side of button
                            ) {

                                // The check is drawn in the one inner cell whose mirrored number
                                // equals the stored zone. In the pitcher's view, a stored 3 shows
                                // its check in the top-left cell.
                                val selectedZoneIsBatters =
                                    getSelectedZone(
                                        j + i + (i * 2),
                                        isPitchersView.value
                                    )

                                if (selectedZone.value != null &&
                                    selectedZone.value == selectedZoneIsBatters
                                )  {

                                    Image(
                                        painterResource(R.drawable.ic_pitch_chart_check),
                                        ""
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

/**
 * Toggles the stored zone for a tapped cell, always storing the mirrored number. In the pitcher's
 * view, tapping cell 1 stores 3, and tapping it again clears it to null.
 */
private fun PitchLocationSelect(
    selectedZone: MutableState<Int?>,
    location: Int,
    isPitchersView: MutableState<Boolean>
) {

    val currentBatterZone = selectedZone.value

    // The tap is converted into stored numbering first, so the comparison below is made in the
    // same numbering as the stored value.
    val newLocation = getSelectedZone(location, isPitchersView.value)

    // A null selection never matches, so the first tap on any cell always selects it.
    if (currentBatterZone != null &&
        currentBatterZone == newLocation
    )  {
        selectedZone.value = null
    } else {
        selectedZone.value = getSelectedZone(location,
            isPitchersView.value)
    }

}

/**
 * Shows the pitcher's plate or catcher's plate drawing to match the orientation state. It
 * recomposes whenever that state flips.
 */
@Composable
fun HomePlateOrientationVisual(
    isPitchersView: MutableState<Boolean>
) {
    FullWidthRow(
        horizontalArrangement = Arrangement.Center,
        paddingRight = 24
    ) {
        Icon(
            painter = painterResource(
                if (isPitchersView.value == true)
                    R.drawable.ic_pitchers_plate
                else
                    R.drawable.ic_catchers_plate
            ),
            contentDescription = stringResource(
                R.string.home_plate_orientation
            ),
            modifier = Modifier.size(192.dp, 128.dp),
            tint = MaterialTheme.colorScheme.outlineVariant
        )
    }
}

/**
 * Legend row that pairs coloured squares with the strike zone and home plate labels.
 */
@Composable
fun LocationLegend() {

    FullWidthRow() {

        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {

            // Disabled with an empty click handler, so the square is only a colour swatch. The
            // 48dp swatch uses inverseSurface, the same colour the outer grid uses for its
            // unselected cells.
            Button(
                onClick = {

                },
                Modifier.size(48.dp),
                enabled = false,
                shape = RoundedCornerShape(0),
                colors = ButtonDefaults.buttonColors(
                    contentColor = Color.Unspecified,
                    disabledContainerColor = Color.Unspecified,
                    disabledContentColor = Color.Unspecified,
                    containerColor = MaterialTheme.colorScheme.inverseSurface
                ),
                border = BorderStroke(1.dp, Color.Black),
                contentPadding = PaddingValues(0.dp) // added zero padding to all side of button
            ) { }

            Text(
                " " + stringResource(R.string.legend_strike_zone)
            )

            Spacer(Modifier.size(24.dp))

            // The smaller 24dp swatch uses inverseOnSurface, the colour of unselected inner cells.
            Button(
                onClick = {

                },
                Modifier.size(24.dp),
                enabled = false,
                shape = RoundedCornerShape(0),
                colors = ButtonDefaults.buttonColors(
                    contentColor = Color.Unspecified,
                    disabledContainerColor = Color.Unspecified,
                    disabledContentColor = Color.Unspecified,
                    containerColor = MaterialTheme.colorScheme.inverseOnSurface
                ),
                border = BorderStroke(1.dp, Color.Black),
                contentPadding = PaddingValues(0.dp) // added zero padding to all side of button

            ) {

            }

            Text(
                " " + stringResource(R.string.legend_home_plate)
            )
        }

    }

}

/**
 * Picks a cell colour. Every cell uses pitchZone while nothing is selected; once a zone is chosen,
 * only the cell whose mirrored number equals it keeps pitchZone. For example, with selectedZone 5,
 * cell 5 gets pitchZone and cell 4 gets disabledZone.
 */
@Composable
fun SelectedZoneColor(
    selectedZone: Int?,
    batterZone: Int,
    pitchZone: Color,
    disabledZone: Color
): Color {
    return (
        if (selectedZone != null && selectedZone != batterZone) {
            disabledZone
        } else {
            pitchZone
        }
    )
}

/**
 * Drops every entry whose abbreviation equals the ALL or Unassigned value. The order of the two
 * passes does not change the result, and all other entries keep their order.
 */
fun filterUnusedPitchTypes(pitchList: List<Pair<String,String>>): List<Pair<String,String>> {
    val newList = pitchList.filterNot { it.first == PitchingSessionSummaryEnum.ALL.value }
    return newList.filterNot { it.first == PitchingSessionSummaryEnum.Unassigned.value }
}

/**
 * Mirrors a zone left to right when the pitcher's view is set, and returns it unchanged otherwise.
 * The mapping is its own inverse: 1 becomes 3 and 3 becomes 1. That lets the same call turn a
 * tapped cell into a stored zone and a stored zone back into the cell that shows it.
 */
fun getSelectedZone(zone: Int, pitchersView: Boolean): Int {
    return when {
        pitchersView -> {
            // The middle column (2, 5 and 8) and any number not listed here stay the same.
            when (zone) {
                1 -> 3
                3 -> 1
                4 -> 6
                6 -> 4
                7 -> 9
                9 -> 7
                // The outer zones swap within each row: 11 with 12 on top, and 13 with 14 at the
                // bottom.
                11 -> 12
                12 -> 11
                13 -> 14
                14 -> 13
                else -> zone
            }
        }
        else -> zone
    }

}

/*
 * Builds the pitching session summary screen in Compose from one HistorySession. Measurements
 * whose activity has a pitch chart are grouped by chart type, and that map feeds an overview table
 * (count, max and average speed per type), a stats card and a division card; if neither zones nor
 * types were charted, an empty page is shown instead. The stats components share one
 * MutableState<String> holding the selected pitch key: the dropdown hands it to a bottom sheet,
 * while the heat map and ball/strike counts read it to filter measurements, with
 * PitchingSessionSummaryEnum.ALL.value meaning no filter. Zones 1-9 form the inner 3x3 grid and
 * count as strikes, and zones 11-14 are the outer quadrants. The plain functions further down do
 * the counting, percentages, unit formatting and color and padding lookups.
 */
package com.dradarel.home.ui.composables

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager

import com.dradarel.data.HistorySession
import com.dradarel.data.network.Measurement
import com.dradarel.home.R
import com.dradarel.ui.OurAppTheme
import com.dradarel.ui.OurTextStyle
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Divider
import com.dradarel.data.PitchSessionOverviewData
import com.dradarel.utils.ValidationUtils
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.runtime.MutableState
import com.dradarel.data.network.StrikeBallTotalPitches
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CutCornerShape
import androidx.compose.material3.OutlinedButton
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import com.dradarel.home.ui.PitchDropDownBottomSheetFragment
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.toUpperCase
import com.dradarel.ui.OneDecimalRounded
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import com.dradarel.data.PitchTypes
import com.dradarel.data.network.PitchChart

/**
 * Zones and types are checked separately, so the cards appear when either one was charted; only
 * when neither was does the screen fall back to EmptyPage. Both the stats card and EmptyPage need
 * a FragmentManager to open sheets. With a null manager the stats card is skipped, and in the
 * empty case nothing at all is rendered inside the theme.
 */
@Composable
fun PitchSummaryComposeable(
    historySession: HistorySession,
    units: String,
    parentFragmentManager: FragmentManager?,
    startActivity: () -> Unit,
) {

    // From here the grouped map is used as String-keyed: its keys are chart types and its values
    // that type's measurements, with the keys in order of first appearance in the session.
    val pitchMap = getPitchChartPitchesSet(historySession) as Map<String, List<Measurement>>
    // True as soon as any grouped measurement has a zone; the result is passed on to the stats
    // card.
    val isZonesCharted = checkForZones(pitchMap.values)
    // Only non-null keys count, so measurements with no pitch type never make this true on their
    // own.
    val isTypeCharted = checkForTypes(pitchMap.keys)
    val nothingCharted = !isZonesCharted && !isTypeCharted

    OurAppTheme(false) {
        if (!nothingCharted) {

            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                PitchOverviewCard(
                    stringResource(R.string.pitch_overview),
                    pitchMap,
                    units
                )
                parentFragmentManager?.let {
                    PitchStatsCard(
                        stringResource(R.string.pitch_stats),
                        pitchMap,
                        historySession,
                        it,
                        isZonesCharted
                    )
                }
                PitchDivisionCard(
                    stringResource(R.string.pitch_division),
                    pitchMap,
                    historySession.measurement.mapNotNull { it.pitchChart?.type }.size,
                    isTypeCharted
                )
            }
        } else {
            parentFragmentManager?.let { EmptyPage(parentFragmentManager = it, startActivity) }
        }
    }
}

/**
 * Outer card holding the title and an inner card with the overview table. In dark theme the border
 * color equals the surfaceVariant background, so the outline shows only in light theme, where a
 * fixed grey is used. The inner card follows the same rule.
 */
@Composable
fun PitchOverviewCard(
    title: String,
    pitchMap: Map<String, List<com.dradarel.data.network.Measurement>>,
    units: String,
) {

    Card(
        modifier = Modifier.padding(8.dp),
        shape = RoundedCornerShape(12.dp),
        backgroundColor = MaterialTheme.colorScheme.surfaceVariant,
        border = BorderStroke(
            1.dp,
            if (isSystemInDarkTheme()) {
                MaterialTheme.colorScheme.surfaceVariant
            } else {
                Color(0xFFDCDCDC)
            }
        ),
        elevation = 8.dp,
    ) {

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.surfaceVariant),
        ) {
            Text(
                text = title,
                modifier = Modifier.padding(start = 16.dp, top = 8.dp),
                style = OurTextStyle(FontWeight.SemiBold),
            )
            Card(
                modifier = Modifier.padding(8.dp),
                shape = RoundedCornerShape(12.dp),
                backgroundColor = MaterialTheme.colorScheme.inversePrimary,
                border = BorderStroke(
                    1.dp,
                    if (isSystemInDarkTheme()) {
                        MaterialTheme.colorScheme.surfaceVariant
                    } else {
                        Color(0xFFDCDCDC)
                    }
                ),
            ) {
                PitchOverviewCardContent(
                    pitchMap,
                    units
                )
            }
        }
    }
}


/**
 * Wraps HeaderRow in a top-aligned column. PitchOverviewCardContent places it first, above the
 * per-type rows.
 */
@Composable
fun PitchOverviewHeader() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        HeaderRow()
    }
}

/**
 * Heading row for the overview table. In light theme its surfaceVariant fill stands out against
 * the inner card's inversePrimary. In dark theme it uses inversePrimary and so blends with the
 * card.
 */
@Composable
fun HeaderRow() {
    val backgroundColor: Color = if (isSystemInDarkTheme()) {
        MaterialTheme.colorScheme.inversePrimary
    } else {
        MaterialTheme.colorScheme.surfaceVariant
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(backgroundColor)
            .padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = stringResource(R.string.pitch_type),
            style = OurTextStyle(
                fontWeight = FontWeight.SemiBold,
                fontSize = 13
            ),
            modifier = Modifier.padding(start = 8.dp)
        )
        // Gap after the pitch-type heading, a tenth of the row's maximum width, which pushes the
        // three numeric headings to the right.
        Spacer(modifier = Modifier.fillMaxWidth(0.1f))
        Text(
            text = ValidationUtils.capitalizeFirst(text = stringResource(R.string.count)),
            style = OurTextStyle(fontWeight = FontWeight.SemiBold, fontSize = 13)
        )
        Text(
            text = ValidationUtils.capitalizeFirst(text = stringResource(R.string.max)),
            style = OurTextStyle(fontWeight = FontWeight.SemiBold, fontSize = 13)
        )
        Text(
            text = ValidationUtils.capitalizeFirst(text = stringResource(R.string.avg)),
            style = OurTextStyle(fontWeight = FontWeight.SemiBold, fontSize = 13),
            modifier = Modifier.padding(end = 16.dp)
        )
    }
}

// One summary row per pitch type, each followed by a divider.
@Composable
fun PitchOverviewPitches(pitchMap: Map<String, List<Measurement>>, units: String) {
    // Rows come out in the map's own order. For a map from getPitchChartPitchesSet, that is the
    // order in which each type first occurs in the session.
    pitchMap.forEach {
        val pitchType = it.key
        val count = it.value.count()
        // maxOf needs a non-empty list. groupBy never yields empty groups, so each entry built by
        // getPitchChartPitchesSet has at least one measurement. For example, speeds 80, 82 and 84
        // give count 3, max 84 and average 82.0 before checkUnitConversion formats them.
        val max = checkUnitConversion(units, it.value.maxOf { measurement -> measurement.measurement.value })
        // average() returns a Double, which is narrowed to Float to match checkUnitConversion's
        // parameter.
        val average = checkUnitConversion(units, it.value.map { measurement ->
            measurement.measurement.value
        }.average().toFloat())
        PitchOverviewRow(
            pitchSessionOverview = PitchSessionOverviewData(
                pitchType,
                count,
                max,
                average,
                units
            )
        )
        // The divider sits in its own full-width row after every entry, so the last type is
        // followed by one too.
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Divider(
                color = MaterialTheme.colorScheme.surfaceVariant
            )
        }
    }
}



/**
 * Part of the pitching session summary screen. This section shows the card
 * displayed when no pitches have been charted, with an icon, a message and
 * the tag for the pitches.
 */
@Composable
fun NoResultsCharted(tagPitches: String) {
    Card(
        modifier = Modifier
            .padding(12.dp),
        shape = RoundedCornerShape(12.dp),
        backgroundColor = MaterialTheme.colorScheme.inversePrimary,
        border = BorderStroke(
            width = 1.dp,
            color =
            if (isSystemInDarkTheme()) {
                MaterialTheme.colorScheme.surfaceVariant
            } else {
                Color(0xFFDCDCDC)
            }
        )
    ){
        Column(
            Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A 48dp light circle with the icon centered in it; the icon's contentDescription
            // reuses the heading text.
            Box(
                modifier = Modifier
                    .padding(vertical = 24.dp)
                    .size(48.dp)
                    .background(Color(0xFFF5F5F5), CircleShape),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_no_results_found),
                    contentDescription = stringResource(R.string.no_results_found)
                )
            }
            Text(
                text = stringResource(R.string.no_results_found),
                modifier = Modifier.padding(bottom = 8.dp),
                style = OurTextStyle(fontWeight = FontWeight.SemiBold)
            )
            // The tag text is centered and inset 48dp on each side, so longer messages wrap inside
            // the card.
            Text(
                text = tagPitches,
                modifier = Modifier.padding(
                    start = 48.dp,
                    end = 48.dp,
                    bottom = 24.dp
                ),
                textAlign = TextAlign.Center,
                style = OurTextStyle(
                    fontWeight = FontWeight.SemiBold,
                    color = Color(0xFF5C5C5C),
                    fontSize = 13
                )
            )
        }
    }
}



/**
 * Stats card header in two rows. The first holds the title and the pitch dropdown; the second
 * holds the total, balls and strikes columns from PitchCounts, spaced evenly by SpaceBetween. The
 * dropdown receives selectedPitch itself, but the counts arrive already computed. The numbers
 * shown are therefore whatever the caller built, for example with getBallsAndStrikes for a given
 * selection.
 */
@Composable
fun PitchStatsHeader(
    title: String,
    pitchMap: Map<String, List<Measurement>>,
    selectedPitch: MutableState<String>,
    strikeBallTotalPitches: StrikeBallTotalPitches,
    parentFragmentManager: FragmentManager,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(title)
        PitchDropDown(pitchMap, selectedPitch, parentFragmentManager)
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        PitchCounts(strikeBallTotalPitches)
    }
}

/**
 * Card around the heat map with the catcher's-view caption below it. selectedPitch is passed
 * straight through, so the grid filters on the current pitch.
 */
@Composable
fun PitchStatHeatMapCard(
    historySession: HistorySession,
    selectedPitch: MutableState<String>,
) {
    Card(
        modifier = Modifier.padding(12.dp),
        shape = RoundedCornerShape(12.dp),
        backgroundColor = MaterialTheme.colorScheme.inversePrimary,
        // Light theme uses a fixed light grey border
        border = BorderStroke(
            1.dp,
            if (isSystemInDarkTheme()) MaterialTheme.colorScheme.inversePrimary else Color(0xFFDCDCDC)
        ),
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            PitchChartHeatMap(historySession, selectedPitch)
            Text(
                stringResource(R.string.catchers_view),
                modifier = Modifier.padding(top = 8.dp, bottom = 24.dp),
                style = OurTextStyle(FontWeight.Normal, MaterialTheme.colorScheme.onPrimary, 15)
            )
        }
    }
}



// Heat map of the pitch chart: a 2x2 grid of outer zones (11-14) with the
// 3x3 grid of inner zones (1-9) drawn centered on top of it.
@Composable
fun PitchChartHeatMap(historySession: HistorySession, selectedPitch: MutableState<String>) {
    // Reading selectedPitch.value during composition subscribes this composable, so choosing
    // another pitch recomposes the grid with new counts. The largest zone count is the 100%
    // reference for every cell's color. It comes from getHighestZoneSize, which needs at least one
    // zoned measurement for the selected type.
    var currentLargestZone = getHighestZoneSize(historySession, selectedPitch.value)

    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = 24.dp),
        contentAlignment = Alignment.Center
    ) {

        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Outer layer: two rows of two cells, each 136dp with 2dp padding, making a 280dp
            // square that holds zones 11-14.
            for (row in 0..1) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    for (column in 1..2) {
                        Column(
                            horizontalAlignment = Alignment.Start
                        ) {
                            Box(contentAlignment = Alignment.TopStart) {


                                // The zone number is 10 + column + 2*row. Row 0 gives 11 and 12,
                                // and row 1 gives 13 and 14, which matches the corners in
                                // heatMapAlignment.
                                val currentZone = column + row + 10 + row
                                // Each cell filters the whole session again. The 13 cells plus
                                // getHighestZoneSize mean 14 passes over the measurements per
                                // recomposition.
                                var currentAmount = pitchesPerZone(
                                    currentZone,
                                    historySession,
                                    selectedPitch.value
                                )

                                // A disabled OutlinedButton with no border, zero-cut corners and
                                // an empty onClick acts as a plain square tile. Its fill comes
                                // from the background modifier and reflects the cell's share of
                                // the largest zone; for example, 3 pitches against a largest zone
                                // of 6 gives 50%.
                                OutlinedButton(
                                    enabled = false,
                                    modifier =
                                    Modifier
                                        .padding(2.dp)
                                        .size(136.dp)
                                        .background(
                                            heatMapColors(
                                                getPercentageOfPitches(
                                                    currentAmount,
                                                    currentLargestZone
                                                )
                                            )
                                        ),
                                    shape = CutCornerShape(0f, 0f, 0f, 0f),
                                    border = null,
                                    contentPadding = PaddingValues(0.dp),
                                    onClick = {
                                    },
                                ) {
                                    Box(
                                        modifier = Modifier.fillMaxSize(),
                                        contentAlignment = Alignment.TopStart
                                    ) {
                                        // The count is aligned to the corner that points away from
                                        // the center (zone 11 top-left, 14 bottom-right). That
                                        // keeps it visible around the inner grid drawn on top.
                                        Text(
                                            modifier = Modifier.align(
                                                heatMapAlignment(
                                                    currentZone
                                                )
                                            ).padding(8.dp),
                                            text = "" + currentAmount,
                                            style = OurTextStyle(
                                                fontWeight = FontWeight.SemiBold,
                                                color = Color.Black
                                            )
                                        )
                                    }

                                }
                            }
                        }
                    }
                }

            }
        }

        // Inner layer, drawn after the outer one and therefore above it. Each cell is 64dp plus
        // its padding, which totals 224dp in both directions. Centered inside the 280dp outer
        // square, it leaves a 28dp band of each outer tile showing around it.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            for (row in 0..2) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    for (column in 1..3) {
                        val zoneSize = 64F

                        // column + 3*row numbers the cells 1-3, 4-6 and 7-9, row by row from the
                        // top-left.
                        val currentZone =
                            (column + row + (row * 2))
                        // Modifier order matters here. The background is drawn before the padding,
                        // and the 64dp size applies inside that padding, so the padded area shows
                        // inversePrimary and forms the lines between tiles.
                        Column(
                            modifier = Modifier
                                .background(
                                    MaterialTheme.colorScheme.inversePrimary
                                )
                                .padding(
                                    getPaddingForZone(currentZone)
                                )
                                .size(zoneSize.dp),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            var currentAmount =
                                pitchesPerZone(
                                    currentZone,
                                    historySession,
                                    selectedPitch.value
                                )
                            // The same non-interactive tile as in the outer layer, colored by the
                            // same percentage-of-largest-zone rule.
                            OutlinedButton(
                                enabled = false,
                                modifier =
                                Modifier
                                    .width(zoneSize.dp)
                                    .height(zoneSize.dp)
                                    .background(
                                        heatMapColors(
                                            getPercentageOfPitches(
                                                currentAmount,
                                                currentLargestZone
                                            )
                                        )
                                    ),
                                shape = CutCornerShape(0f, 0f, 0f, 0f),
                                border = null,
                                contentPadding = PaddingValues(0.dp),
                                onClick = {

                                },
                            ) {
                                Text(
                                    text = "$currentAmount",
                                    style = OurTextStyle(
                                        fontWeight = FontWeight.SemiBold,
                                        color = Color.Black
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}



// PitchDropDown: a button that opens the pitch chooser sheet and shows the
// currently selected pitch with a chevron.
// Members used here, declared elsewhere in the file:
//   fun getPitchesWithZones(pitchSet: Map<String, List<Measurement>>): Map<String, List<Measurement>>
//   fun getFullPitchName(pitchAbbreviation: String): String
@Composable
fun PitchDropDown(
    pitchMap: Map<String, List<Measurement>>,
    selectedPitch: MutableState<String>,
    parentFragmentManager: FragmentManager,
    withZonesOnly: Boolean = true
) {
    // The box takes 80% of the available width with 16dp at the end, and the button is pinned to
    // its end edge.
    Box(
        modifier = Modifier
            .padding(
                start = 0.dp, end = 16.dp,
                top = 0.dp, bottom = 0.dp,
            )
            .fillMaxWidth(fraction = 0.8f),
        contentAlignment = Alignment.BottomEnd
    ) {
        // The sheet gets the same selectedPitch state object, so any value it writes there
        // recomposes this label and every other reader of the state. With withZonesOnly, the
        // default, getPitchesWithZones narrows the choices to types with at least one zoned pitch,
        // and each list keeps only its zoned measurements. The enum value is the tag the sheet is
        // shown under in the fragment manager.
        Button(
            onClick = {
                // A new sheet is created for every click
                with(PitchDropDownBottomSheetFragment(if (withZonesOnly) getPitchesWithZones(pitchMap) else pitchMap, selectedPitch)) {
                    show(
                        parentFragmentManager,
                        PitchingSessionSummaryEnum.PITCH_DROP_DOWN.value
                    )
                }
            },
            modifier = Modifier
                .align(Alignment.CenterEnd),
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = MaterialTheme.colorScheme.background
            )
        ) {
            Row(
                modifier = Modifier
                    .background(MaterialTheme.colorScheme.background),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    modifier = Modifier.padding(start = 0.dp, end = 4.dp, top = 0.dp, bottom = 0.dp),
                    text = stringResource(id = R.string.pitch_semicolon),
                    maxLines = 1,
                    style = TextStyle(color = Color.Gray, fontSize = 15.sp),
                )
                // The name takes half the row on a single line and is cut with an ellipsis. An
                // abbreviation found in neither pitch list shows as an empty string.
                Text(
                    modifier = Modifier.fillMaxWidth(fraction = 0.5f),
                    maxLines = 1, overflow = TextOverflow.Ellipsis,
                    text = getFullPitchName(selectedPitch.value),
                    style = OurTextStyle(FontWeight.SemiBold, fontSize = 15),
                )

                Icon(
                    modifier = Modifier
                        .width(12.dp)
                        .height(16.dp),
                    painter = painterResource(id = R.drawable.ic_chevron_down),
                    contentDescription = ""
                )
            }
        }
    }
}



/**
 * Emits three sibling columns (total, balls, strikes) directly into the caller's Row, which is why
 * PitchStatsHeader's SpaceBetween can space them. Percentages are taken over totalPitches. When
 * the value comes from getBallsAndStrikes, only zoned pitches are counted, and a zero total shows
 * 0%.
 */
@Composable
fun PitchCounts(strikeBallTotalPitches: StrikeBallTotalPitches) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.count).toUpperCase(Locale.current),
            style = OurTextStyle(FontWeight.Normal, fontSize = 15)
        )
        Text(text = strikeBallTotalPitches.totalPitches.toString())
    }

    PitchCountText(
        getPercentageOfPitches(strikeBallTotalPitches.ball, strikeBallTotalPitches.totalPitches),
        strikeBallTotalPitches.ball,
        stringResource(id = R.string.balls)
    )
    PitchCountText(
        percentage = getPercentageOfPitches(strikeBallTotalPitches.strike, strikeBallTotalPitches.totalPitches),
        strikeBallTotalPitches.strike,
        stringResource(id = R.string.strikes)
    )
}

/**
 * One labeled column: the upper-cased label, then the count with its percentage, rounded by
 * OneDecimalRounded and placed into the percentage_pitch_parentheses string.
 */
@Composable
fun PitchCountText(percentage: Float, count: Int, strikeBallString: String) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = strikeBallString.toUpperCase(Locale.current),
            style = OurTextStyle(FontWeight.Normal, fontSize = 15)
        )
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = count.toString())
            Text(
            text = stringResource(
                id = R.string.percentage_pitch_parentheses,
                OneDecimalRounded(percentage)
            ),
            modifier = Modifier.padding(start = 4.dp),
            style = OurTextStyle(FontWeight.Normal, fontSize = 12)
        ) }
    }
}



/**
 * Draws one arc per map entry, clockwise from angle 0, which in Compose is the 3 o'clock position.
 * Each sweep is the entry's share of total times 360, minus one degree, and the next arc starts
 * one degree past the end of the previous one, leaving a gap. For example, 3 of 12 pitches is 25%,
 * giving an 89-degree sweep, and the start then moves on by 90. Colors follow each entry's
 * position through colorList, so the map's order decides which type gets which color.
 */
@Composable
fun PitchingRingChart(pitchMap: Map<String, List<Measurement>>, total: Int) {
    Box(
        Modifier
            .fillMaxSize()
            .padding(32.dp)
            .clickable {

            },
        contentAlignment = Alignment.TopStart
    ) {
        Canvas(
            Modifier
                .size(size = 160.dp)
                .align(Alignment.Center)
                .clickable {

                },
            onDraw = {
                val strokeWidth = 64f

                var startAngle = 0F
                pitchMap
                    .entries
                    .forEachIndexed { index, (_, pitches) ->
                        // one degree is left free between neighbouring segments
                        var arcLength = getPercentageOfPitches(pitches.size, total) / 100 * 360 - 1
                        // A share below about 0.28% gives a negative sweep; for example, 0.2%
                        // gives 0.72 - 1. The sweep is then raised to 1 degree so the segment
                        // stays visible.
                        if (arcLength < 0) arcLength = 1f

                        drawArc(
                            color = colorList(index),
                            startAngle = startAngle,
                            sweepAngle = arcLength,
                            useCenter = false,
                            style = Stroke(
                                width = strokeWidth,
                                cap = StrokeCap.Butt,
                                join = StrokeJoin.Bevel
                            )
                        )

                        startAngle += arcLength + 1
                    }
            })
    }
}

/**
 * Size of the most-filled zone for the selected pitch type, used as the 100% mark of the heat map.
 * Measurements without a zone are dropped before grouping, so only zoned pitches count, and maxOf
 * needs at least one of them. For example, zones 5, 5 and 12 give groups of 2 and 1, so the result
 * is 2.
 */
fun getHighestZoneSize(historySession: HistorySession, selectedPitchType: String): Int {
    val pitchesHitZone = measurementsFilteredByPitchType(historySession, selectedPitchType)
        .filter { it.pitchChart?.zone != null }

    return pitchesHitZone
        .groupBy { it.pitchChart?.zone }
        .values
        .maxOf { it.size }
}

/**
 * Splits the selected pitches into strikes and balls by zone. Only zoned pitches count: zones
 * below 11 (the inner 1-9) are strikes and every other zone is a ball, so strikes and balls always
 * add up to totalPitches. For example, 10 zoned pitches with 7 in zones 1-9 give 7 strikes and 3
 * balls, and unzoned pitches are ignored.
 */
fun getBallsAndStrikes(
    historySession: HistorySession,
    selectedPitchType: String
): StrikeBallTotalPitches {
    val measurements = measurementsFilteredByPitchType(historySession, selectedPitchType)
    // zones below 11 count as strikes
    val strikes = measurements.filter { (it.pitchChart?.zone != null) && it.pitchChart?.zone!! < 11 }.size
    val totalPitches = measurements.filter { it.pitchChart?.zone != null }.size
    val ball = totalPitches - strikes
    // Arguments are passed by position in the order strikes, balls, total.
    return StrikeBallTotalPitches(strikes, ball, totalPitches)
}

/**
 * For ALL, the session's full list is returned, including measurements with no chart or no type.
 * Any other key keeps only measurements whose chart type equals it exactly, so a key that matches
 * nothing yields an empty list.
 */
fun measurementsFilteredByPitchType(
    historySession: HistorySession,
    selectedPitchType: String
): List<Measurement> {
    return if (selectedPitchType == PitchingSessionSummaryEnum.ALL.value) {
        historySession.measurement
    } else {
        historySession.measurement.filter { it.pitchChart?.type == selectedPitchType }
    }
}

/**
 * The same filter over a plain list of measurements.
 */
fun measurementsFilteredByPitchType(
    measurements: List<Measurement>,
    selectedPitchTypeKey: String
): List<Measurement> {
    return if (selectedPitchTypeKey == PitchingSessionSummaryEnum.ALL.value) {
        measurements
    } else {
        measurements.filter { it.pitchChart?.type == selectedPitchTypeKey }
    }
}

/**
 * Only the exact string KPH triggers the conversion, with the value passed to the MPH-to-KPH
 * converter. Any other units value, including a different letter case, shows the value as given,
 * rounded to one decimal.
 */
fun checkUnitConversion(units: String, speed: Float): String {
    return if (units == "KPH")
        ValidationUtils.convertMPHtoKPHDecimalFormat(speed, true)
    else
        OneDecimalRounded(speed)
}

/**
 * Keeps the measurements whose activity has a pitch chart according to ValidationUtils, then
 * groups them by chart type. groupBy keeps keys in order of first appearance and items in session
 * order. A measurement with no chart or no type lands under the null key.
 */
fun getPitchChartPitchesSet(historySession: HistorySession): Map<String?, List<Measurement>> {
    return historySession.measurement
        .filter { ValidationUtils.checkIfCurrentActivityHasPitchChart(it.activityId) }
        .groupBy { it.pitchChart?.type }
}

/**
 * Removes unzoned measurements from every list, then drops types left empty. For example, {FB:
 * [zone 5, no zone], CB: [no zone]} becomes {FB: [zone 5]}.
 */
fun getPitchesWithZones(pitchSet: Map<String, List<Measurement>>): Map<String, List<Measurement>> {
    return pitchSet.mapValues { (_, measurements) ->
        measurements.filter { (it.pitchChart?.zone != null) }
    }
        .filter { it.value.isNotEmpty() }
}

/**
 * ALL maps to itself. Other keys are looked up in the baseball and softball lists joined into one
 * map. toMap keeps the last pair for a repeated key, so a softball entry wins over a baseball one
 * with the same abbreviation. Unknown keys give an empty string.
 */
fun getFullPitchName(pitchAbbreviation: String): String =
    if (pitchAbbreviation == PitchingSessionSummaryEnum.ALL.value) {
        PitchingSessionSummaryEnum.ALL.value
    } else {
        (PitchTypes.Baseball().pitchList + PitchTypes.Softball().pitchList).toMap()[pitchAbbreviation]
            ?: ""
    }

/**
 * Corner for the count text in the outer zones; zones 1-9 and any other value get Center.
 */
fun heatMapAlignment(zone: Int): Alignment {
    return when (zone) {
        11 -> Alignment.TopStart
        12 -> Alignment.TopEnd
        13 -> Alignment.BottomStart
        14 -> Alignment.BottomEnd
        else -> Alignment.Center
    }
}

/**
 * Counts the selected pitches whose zone matches exactly. Unzoned pitches never count, and a zone
 * with no pitches gives 0.
 */
fun pitchesPerZone(zone: Int, historySession: HistorySession, selectedPitchType: String): Int {
    return measurementsFilteredByPitchType(historySession, selectedPitchType).filter { it.pitchChart?.zone == zone }.size
}

/**
 * when tests its branches top to bottom and takes the first range containing percent, so a shared
 * bound goes to the lower band. Exactly 0 gets the first color, 30 the second and 50 the third;
 * for example, 50% (3 of 6) lands in the 30..50 band. Values below 0 or above 100 get grey.
 */
fun heatMapColors(percent: Float): Color {
    return when (percent) {
        in 0f..0f -> Color(0xFFA9BFFF)
        in 0f..30f -> Color(0xFFD4DFFF)
        in 30f..50f -> Color(0xFFFFDBDB)
        in 50f..70f -> Color(0xFFFEC8C9)
        in 70f..90f -> Color(0xFFFE9FA0)
        in 90f..100f -> Color(0xFFFD7D7E)
        else -> {
            Color.Gray
        }
    }
}

/**
 * Sixteen fixed colors for indices 0-15. From index 16 on, every segment is grey, so such ring
 * segments share one color.
 */
fun colorList(color: Int): Color {
    return when (color) {
        0 -> Color(0xFF3B82F6)
        1 -> Color(0xFFEC4899)
        2 -> Color(0xFF22C68C)
        3 -> Color(0xFFA855F7)
        4 -> Color(0xFFF59E0B)
        5 -> Color(0xFFFACC15)
        6 -> Color(0xFF43A047)
        7 -> Color(0xFF74B5FF)
        8 -> Color(0xFFFF4346)
        9 -> Color(0xFFB3A4FF)
        10 -> Color(0xFF46D5C7)
        11 -> Color(0xFFC3946E)
        12 -> Color(0xFFFF7173)
        13 -> Color(0xFFBAC3C5)
        14 -> Color(0xFF717174)
        15 -> Color(0xFFD9BE90)
        else -> {
            Color.Gray
        }
    }
}

/**
 * True if any key is non-null. The null key from getPitchChartPitchesSet, which holds measurements
 * without a type, does not count.
 */
fun checkForTypes(pitchSet: Set<String?>): Boolean {
    return pitchSet.filterNotNull().isNotEmpty()
}



///////////////////////// Utils ////////////////////////////
// Padding for one cell of the 3x3 zone grid (zones 1-9, row by row)
fun getPaddingForZone(zone: Int): PaddingValues{
    // Every zone currently gets 8dp, so only the second when decides which sides are padded.
    val zonePadding = when(zone){
        1 -> 8.dp
        2 -> 8.dp
        3 -> 8.dp
        4 -> 8.dp
        5 -> 8.dp
        6 -> 8.dp
        7 -> 8.dp
        8 -> 8.dp
        9 -> 8.dp
        else -> 8.dp
    }
    
    // The left column (1, 4, 7) has no end padding and the right column (3, 6, 9) no start
    // padding, while the middle column pads both sides. Every cell pads its top, and only the
    // bottom row pads its bottom. Neighbours thus never both pad a shared edge, which gives 8dp
    // lines throughout and a width of 8+64 + 8+64+8 + 64+8 = 224dp.
    return when(zone){
        1 -> PaddingValues(start = zonePadding, top = zonePadding, end = 0.dp, bottom = 0.dp)
        2 -> PaddingValues(start = zonePadding, top = zonePadding, end = zonePadding, bottom = 0.dp)
        3 -> PaddingValues(start = 0.dp, top = zonePadding, end = zonePadding, bottom = 0.dp)
        4 -> PaddingValues(start = zonePadding, top = zonePadding, end = 0.dp, bottom = 0.dp)
        5 -> PaddingValues(start = zonePadding, top = zonePadding, end = zonePadding, bottom = 0.dp)
        6 -> PaddingValues(start = 0.dp, top = zonePadding, end = zonePadding, bottom = 0.dp)
        7 -> PaddingValues(start = zonePadding, top = zonePadding, end = 0.dp, bottom = zonePadding)
        8 -> PaddingValues(start = zonePadding, top = zonePadding, end = zonePadding, bottom = zonePadding)
        9 -> PaddingValues(start = 0.dp, top = zonePadding, end = zonePadding, bottom = zonePadding)
        else -> PaddingValues(zonePadding)
    }
}

/**
 * Returns true at the first measurement with a non-null zone. An empty collection, or lists with
 * no zones, give false.
 */
fun checkForZones(pitchSet: Collection<List<Measurement>>): Boolean {
    if(pitchSet.isEmpty()) return false
    for (pitches in pitchSet) {
        if(pitches.isEmpty()) continue
        for (pitch in pitches) {
            val chartSet = pitch.pitchChart?.zone
            if (chartSet != null) return true
        }
    }
    return false
}

/**
 * Returns the share of total as a percentage, between 0 and 100 when pitches does not exceed
 * total; for example, 3 of 8 gives 37.5. A zero total returns 0 instead of the NaN or infinity
 * that float division would give.
 */
fun getPercentageOfPitches(pitches: Int, total: Int): Float{
    return if(total == 0) 0f else 100 * (pitches.toFloat()/total.toFloat())
}

/**
 * Inside of the pitch overview card: the column headings, then one row per pitch type.
 */
@Composable
fun PitchOverviewCardContent(pitchMap: Map<String, List<Measurement>>, units: String) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        PitchOverviewHeader()
        PitchOverviewPitches(pitchMap, units)
    }
}

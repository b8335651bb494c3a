package com.dradarel.home.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CutCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.dradarel.data.HistorySession
import com.dradarel.ui.OurTextStyle

// Heat map of the pitch chart: a 2x2 grid of outer zones (11-14) with the
// 3x3 grid of inner zones (1-9) drawn centered on top of it.
@Composable
fun PitchChartHeatMap(historySession: HistorySession, selectedPitch: MutableState<String>) {
    // Computed once and shared by all 13 cells, so every colour is scaled against the same busiest
    // zone. Reading selectedPitch.value here recomposes the chart when the pitch type changes.
    var currentLargestZone = getHighestZoneSize(historySession, selectedPitch.value)

    // Both grids are children of this centered Box. The inner 3x3 grid is declared second, so it
    // is drawn over the middle of the outer 2x2 block.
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


                                // Gives 11 and 12 for the top row and 13 and 14 for the bottom row
                                // (column + 2 * row + 10).
                                val currentZone = column + row + 10 + row
                                var currentAmount = pitchesPerZone(
                                    currentZone,
                                    historySession,
                                    selectedPitch.value
                                )

                                // Disabled with an empty onClick, so the cell only displays its
                                // count. Padding comes before background, which leaves a 2dp
                                // uncoloured gap around each 136dp cell.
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
                                        // heatMapAlignment moves the count within its cell per
                                        // zone, because the inner grid covers the middle of the
                                        // outer block.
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

        // Fills the same Box and centers vertically, so this grid lines up with the centre of the
        // outer block.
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

                        // Numbers the zones row by row: 1-3, then 4-6, then 7-9 (column + 3 *
                        // row).
                        val currentZone =
                            (column + row + (row * 2))
                        // Background comes before padding, so inversePrimary also fills the
                        // padding from getPaddingForZone and frames the 64dp cell.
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
                            // Uses the same colour scale as the outer zones, so inner and outer
                            // counts compare directly.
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

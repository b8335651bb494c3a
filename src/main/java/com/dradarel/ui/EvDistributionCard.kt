/*
 * Charts how measured speeds spread across fixed-width buckets, with a toggle that switches
 * between two measurement lists. The main composable keeps the toggle state, picks the active
 * list, scales each value by a unit factor and passes the positive speeds to evBuckets, which
 * returns contiguous buckets, empty ones included, from the lowest to the highest occupied range.
 * niceStep picks a y-axis step so the tallest bar fits under a rounded maximum, and bars and axis
 * labels are placed as fractions of that maximum. The private helpers only draw their content and
 * report clicks back through callbacks.
 */
package com.dradarel.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.dradarel.data.network.Measurement
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.roundToInt

/** Card displaying the distribution of measured speeds as a bar chart, with a practice/in-game toggle. */
@Composable
fun EvDistributionCard(
    title: String,
    practiceMeasurements: List<Measurement>,
    inGameMeasurements: List<Measurement>,
    units: String,
    bucketSize: Int = 5,
    modifier: Modifier = Modifier,
) {
    // Kept with remember, so the selection lasts across recompositions but goes back to practice
    // once the card leaves composition.
    var showPractice by remember { mutableStateOf(true) }
    val active = if (showPractice) practiceMeasurements else inGameMeasurements
    // Only the text "kph", in any letter case, scales values by 1.60934 (kilometres per mile); any
    // other units string leaves them unchanged.
    val factor = if (units.equals("kph", ignoreCase = true)) 1.60934f else 1f

    // Convert the active set to the chosen unit once.
    val speeds: List<Float> = remember(active, factor) {
        // Values that are zero or negative after conversion are dropped here, so the chart and the
        // range ignore them. Switching the toggle changes the active key, and that forces this
        // list to be recomputed.
        active.map { it.measurement.value * factor }.filter { it > 0f }
    }
    val buckets = remember(speeds, bucketSize) { evBuckets(speeds, bucketSize) }

    // Counts every measurement in the active list, including those filtered out of speeds, so HITS
    // can be larger than the number of plotted values.
    val hits = active.size
    // Both ends are rounded separately, so speeds 42.4 and 57.6 display as "42-58". An empty list
    // shows a dash.
    val range = if (speeds.isEmpty()) "—"
    else "${speeds.min().roundToInt()}-${speeds.max().roundToInt()}"

    val maxCount = buckets.maxOfOrNull { it.count } ?: 0
    // Example: a tallest bar of 12 gives niceStep 5, steps = ceil(12/5) = 3 and yMax = 15. A
    // tallest bar of 3 gives step 1 and yMax 3. With no buckets, maxCount is 0, so steps is 1 and
    // yMax is 1.
    val yStep = niceStep(maxCount, 5)
    val steps = if (maxCount <= 0) 1 else ceil(maxCount.toFloat() / yStep).toInt().coerceAtLeast(1)
    val yMax = yStep * steps
    val barAreaHeight = 200.dp
    val barWidth = 48.dp
    val barGap = 16.dp

    // The track colour follows the system dark-mode setting rather than the MaterialTheme colours.
    val trackColor = Color(if (isSystemInDarkTheme()) 0xFF2C2C2E else 0xFFEDEDED)

    Card(
        modifier = modifier.padding(8.dp),
        shape = RoundedCornerShape(12.dp),
        backgroundColor = MaterialTheme.colorScheme.surfaceVariant,
        border = BorderStroke(1.dp, if (isSystemInDarkTheme()) MaterialTheme.colorScheme.surfaceVariant else Color(0xFFDCDCDC)),
        elevation = 8.dp
    ) {
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {

            // Heading
            Text(title.uppercase(), style = OurTextStyle(fontWeight = FontWeight.Bold, fontSize = 18))

            Spacer(Modifier.height(12.dp))
            // The callback writes the remembered state, and the next recomposition swaps the
            // active list.
            PracticeInGameToggle(showPractice) { showPractice = it }
            Spacer(Modifier.height(16.dp))

            Row(modifier = Modifier.fillMaxWidth()) {
                EvStatBlock("HITS", hits.toString(), units = null, modifier = Modifier.weight(1f))
                Box(
                    modifier = Modifier
                        .width(1.dp)
                        .height(44.dp)
                        .background(MaterialTheme.colorScheme.outline.copy(alpha = 0.4f))
                )
                // The unit suffix is shown only when the range is numeric, never next to the dash.
                EvStatBlock(
                    "RANGE",
                    range,
                    units = if (speeds.isNotEmpty()) units else null,
                    modifier = Modifier.weight(1f).padding(start = 16.dp))
            }
            Spacer(Modifier.height(20.dp))

            // Empty when there are no positive speeds or when bucketSize is not positive.
            if (buckets.isEmpty()) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(barAreaHeight),
                    contentAlignment = Alignment.Center
                ) { Text("No data", style = OurTextStyle(fontWeight = FontWeight.Normal, color = MaterialTheme.colorScheme.outline)) }
            } else {
                Row {
                    // y-axis value labels column
                    Box(
                        modifier = Modifier
                            .height(barAreaHeight)
                            .width(28.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // One label for each multiple of yStep from yStep up to yMax; there is no
                        // zero label. Each label is pinned to the bottom and lifted by its
                        // fraction of the bar height, then shifted down 7dp. For yMax 15, the
                        // label 5 sits at 7 - 200/3 ≈ -59.7dp.
                        for (i in 1..steps) {
                            val value = i * yStep
                            val fraction = value.toFloat() / yMax
                            Text(
                                value.toString(),
                                modifier = Modifier
                                    .align(Alignment.BottomEnd)
                                    .offset(y = 7.dp - barAreaHeight * fraction),
                                style = OurTextStyle(fontWeight = FontWeight.Normal, fontSize = 11, color = MaterialTheme.colorScheme.outline)
                            )
                        }
                    }

                    Spacer(Modifier.width(8.dp))

                    // Each bucket takes 48dp plus a 16dp gap, so many buckets overflow the card
                    // width and scroll sideways instead.
                    Row(
                        modifier = Modifier.horizontalScroll(rememberScrollState())
                    ) {
                        buckets.forEachIndexed { index, bucket ->
                            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                                Box(
                                    modifier = Modifier
                                        .width(barWidth)
                                        .height(barAreaHeight),
                                    contentAlignment = Alignment.BottomCenter
                                ) {
                                    // A full-height rounded track is drawn first, so the filled
                                    // bar stacks on top of it from the bottom.
                                    Box(
                                        modifier = Modifier
                                            .fillMaxSize()
                                            .clip(RoundedCornerShape(50))
                                            .background(trackColor)
                                    )

                                    // Scaled against yMax rather than maxCount, so the tallest bar
                                    // reaches the top only when maxCount is an exact multiple of
                                    // yStep. For example, a count of 12 with yMax 15 fills 80%.
                                    val fraction = if (yMax > 0) bucket.count.toFloat() / yMax else 0f
                                    // Buckets with a count of zero show only the track.
                                    if (fraction > 0f) {
                                        Box(
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .fillMaxHeight(fraction.coerceIn(0f, 1f))
                                                .clip(RoundedCornerShape(50))
                                                .background(BAR_BLUE)
                                        )
                                    }
                                }

                                // x-axis label
                                Spacer(Modifier.height(8.dp))
                                Text(
                                    bucket.label,
                                    style = OurTextStyle(fontWeight = FontWeight.Normal, fontSize = 11, color = MaterialTheme.colorScheme.outline)
                                )
                            }
                            // The gap is added only between bars, never after the last one.
                            if (index != buckets.lastIndex) Spacer(Modifier.width(barGap))
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun PracticeInGameToggle(showPractice: Boolean, onChange: (Boolean) -> Unit) {
    // A 50 percent corner radius turns the row and each segment into pill shapes.
    val shape = RoundedCornerShape(50)
    val redColor = MaterialTheme.colorScheme.secondary
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(44.dp)
            .clip(shape)
            .background(MaterialTheme.colorScheme.inversePrimary)
    ) {
        // Both segments get equal weight, and exactly one is selected because they use
        // showPractice and its negation.
        ToggleSegment(
            label = "Practice",
            isSelected = showPractice,
            redColor = redColor,
            shape = shape,
            modifier = Modifier.weight(1f),
            onClick = { onChange(true) }
        )
        ToggleSegment(
            label = "In-game",
            isSelected = !showPractice,
            redColor = redColor,
            shape = shape,
            modifier = Modifier.weight(1f),
            onClick = { onChange(false) }
        )
    }
}

@Composable
private fun ToggleSegment(
    label: String,
    isSelected: Boolean,
    redColor: Color,
    shape: RoundedCornerShape,
    modifier: Modifier,
    onClick: () -> Unit
) {
    // The selected segment is filled with the secondary colour. The unselected one is transparent,
    // so the row's inversePrimary background shows through it.
    Box(
        modifier = modifier
            .fillMaxHeight()
            .clip(shape)
            .background(if (isSelected) redColor else Color.Transparent)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Text(
            label,
            style = OurTextStyle(
                fontSize = 16,
                color = if (isSelected) Color.White else MaterialTheme.colorScheme.primary,
                fontWeight = if (isSelected) FontWeight.SemiBold else FontWeight.Normal
            ),
        )
    }
}

/**
 * Shows a small label above a large value, with an optional unit suffix aligned to the value's
 * baseline area.
 */
@Composable
private fun EvStatBlock(label: String, value: String, units: String?, modifier: Modifier = Modifier) {
    Column(modifier = modifier) {
        Text(label, style = OurTextStyle(fontWeight = FontWeight.Normal, fontSize = 11, color = MaterialTheme.colorScheme.outline))
        Row(verticalAlignment = Alignment.Bottom) {
            Text(value, style = OurTextStyle(fontSize = 28, fontWeight = FontWeight.Bold))
            if (units != null) {
                Text(units, style = OurTextStyle(fontWeight = FontWeight.Normal, fontSize = 11), modifier = Modifier.padding(start = 4.dp, bottom = 4.dp))
            }
        }
    }
}

/**
 * Each bucket starts at a multiple of bucketSize, and its label gives inclusive integer ends.
 * Example with size 5 and speeds 12.3, 13.9 and 27.0: first is 10 and last is 25, giving 10-14
 * (2), 15-19 (0), 20-24 (0) and 25-29 (1).
 */
fun evBuckets(speeds: List<Float>, bucketSize: Int): List<EvBucket> {
    val values = speeds.filter { it > 0f }
    if (values.isEmpty() || bucketSize <= 0) return emptyList()

    // Uses the same floor-then-multiply rule as the counting loop, so first and last are always
    // keys that the loop can produce.
    val first = floor(values.min() / bucketSize).toInt() * bucketSize
    val last = floor(values.max() / bucketSize).toInt() * bucketSize

    // Keyed by each bucket's lower bound. Only occupied buckets get an entry; absent keys read as
    // zero below.
    val counts = HashMap<Int, Int>()
    for (v in values) {
        val bucketStart = floor(v / bucketSize.toFloat()).toInt() * bucketSize
        counts[bucketStart] = (counts[bucketStart] ?: 0) + 1
    }

    val list = ArrayList<EvBucket>()
    var lower = first
    // Steps through every bucket start from first to last, so gaps with no values still appear as
    // zero-height bars.
    while (lower <= last) {
        val upper = lower + bucketSize
        list.add(
            EvBucket(
                start = lower,
                end = upper - 1,
                count = counts[lower] ?: 0,
                label = "$lower-${upper - 1}"
            )
        )
        lower += bucketSize
    }
    return list
}

private val BAR_BLUE = Color(0xFF3B82F6)

/**
 * Returns 1 whenever maxValue is at most targetLines. Otherwise it returns the smallest listed
 * step that is at least maxValue / targetLines. For example, 48 gives a rough step of 9.6 and
 * returns 10, and 7 gives 1.4 and returns 2.
 */
private fun niceStep(maxValue: Int, targetLines: Int): Int {
    if (maxValue <= targetLines) return 1
    val rough = maxValue.toDouble() / targetLines
    for (nice in intArrayOf(1, 2, 5, 10, 20, 25, 50, 100, 200, 250, 500, 1000)) {
        if (nice >= rough) return nice
    }
    // Reached only when the rough step exceeds 1000, that is when maxValue is above 5000 for 5
    // lines. The step then stays at 1000, so the axis gets more than targetLines labels.
    return 1000
}

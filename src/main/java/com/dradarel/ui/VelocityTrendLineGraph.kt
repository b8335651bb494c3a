/*
 * Draws a line chart of daily average speeds for one or more series across a date period using
 * Compose canvases. VelocityTrendLineGraph either hands off to ScrollableVelocityTrendLineGraph or
 * draws a fixed-width chart itself. Both layouts take shared Y bounds from every point via
 * computeYBounds, map dates and speeds to pixels with xPx and yPx, and draw gridlines, axis labels
 * and smoothed series paths. They add a legend when there are two or more series. The fixed layout
 * gets its X ticks from axisTicks, which picks daily, weekly or monthly spacing by period length;
 * the scrollable one uses scrollableMonthTicks and scrolls to the end of the period once after
 * first layout.
 */
package com.dradarel.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Locale
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.max

@Composable
fun VelocityTrendLineGraph(
    series: List<VelocityTrendSeries>,
    periodStart: LocalDate,
    periodEnd: LocalDate,
    modifier: Modifier = Modifier,
    isScrollable: Boolean = false,
) {
    // The scrollable variant does its own bounds, tick and layout work, so nothing computed below
    // is shared with it.
    if (isScrollable) {
        ScrollableVelocityTrendLineGraph(
            series = series,
            periodStart = periodStart,
            periodEnd = periodEnd,
            modifier = modifier,
        )
        return
    }

    val gridColor = MaterialTheme.colorScheme.outline.copy(alpha = 0.4f)
    val labelColor = MaterialTheme.colorScheme.onSurface
    val textMeasurer = rememberTextMeasurer()
    val labelStyle = TextStyle(
        color = labelColor,
        fontSize = 11.sp,
        fontWeight = FontWeight.Normal,
    )

    val allPoints = series.flatMap { it.points }
    // Bounds come from the points of all series together, so every series shares one Y scale.
    val (minSpeed, maxSpeed) = computeYBounds(allPoints)
    val range = (maxSpeed - minSpeed).toFloat()

    // The day count is exclusive of the end date; a period from the 1st to the 31st gives 30.
    val rangeDays = ChronoUnit.DAYS.between(periodStart, periodEnd).toInt()
    // Clamping to 1 keeps xPx from dividing by zero when the start and end dates are the same, or
    // when the end comes before the start.
    val totalDays = max(1, rangeDays)

    val xLabels = axisTicks(periodStart, periodEnd)

    Column(modifier = modifier) {
        Canvas(
            modifier = Modifier
                .fillMaxWidth()
                .height(200.dp)
                .padding(8.dp),
        ) {
            // Despite the name, this strip is reserved at the right edge: gridlines run from 0 to
            // chartWidth and the Y labels are drawn just past chartWidth.
            val leftPadding = 32.dp.toPx()
            val bottomPadding = 24.dp.toPx()
            val chartWidth = size.width - leftPadding
            val chartHeight = size.height - bottomPadding
            // Small layouts can leave nothing after padding is subtracted, and drawing would then
            // use negative sizes.
            if (chartWidth <= 0 || chartHeight <= 0) return@Canvas

            // Y gridlines + labels
            val yGridLines = 5
            for (i in 0 until yGridLines) {
                // Five lines split the height into quarters, with fractions 0, 0.25, 0.5, 0.75 and
                // 1, where fraction 0 is the top of the chart.
                val fraction = i / (yGridLines - 1).toFloat()
                val y = fraction * chartHeight
                drawLine(
                    color = gridColor,
                    start = Offset(0f, y),
                    end = Offset(chartWidth, y),
                    strokeWidth = 1f,
                )
                val label = "${(maxSpeed - fraction * range).toInt()}"
                val layout = textMeasurer.measure(label, labelStyle)
                drawText(
                    textLayoutResult = layout,
                    topLeft = Offset(
                        x = chartWidth + 6.dp.toPx(),
                        y = y - layout.size.height / 2f,
                    ),
                )
            }

            // X axis labels and vertical gridlines at tick boundaries
            for ((tickDate, tickLabel) in xLabels) {
                // Ticks are clamped to the chart so a tick on the period end still lands on the
                // right edge.
                val x = xPx(periodStart, 0f, totalDays.toFloat(), chartWidth, tickDate).coerceIn(0f, chartWidth)
                // Ticks that fall in January get a 2px line, which on monthly ticks sets each new
                // year apart.
                drawLine(
                    color = gridColor,
                    start = Offset(x, 0f),
                    end = Offset(x, chartHeight),
                    strokeWidth = if (tickDate.monthValue == 1) 2f else 1f,
                )
                val labelLayout = textMeasurer.measure(tickLabel, labelStyle)
                // Each label is centred on its tick and then pushed back inside the chart so edge
                // labels are not cut off.
                val labelStart = (x - labelLayout.size.width / 2f).coerceIn(0f, chartWidth - labelLayout.size.width)
                drawText(
                    textLayoutResult = labelLayout,
                    topLeft = Offset(labelStart, chartHeight + 4.dp.toPx()),
                )
            }

            // Data lines
            if (allPoints.isEmpty()) return@Canvas
            val lineWidth = 3.dp.toPx()

            for (s in series) {
                if (s.points.isEmpty()) continue

                // Data x positions are not clamped the way ticks are, so a point dated outside the
                // period is placed outside the chart area.
                val pts = s.points.map { point ->
                    Offset(
                        x = xPx(periodStart, 0f, totalDays.toFloat(), chartWidth, point.date),
                        y = yPx(chartHeight, minSpeed, range, chartHeight, point.averageSpeed),
                    )
                }

                // A path through a single point would draw nothing visible, so a lone point is
                // shown as a dot whose radius equals the line width.
                if (pts.size == 1) {
                    drawCircle(s.color, lineWidth, pts[0])
                    continue
                }

                // Points are joined in the order given; the code does not sort them by date.
                val path = Path().apply {
                    moveTo(pts[0].x, pts[0].y)
                    for (i in 1 until pts.size) {
                        val midX = (pts[i - 1].x + pts[i].x) / 2f
                        // Both control points sit at the horizontal midpoint, one at each end's
                        // height. Each segment is an S-curve with flat tangents at the data
                        // points, and it never goes above or below its two endpoints.
                        cubicTo(midX, pts[i - 1].y, midX, pts[i].y, pts[i].x, pts[i].y)
                    }
                }
                drawPath(path, s.color, style = Stroke(width = lineWidth, cap = StrokeCap.Round, join = StrokeJoin.Round))
            }
        }

        // Legend — only show for 2+ series
        if (series.size >= 2) {
            VelocityTrendLegend(series)
        }
    }
}

/**
 * Uses the same Y scaling and curve drawing as the fixed layout, but splits it into a scrolling
 * plot canvas and a separate Y-axis canvas on the right. The Y labels therefore stay in view while
 * the plot scrolls horizontally.
 */
@Composable
private fun ScrollableVelocityTrendLineGraph(
    series: List<VelocityTrendSeries>,
    periodStart: LocalDate,
    periodEnd: LocalDate,
    modifier: Modifier,
) {
    val gridColor = MaterialTheme.colorScheme.outline.copy(alpha = 0.4f)
    val labelColor = MaterialTheme.colorScheme.onSurface
    val textMeasurer = rememberTextMeasurer()
    val monthLabelStyle = TextStyle(
        color = labelColor,
        fontSize = 11.sp,
        fontWeight = FontWeight.Normal,
    )
    // Year labels are drawn one size smaller than month labels, in a second row beneath them.
    val yearLabelStyle = monthLabelStyle.copy(fontSize = 10.sp)
    val yAxisLabelStyle = monthLabelStyle

    val allPoints = series.flatMap { it.points }
    val (minSpeed, maxSpeed) = computeYBounds(allPoints)
    val range = (maxSpeed - minSpeed).toFloat()
    val rangeDays = ChronoUnit.DAYS.between(periodStart, periodEnd).toInt()
    val totalDays = max(1, rangeDays)
    val monthTicks = scrollableMonthTicks(periodStart, periodEnd)

    val yAxisWidth = 40.dp
    // The reserved height holds both label rows under each tick: the month, then the two-digit
    // year.
    val monthLabelHeight = 36.dp
    val graphHeight = 200.dp
    val graphPadding = 8.dp
    val scrollState = rememberScrollState()
    // The flag is remembered, so it survives recomposition and the initial scroll to the end
    // happens only once.
    var didInitialScroll by remember { mutableStateOf(false) }

    Column(modifier = modifier) {
        BoxWithConstraints(
            modifier = Modifier
                .fillMaxWidth()
                .height(graphHeight)
                .padding(graphPadding),
        ) {
            val chartViewportWidth = maxWidth - yAxisWidth
            // Six months fit in the visible viewport; longer periods scroll
            val monthCount = ChronoUnit.MONTHS.between(periodStart.withDayOfMonth(1), periodEnd.withDayOfMonth(1)).toInt() + 1
            // Each month gets a sixth of the viewport, and the content is never narrower than the
            // viewport; 12 months in a 300dp viewport give 600dp of content.
            val contentWidth = (chartViewportWidth / 6f * max(1, monthCount)).coerceAtLeast(chartViewportWidth)
            // maxValue stays 0 until the content has been measured, so keying on it delays the
            // jump to the end until there is something to scroll. The flag then stops later size
            // changes from moving the user's scroll position again.
            LaunchedEffect(scrollState.maxValue) {
                if (!didInitialScroll && scrollState.maxValue > 0) {
                    scrollState.scrollTo(scrollState.maxValue)
                    didInitialScroll = true
                }
            }

            Row(modifier = Modifier.fillMaxWidth().fillMaxHeight()) {
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                        .horizontalScroll(scrollState),
                ) {
                    Canvas(
                        modifier = Modifier
                            .width(contentWidth)
                            .fillMaxHeight(),
                    ) {
                        val chartWidth = size.width
                        // The Y-axis canvas below subtracts the same label height from the same
                        // row height, so its labels line up with these gridlines.
                        val chartHeight = size.height - monthLabelHeight.toPx()
                        if (chartWidth <= 0 || chartHeight <= 0) return@Canvas

                        val yGridLines = 5
                        for (i in 0 until yGridLines) {
                            val y = i / (yGridLines - 1).toFloat() * chartHeight
                            drawLine(
                                color = gridColor,
                                start = Offset(0f, y),
                                end = Offset(chartWidth, y),
                                strokeWidth = 1f,
                            )
                        }

                        for (tick in monthTicks) {
                            // Ticks use the full content width as the chart width, so each one's
                            // position scales with the content width computed above.
                            val x = xPx(periodStart, 0f, totalDays.toFloat(), chartWidth, tick.date).coerceIn(0f, chartWidth)
                            drawLine(
                                color = gridColor,
                                start = Offset(x, 0f),
                                end = Offset(x, chartHeight),
                                strokeWidth = if (tick.date.monthValue == 1) 2f else 1f,
                            )
                            val monthLayout = textMeasurer.measure(tick.month, monthLabelStyle)
                            // Month and year labels are centred and clamped separately, since
                            // their measured widths differ.
                            val monthStart = (x - monthLayout.size.width / 2f).coerceIn(0f, chartWidth - monthLayout.size.width)
                            val monthTop = chartHeight + 4.dp.toPx()
                            drawText(
                                textLayoutResult = monthLayout,
                                topLeft = Offset(monthStart, monthTop),
                            )
                            val yearLayout = textMeasurer.measure(tick.year, yearLabelStyle)
                            val yearStart = (x - yearLayout.size.width / 2f).coerceIn(0f, chartWidth - yearLayout.size.width)
                            drawText(
                                textLayoutResult = yearLayout,
                                topLeft = Offset(yearStart, monthTop + monthLayout.size.height + 1.dp.toPx()),
                            )
                        }

                        // Gridlines and month labels are still drawn when there are no points, so
                        // an empty period shows an empty grid.
                        if (allPoints.isEmpty()) return@Canvas
                        val lineWidth = 3.dp.toPx()

                        for (s in series) {
                            if (s.points.isEmpty()) continue

                            val pts = s.points.map { point ->
                                Offset(
                                    x = xPx(periodStart, 0f, totalDays.toFloat(), chartWidth, point.date),
                                    y = yPx(chartHeight, minSpeed, range, chartHeight, point.averageSpeed),
                                )
                            }

                            if (pts.size == 1) {
                                drawCircle(s.color, lineWidth, pts[0])
                                continue
                            }

                            val path = Path().apply {
                                moveTo(pts[0].x, pts[0].y)
                                for (i in 1 until pts.size) {
                                    val midX = (pts[i - 1].x + pts[i].x) / 2f
                                    cubicTo(midX, pts[i - 1].y, midX, pts[i].y, pts[i].x, pts[i].y)
                                }
                            }
                            drawPath(path, s.color, style = Stroke(width = lineWidth, cap = StrokeCap.Round, join = StrokeJoin.Round))
                        }
                    }
                }

                // This canvas sits outside the scroll container, so the speed labels stay fixed
                // while the plot moves beside them.
                Canvas(
                    modifier = Modifier
                        .width(yAxisWidth)
                        .fillMaxHeight(),
                ) {
                    val chartHeight = size.height - monthLabelHeight.toPx()
                    if (chartHeight <= 0) return@Canvas

                    val yGridLines = 5
                    for (i in 0 until yGridLines) {
                        val fraction = i / (yGridLines - 1).toFloat()
                        // Labels use the same countdown from maxSpeed as the gridlines, one label
                        // per gridline fraction.
                        val label = "${(maxSpeed - fraction * range).toInt()}"
                        val layout = textMeasurer.measure(label, yAxisLabelStyle)
                        drawText(
                            textLayoutResult = layout,
                            topLeft = Offset(
                                x = 6.dp.toPx(),
                                y = fraction * chartHeight - layout.size.height / 2f,
                            ),
                        )
                    }
                }
            }
        }

        // Legend — only show for 2+ series
        if (series.size >= 2) {
            VelocityTrendLegend(series)
        }
    }
}

/**
 * Compute the X position for a date in the given period.
 */
private fun xPx(periodStart: LocalDate, padding: Float, totalWidth: Float, chartWidth: Float, date: LocalDate): Float {
    // Gets the whole days from the period start, scales them by the chart width, and offsets the
    // result by padding. With a 30-day total and a 300px chart, a date 10 days in maps to x = 100.
    // Dates before the start give negative x.
    val days = ChronoUnit.DAYS.between(periodStart, date)
    return padding + (days / totalWidth) * chartWidth
}

/**
 * Callers pass chartHeight as padding, so speeds map upward from the bottom edge. With minSpeed
 * 70, range 20 and height 160, a speed of 80 gives 160 - 0.5 × 160 = 80, the vertical middle.
 */
private fun yPx(padding: Float, minSpeed: Int, range: Float, chartHeight: Float, speed: Float): Float {
    return padding - ((speed - minSpeed) / range) * (chartHeight)
}

@Composable
private fun VelocityTrendLegend(series: List<VelocityTrendSeries>) {
    // Entries follow the series order, each one a dot in the series colour and then its label,
    // with 20dp between entries.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp, bottom = 4.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        series.forEachIndexed { index, s ->
            if (index > 0) Spacer(modifier = Modifier.size(20.dp))
            Box(
                modifier = Modifier
                    .size(10.dp)
                    .background(color = s.color, shape = CircleShape),
            )
            Spacer(modifier = Modifier.size(6.dp))
            Text(
                text = s.label,
                style = TextStyle(
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                ),
            )
        }
    }
}

/**
 * Compute X-axis tick marks adapted to the period range.
 */
private fun axisTicks(periodStart: LocalDate, periodEnd: LocalDate): List<Pair<LocalDate, String>> {
    // The count includes the end date, so a Monday-to-Sunday period gives 7 and takes the daily
    // branch.
    val rangeDays = ChronoUnit.DAYS.between(periodStart, periodEnd).toInt() + 1
    return when {
        // Up to 8 days gets one tick per day, labelled with the short US weekday name.
        rangeDays <= 8 -> {
            // Daily labels
            val formatter = DateTimeFormatter.ofPattern("EEE", Locale.US)
            (0 until rangeDays).map { d ->
                val date = periodStart.plusDays(d.toLong())
                date to date.format(formatter)
            }
        }
        // Up to 35 days gets a tick every 7 days from the start date, labelled with the day of
        // month. The last tick falls on or before the end date, not necessarily on it.
        rangeDays <= 35 -> {
            // Weekly labels
            val formatter = DateTimeFormatter.ofPattern("d", Locale.US)
            val result = mutableListOf<Pair<LocalDate, String>>()
            var date = periodStart
            while (!date.isAfter(periodEnd)) {
                result += date to date.format(formatter)
                date = date.plusDays(7)
            }
            result
        }
        // Up to 210 days uses three-letter month names; longer ranges switch to the single-letter
        // narrow form to save space.
        rangeDays <= 210 -> {
            // Monthly labels
            val formatter = DateTimeFormatter.ofPattern("MMM", Locale.US)
            monthTicks(periodStart, periodEnd, formatter)
        }
        else -> {
            // Monthly labels, narrow style for longer ranges
            val formatter = DateTimeFormatter.ofPattern("MMMMM", Locale.US)
            monthTicks(periodStart, periodEnd, formatter)
        }
    }
}

/**
 * Holds a tick's date together with its month and year labels, so the scrollable chart can draw
 * them as two separate rows.
 */
private data class MonthTick(
    val date: LocalDate,
    val month: String,
    val year: String,
)

/**
 * Ticks fall on each first-of-month from the start through the end date. A start that is not
 * already the 1st moves forward to the next month's 1st, so March 15 to June 10 gives April 1, May
 * 1 and June 1.
 */
private fun monthTicks(periodStart: LocalDate, periodEnd: LocalDate, formatter: DateTimeFormatter): List<Pair<LocalDate, String>> {
    val result = mutableListOf<Pair<LocalDate, String>>()
    var monthStart = periodStart
    /**
     * Only a start on the 1st keeps its own month; without this step the first tick would land
     * before the period start.
     */
    if (monthStart.dayOfMonth != 1) {
        monthStart = monthStart.withDayOfMonth(1).plusMonths(1)
    }
    while (!monthStart.isAfter(periodEnd)) {
        result += monthStart to monthStart.format(formatter)
        monthStart = monthStart.plusMonths(1)
    }
    return result
}

/**
 * Uses the same first-of-month stepping as monthTicks, but builds a MonthTick with a three-letter
 * month and a two-digit year for each tick.
 */
private fun scrollableMonthTicks(periodStart: LocalDate, periodEnd: LocalDate): List<MonthTick> {
    val monthFormatter = DateTimeFormatter.ofPattern("MMM", Locale.US)
    val yearFormatter = DateTimeFormatter.ofPattern("yy", Locale.US)
    val result = mutableListOf<MonthTick>()
    var monthStart = periodStart
    if (monthStart.dayOfMonth != 1) {
        monthStart = monthStart.withDayOfMonth(1).plusMonths(1)
    }
    while (!monthStart.isAfter(periodEnd)) {
        result += MonthTick(
            date = monthStart,
            month = monthStart.format(monthFormatter),
            year = monthStart.format(yearFormatter),
        )
        monthStart = monthStart.plusMonths(1)
    }
    return result
}

/**
 * Compute nice Y-axis bounds with padding.
 */
private fun computeYBounds(points: List<DailyAverage>): Pair<Int, Int> {
    // With no points there is nothing to measure, so the chart falls back to bounds of 70 to 90
    // and can still draw its grid and labels.
    if (points.isEmpty()) return 70 to 90
    val minAvg = points.minOf { it.averageSpeed }
    val maxAvg = points.maxOf { it.averageSpeed }
    val padding = 4f
    // Four units of margin go on each side before rounding outward. Averages from 72.3 to 75.1
    // give floor(68.3) = 68 and ceil(79.1) = 80.
    val lo = floor(minAvg - padding).toInt()
    val hi = ceil(maxAvg + padding).toInt()
    // For finite speeds the margins alone make hi at least lo + 8, so the range that yPx divides
    // by is never zero.
    return lo to max(hi, lo + 4)
}

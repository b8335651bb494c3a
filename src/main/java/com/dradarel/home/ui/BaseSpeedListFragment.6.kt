package com.dradarel.home.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight.Companion.Bold
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.viewbinding.ViewBinding
import com.dradarel.R
import com.dradarel.data.SettingsEntity
import com.dradarel.data.network.Measurement
import com.dradarel.data.network.Player
import com.dradarel.ui.FullWidthRow
import com.dradarel.utils.DateUtils
import java.time.Instant

/**
 * Compose list items for speed screens, built on the capture fragment. They read historyViewModel
 * and videoViewModel through the superclass.
 */
@Stable
abstract class BaseSpeedListFragment<Binding : ViewBinding> : BaseMeasurementCaptureFragment<Binding>() {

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
        // Collecting as state recomposes this item whenever the players map is replaced.
        val playersMap by historyViewModel.playersById.collectAsState()
        // This holds the player's full name, first then last, joined by a space. It is empty when
        // playerId has no entry in the map.
        val initials =
            playersMap[measurement.playerId]?.let {
                "${it.firstName} ${it.lastName}"
            } ?: ""


        // Instant.toString() gives ISO-8601 text, e.g. epoch 0 becomes "1970-01-01T00:00:00Z".
        // DateUtils.emptyDate receives that text, not the Instant.
        val format1 = DateUtils.emptyDate(dateTaken.toString())

        val sportActivity =  historyViewModel.getActivities(measurement.activityId)

        // When no activity is found, an empty id is passed, so the lookup gets a non-null key.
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
                                    // When the sport lookup gives null, no sport label is drawn
                                    // and the date moves to the start of the row.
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
                                // A null pitch type leaves out the badge and its space. An empty
                                // one keeps the space but hides the badge, as getAlphaForType
                                // decides.
                                measurement.pitchType?.let { pitchType ->
                                    PitchType(pitchType)
                                }
                                Column {
                                    Text(
                                        text = "${measurement.finalMeasurement.toString()}",
                                        fontSize = 18.sp,
                                        modifier = Modifier.padding(start = 0.dp)
                                    )
                                }
                            }


                        }
                        // The bold activity line is drawn only when an activity name was resolved.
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
     * An empty pitch type gives alpha 0, so the badge is hidden but still takes its 36dp slot in
     * the row. Any other value gives a non-zero alpha, so the badge is drawn.
     */
    private fun getAlphaForType(type: String): Float {
        return when {
            type.isEmpty() -> 0.0f
            else -> 100f
        }
    }

    /**
     * Returns null when the map is null or has no player for playerId.
     */
    private fun getInitials(playersMap: Map<String, Player>?, playerId: String): String? {
        return playersMap?.get(playerId)?.let {
                "${it.firstName?.first()}${it.lastName?.first()}"
            }
    }

    @Composable
    fun Initials(measurement: Measurement) {
        val playersMap by historyViewModel.playersById.collectAsState()

        // Shows "??" when the measurement's player is not in the map.
        val initials = playersMap[measurement.playerId]
            ?.let { "${it.firstName?.first()}${it.lastName?.first()}" }
            ?: "??"

        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top


        ) {

            // The button is disabled, so this circle only displays the initials and never reacts
            // to taps.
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

        // These initials come from videoViewModel, not from a measurement. They follow its current
        // value on each recomposition.
        val initials by videoViewModel.initials.collectAsState()

        Row(
            modifier = Modifier.padding(start = 16.dp, end = 0.dp, top = 0.dp, bottom = 0.dp),
            horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top

        ) {

            // Unlike the per-measurement badge, this circle is enabled and opens the player bottom
            // sheet on tap.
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
}

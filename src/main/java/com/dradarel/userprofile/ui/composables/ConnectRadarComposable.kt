/*
 * Shows a radar-connection screen driven by two state streams from DradaRelSdkViewModel. The
 * connection flag decides whether to hand off through onDeviceConnected or to draw the screen, and
 * the list of available devices fills the bottom section. The screen is a scrollable column with a
 * back button, a subtitle, an illustration beside two numbered steps drawn by StepBubble, and a
 * header over the found devices. Tapping a device's button calls connectToSmartCoach with that
 * device's id. The screen then waits for connectionState to turn true, at which point it stops
 * drawing the UI and fires the callback.
 */
package com.dradarel.userprofile.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dradarel.core.common.R
import com.dradarel.ui.OurAppTheme
import com.dradarel.ui.OurTextStyle
import com.dorreria.DradaRelSdkViewModel

/**
 * Recomposes whenever either collected value changes; both ways of leaving, success and back, are
 * reported to the caller through the two lambdas rather than handled here.
 */
@Composable
fun ConnectRadarComposable(
    dradaRelViewModel: DradaRelSdkViewModel,
    onDeviceConnected: () -> Unit, // Action that will run once radar is connected
    onBack: () -> Unit // Action that will be triggered on pressing back
) {
    // collectAsState without an initial value reads the flow's current value, so both sources are
    // StateFlows, and each new emission recomposes this function; elements of the device list can
    // be null, as the filterNotNull below shows.
    val availableRadars = dradaRelViewModel.availableSmartCoach.collectAsState()
    val isDeviceConnected = dradaRelViewModel.connectionState.collectAsState()
    // onDeviceConnected is called from an effect, so it runs once each time connectionState
    // becomes true rather than on every recomposition.
    if (isDeviceConnected.value) {
        LaunchedEffect(Unit) {
            onDeviceConnected()
        }
    } else {
        // Everything drawn while disconnected is wrapped in OurAppTheme; the connected branch
        // draws nothing, so it needs no theme.
        OurAppTheme {
            // Modifier order matters here: background comes before padding, so the color fills the
            // full screen including the 16dp margin. verticalScroll comes last, so the scrolled
            // content stays inside that margin and a long device list can be reached on a short
            // display.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colorScheme.background)
                    .padding(16.dp)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // onBack is passed straight through, so pressing back here does nothing else, such
                // as cancelling a pending connection.
                IconButton(
                    modifier = Modifier.align(Alignment.Start),
                    onClick = onBack,
                    content = {
                        Image(
                            painter = painterResource(R.drawable.left_arrow),
                            contentDescription = "Back Button",
                            modifier = Modifier
                                .size(24.dp)
                        )
                    }
                )
                // fillMaxWidth gives the text the full width, and TextAlign.Center centers it
                // within that width even though the parent column aligns its children to Start.
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 16.dp),
                    text = stringResource(R.string.connect_radar_subtitle),
                    style = OurTextStyle(
                        fontWeight = FontWeight.SemiBold
                    ),
                    textAlign = TextAlign.Center,
                )
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Fixed 108 by 214 dp illustration; contentDescription null marks it as
                    // decorative so accessibility services skip it. This drawable is read through
                    // the userprofile module's R, while the other resources use the imported core
                    // R.
                    Image(
                        painter = painterResource(com.dradarel.userprofile.R.drawable.connect_device_highlight),
                        contentDescription = null,
                        modifier = Modifier
                            .width(108.dp)
                            .height(214.dp),
                    )
                    // The steps column takes the width left after the 108dp image and its own 16dp
                    // start padding.
                    Column(
                        modifier = Modifier
                            .padding(start = 16.dp)
                            .fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The step label is drawn as given inside a 60dp circle, and
                            // CenterVertically centers the step text against that circle.
                            StepBubble(number = "1")
                            Text(
                                modifier = Modifier.padding(start = 8.dp),
                                text = stringResource(R.string.connect_radar_step_one),
                                style = OurTextStyle(
                                    fontWeight = FontWeight.Normal
                                )
                            )
                        }
                        // Fixed 32dp gap between the two step rows.
                        Spacer(modifier = Modifier.height(32.dp))
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            StepBubble(number = "2")
                            Text(
                                modifier = Modifier.padding(start = 8.dp),
                                text = stringResource(R.string.connect_radar_step_two),
                                style = OurTextStyle(
                                    fontWeight = FontWeight.Normal
                                )
                            )
                        }
                    }
                }
                // padding(top = 24.dp) is applied before background, so the 24dp gap stays
                // uncolored and only the band below it gets surfaceVariant; the second
                // padding(8.dp) then insets the header text inside the band.
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 24.dp)
                        .background(MaterialTheme.colorScheme.surfaceVariant)
                        .padding(8.dp),
                    text = stringResource(R.string.found_radar_devices),
                    style = OurTextStyle(
                        fontWeight = FontWeight.Bold
                    )
                )
                // With an empty list this column renders nothing, leaving only the header visible
                // until a device appears.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Null ids are dropped, and each remaining id produces one entry in list
                    // order. The layout is chosen from the list's size: exactly one entry gets a
                    // large centered prompt with a wide button, and any other size gets a compact
                    // row per device.
                    availableRadars.value.filterNotNull().forEach { radarId ->
                        if (availableRadars.value.size == 1) {
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(top = 32.dp),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.CenterHorizontally,
                            ) {
                                // takeLast(3) keeps only the final three characters of the id, so
                                // "SC-00417" shows "417"; an id shorter than three characters is
                                // shown whole. The result fills the format argument of
                                // radar_to_connect.
                                Text(
                                    text = stringResource(
                                        R.string.radar_to_connect,
                                        radarId.takeLast(3)
                                    ),
                                    style = OurTextStyle(
                                        fontWeight = FontWeight.Bold,
                                        fontSize = 25
                                    )
                                )
                                Spacer(modifier = Modifier.height(32.dp))
                                // remember keyed on the view model and radarId keeps the same
                                // click lambda across recompositions and builds a new one when
                                // either key changes, so a button never calls connectToSmartCoach
                                // with an old id. The tap only starts the request; the screen
                                // changes when connectionState turns true.
                                Button(
                                    modifier = Modifier
                                        .width(269.dp)
                                        .wrapContentHeight(),
                                    onClick = remember(
                                        dradaRelViewModel,
                                        radarId
                                    ) {
                                        { dradaRelViewModel.connectToSmartCoach(radarId) }
                                    },
                                    colors = ButtonDefaults.buttonColors(
                                        containerColor = MaterialTheme.colorScheme.secondary
                                    ),
                                    content = {
                                        Text(
                                            text = stringResource(R.string.connect_now)
                                        )
                                    }
                                )
                            }
                        } else {
                            // Multi-device layout: SpaceBetween pushes the label to the left edge
                            // and the 164dp button to the right edge of each row.
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(top = 20.dp),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // Same last-three-character label as the single-device case, but
                                // SemiBold at the style's default size instead of Bold at 25.
                                Text(
                                    text = stringResource(
                                        R.string.radar_to_connect,
                                        radarId.takeLast(3)
                                    ),
                                    style = OurTextStyle(
                                        fontWeight = FontWeight.SemiBold
                                    )
                                )
                                // Same keyed remember as the single-device button. Entries can
                                // shift position as devices come and go, and the radarId key makes
                                // the lambda follow the id shown in each slot.
                                Button(
                                    modifier = Modifier
                                        .width(164.dp)
                                        .wrapContentHeight(),
                                    onClick = remember(
                                        dradaRelViewModel,
                                        radarId
                                    ) {
                                        { dradaRelViewModel.connectToSmartCoach(radarId) }
                                    },
                                    colors = ButtonDefaults.buttonColors(
                                        containerColor = MaterialTheme.colorScheme.secondary
                                    ),
                                    content = {
                                        Text(text = stringResource(R.string.connect_now))
                                    }
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws one numbered step marker: a 60dp circle outlined 1dp in the primary color, with the label
 * centered in 13sp bold text of the same color.
 */
@Composable
private fun StepBubble(
    number: String
) {
    Box(
        modifier = Modifier
            .size(60.dp)
            .border(
                width = 1.dp,
                color = MaterialTheme.colorScheme.primary,
                shape = CircleShape
            ),
        contentAlignment = Alignment.Center
    ) {
        // number is shown verbatim, so any short label works, not only a digit.
        Text(
            text = number,
            color = MaterialTheme.colorScheme.primary,
            fontSize = 13.sp,
            fontWeight = FontWeight.Bold
        )
    }
}

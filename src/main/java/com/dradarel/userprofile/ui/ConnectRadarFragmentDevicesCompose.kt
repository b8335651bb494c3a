/*
 * Lists the radar names passed in and offers a connect button for each, as a composable extension
 * that draws on the hosting ConnectRadarFragment for its strings, click handler and button
 * content. Both layouts label a radar with the last three characters of its name and pass the full
 * name to radarIDOnClick. Exactly one name gets a centred, larger layout; any other count gets one
 * compact row per name, and an empty list shows nothing.
 */
package com.dradarel.userprofile.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dradarel.ui.BrandedFonts
import com.dradarel.userprofile.R

@Composable
internal fun ConnectRadarFragment.DevicesCompose(modifier: Modifier, smartCoaches: List<String>) {

    // The single item with key 1 holds every row, so all names compose together instead of lazily
    // one by one.
    LazyColumn(modifier = modifier, content = {
        item(1) {
            // The layout branch is chosen from the size of the whole list, so every name in one
            // call gets the same style.
            for(name in smartCoaches){
                name?.let {
                    // With a single radar the label and the button sit in two separate centred
                    // rows, each 32 dp below what comes before.
                    if(smartCoaches.size ==1){
                        Row (horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically, modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 32.dp)){
                            // takeLast(3) turns a name such as "RADAR0427" into "427"; a name
                            // shorter than three characters is shown in full.
                            Text(
                                text = getString(R.string.radar_to_connect, name.takeLast(3)),
                                style = TextStyle(
                                    color = MaterialTheme.colorScheme.primary,
                                    fontSize = 25.sp,
                                    fontWeight = FontWeight.Bold,
                                    fontFamily = BrandedFonts.montserratFamily
                                )
                            )
                        }

                        Row (horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically, modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 32.dp)){
                            // The click passes the full name, not the three-character suffix shown
                            // in the label.
                            Button(
                                onClick = { radarIDOnClick(name) },
                                modifier = Modifier
                                    .width(269.dp)
                                    .wrapContentHeight(Alignment.CenterVertically),
                                colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(R.color.style_guide_red)),
                                content = { connectRadarButtonContent1() },
                            )

                        }
                    }else {
                        // SpaceBetween pushes the label to the left edge and the button to the
                        // right edge of each 20 dp spaced row.
                        Row(
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 20.dp)
                        ) {
                            // The same label as the single-radar case, drawn at 17 sp and
                            // semi-bold so it fits beside the button.
                            Text(
                                text = getString(R.string.radar_to_connect, name.takeLast(3)),
                                style = TextStyle(
                                    color = MaterialTheme.colorScheme.primary,
                                    fontSize = 17.sp,
                                    fontWeight = FontWeight.SemiBold,
                                    fontFamily = BrandedFonts.montserratFamily
                                )
                            )
                            // The button is 164 dp wide here, narrower than the 269 dp
                            // single-radar button, and uses the second button content.
                            Button(
                                onClick = { radarIDOnClick(name) },
                                modifier = Modifier
                                    .width(164.dp)
                                    .wrapContentHeight(Alignment.CenterVertically),
                                colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(R.color.style_guide_red)),
                                content = { connectRadarButtonContent2() },
                            )
                        }
                    }
                }
            }
        }
    })
}

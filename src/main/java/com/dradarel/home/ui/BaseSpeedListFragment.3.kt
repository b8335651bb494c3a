package com.dradarel.home.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.viewbinding.ViewBinding
import com.dradarel.home.R
import com.dradarel.ui.BrandedFonts

/**
 * This base adds the shared Compose headers to speed-list fragments. It reads device state from
 * dradaRelViewModel, which the capture base class provides.
 */
abstract class BaseSpeedListFragment<Binding : ViewBinding> : BaseMeasurementCaptureFragment<Binding>() {

    companion object

    @Composable
    fun LogoBatteryStatus() {
        // Both flows are collected as state, so this header recomposes on every connection or
        // battery change.
        val connectionState = dradaRelViewModel.connectionState.collectAsState()
        val batteryIconState = dradaRelViewModel.batteryIcon.collectAsState()
        val haptic = LocalHapticFeedback.current

        Row(
            modifier = Modifier.padding(start = 8.dp, top = 16.dp, end = 0.dp, bottom = 16.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Color.Unspecified keeps the logo's own colours instead of tinting it with the
            // content colour.
            Icon(
                modifier = Modifier
                    .height(48.dp)
                    .width(120.dp)
                    .combinedClickable(
                        onClick = { },
                        onLongClick = { }
                    ), painter = painterResource(R.drawable.ic_pr_logo),
                contentDescription = getString(R.string.pocket_radar_logo),
                tint = Color.Unspecified
            )

            Column(
                modifier = Modifier.padding(start = 16.dp, top = 0.dp, end = 8.dp, bottom = 0.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The current batteryIcon value goes straight to painterResource, so the flow must
                // always hold a drawable resource id.
                Icon(
                    modifier = Modifier,
                    painter = painterResource(batteryIconState.value),
                    contentDescription = getString(R.string.pocket_radar_logo),
                    tint = Color.Unspecified
                )
            }

            // The warning appears only while connectionState holds false, and it disappears on the
            // next emission of true.
            if (!connectionState.value) {
                Text(
                    text = (getString(R.string.not_connected)), style = TextStyle(
                        color = colorResource(R.color.warning_color),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = BrandedFonts.montserratFamily
                    )
                )
            }

        }


    }

    @Composable
    fun CountSpeedPlayerHeader() {
        Row(
            modifier = Modifier
                .background(colorResource(R.color.session_header_gray))
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = (resources.getString(R.string.count)), style = TextStyle(
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = BrandedFonts.montserratFamily
                )
            )
            Text(
                text = (resources.getString(R.string.speed)), style = TextStyle(
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = BrandedFonts.montserratFamily
                )
            )
            // This widens the gap before the Player label by a quarter of the width left over once
            // Count and Speed are placed. Player then sits right of the evenly spaced pair, which
            // presumably lines it up with the player column in the rows below.
            Spacer(Modifier.fillMaxWidth(.25F))
            Text(
                text = (resources.getString(R.string.player)), style = TextStyle(
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = BrandedFonts.montserratFamily
                )
            )

        }
    }
}

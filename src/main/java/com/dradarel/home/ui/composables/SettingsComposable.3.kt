package com.dradarel.home.ui.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.dradarel.home.R
import com.dradarel.ui.BrandedFonts

// Auto edit setting: a title with a switch on the right, and a description beneath it.
// The switch is disabled while a recording is active.
@Composable
fun AutoEdit(autoEditEnable: MutableState<Boolean>, activeRecording: Boolean) {
    // SpaceBetween pins the title to the start and the switch to the end.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.auto_edit_video),
            color = MaterialTheme.colorScheme.primary,
            style = TextStyle(
                fontSize = 17.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = BrandedFonts.montserratFamily
            ),
        )
        // The switch writes straight into the caller's MutableState, so the caller owns the value
        // and anything reading it recomposes on change. With enabled false during a recording, the
        // user cannot flip it until activeRecording is false again.
        Switch(
            checked = autoEditEnable.value,
            onCheckedChange = {
                autoEditEnable.value = it
            },
            enabled = !activeRecording,
            colors = SwitchDefaults.colors(
                checkedThumbColor = Color.White,
                checkedTrackColor = Color.Green,
                uncheckedThumbColor = Color.White,
                uncheckedTrackColor = colorResource(id = R.color.switch_inactive),
            )
        )
    }

    // Both Rows are emitted without a wrapping container, so the caller's layout decides their
    // placement; inside a Column they stack.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) { Text(
            text = stringResource(R.string.auto_edit_video_description),
            color = MaterialTheme.colorScheme.primary,
            style = TextStyle(fontFamily = BrandedFonts.montserratFamily)
    ) }
}

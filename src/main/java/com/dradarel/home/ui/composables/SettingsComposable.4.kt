package com.dradarel.home.ui.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dradarel.data.SettingsEntity
import com.dradarel.home.R
import com.dradarel.ui.BrandedFonts
import com.dradarel.utils.ValidationUtils

/**
 * The caller owns the toggle state; toggling only writes into it, and nothing else happens here.
 */
@Composable
fun PitchCharting(autoShowPitchChart: MutableState<Boolean>, settingsEntity: SettingsEntity) {
    // SpaceBetween pushes the label to the start and the switch to the end of the full-width row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp, horizontal = 0.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The label's color and the switch's enabled state both come from the same subscription
        // check, so the label's look follows whether the switch can be used.
        Text(
            text = stringResource(R.string.auto_pitch_chart_display),
            style = TextStyle(
                fontSize = 17.sp,
                fontFamily = BrandedFonts.montserratFamily,
                fontWeight = FontWeight.SemiBold,
            ),
            color = AutoEditEnabled(
                ValidationUtils.checkForSubscribeOrPlusFlag(settingsEntity),
                false
            )
        )
        // Only subscribers (or plus users) can toggle this setting
        Switch(
            checked = autoShowPitchChart.value,
            onCheckedChange = { isChecked -> autoShowPitchChart.value = isChecked },
            enabled = ValidationUtils.checkForSubscribeOrPlusFlag(settingsEntity),
            colors = SwitchDefaults.colors(
                checkedThumbColor = Color.White,
                checkedTrackColor = Color.Green,
                uncheckedThumbColor = Color.White,
                uncheckedTrackColor = colorResource(R.color.switch_inactive),
                disabledCheckedThumbColor = MaterialTheme.colorScheme.onPrimary,
                disabledCheckedTrackColor = MaterialTheme.colorScheme.onPrimary
            )
        )
    }
    // Both rows are emitted side by side with no wrapper, so the caller's parent layout stacks
    // them; a Column parent puts this description under the switch row.
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = stringResource(R.string.auto_pitch_chart_description),
            style = TextStyle(
                fontFamily = BrandedFonts.montserratFamily,
            ),
            color = MaterialTheme.colorScheme.primary
        )
    }
}

/**
 * The caller owns the toggle state; this function only updates it.
 */
@Composable
fun ExportToPhotos(exportToPhotos: MutableState<Boolean>) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp, horizontal = 0.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.export_to_photos),
            style = TextStyle(
                fontSize = 17.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = BrandedFonts.montserratFamily
            ),
            color = MaterialTheme.colorScheme.primary
        )
        // No enabled flag is passed, so unlike the pitch chart toggle this one is always usable.
        Switch(
            checked = exportToPhotos.value,
            onCheckedChange = { isChecked -> exportToPhotos.value = isChecked },
            colors = SwitchDefaults.colors(
                checkedThumbColor = Color.White,
                checkedTrackColor = Color.Green,
                uncheckedThumbColor = Color.White,
                uncheckedTrackColor = colorResource(R.color.switch_inactive)
            )
        )
    }
}

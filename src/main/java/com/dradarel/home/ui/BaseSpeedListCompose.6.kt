package com.dradarel.home.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dradarel.data.network.Measurement
import com.dradarel.data.network.UnitValuePair
import com.dradarel.home.R
import com.dradarel.ui.BrandedFonts
import com.dradarel.userprofile.ui.PlayerBottomSheetFragment
import com.dradarel.utils.ValidationUtils

/**
 * Row and header composables for a speed list; the delete selection goes through the inherited
 * history view model.
 */
abstract class BaseSpeedListCompose : BaseMeasurementCaptureComposeFragment() {

    @Composable
    private fun Measurement(
        unitValuePair: UnitValuePair,
        speedUnit: String,
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Speeds are stored in MPH; KPH is converted for display
            val speedText = when (speedUnit) {
                "KPH" -> ValidationUtils.convertMPHtoKPHDecimalFormat(
                    unitValuePair.value,
                    false
                )

                else -> unitValuePair.value.toInt().toString()
            }
            // For any unit other than "KPH" the stored value is truncated, not rounded, so 87.9
            // shows as "87".
            Text(
                text = speedText,
                style = TextStyle(
                    color = colorResource(R.color.lipstick_red),
                    fontSize = 28.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = BrandedFonts.montserratFamily,
                    textAlign = TextAlign.Start
                )
            )
            // The unit label shows the given unit string unchanged, whichever branch formatted the
            // number.
            Text(
                text = speedUnit,
                modifier = Modifier.padding(start = 8.dp),
                color = MaterialTheme.colorScheme.primary,
                style = TextStyle(
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = BrandedFonts.montserratFamily
                )
            )
        }
    }

    @Composable
    private fun PlayerName(
        playerName: String,
        measurement: Measurement,
        editEnabled: Boolean,
        measurementSelected: MutableState<Boolean>
    ) {
        // The callback is remembered per edit mode, selection state, fragment and measurement, so
        // a row reused for another measurement never toggles or deletes the old one.
        ClickableText(
            text = AnnotatedString(playerName),
            modifier = Modifier.wrapContentWidth(Alignment.End),
            style = TextStyle(
                fontSize = 13.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = BrandedFonts.montserratFamily
            ),
            onClick = remember(editEnabled, measurementSelected, this,measurement) {
                { offset: Int ->
                    // In selection mode a click toggles the row for deletion; otherwise it opens the player sheet
                    if (editEnabled) {
                        // The flag is flipped before the view model call so the delete list gets
                        // the new selection state; swapping the two lines would add a deselected
                        // row and drop a selected one.
                        measurementSelected.value = !measurementSelected.value
                        historyViewModel.addMeasurementToDelete(measurement, measurementSelected.value)
                    }
                    else {
                        // A new sheet is built on every click and shown on the parent fragment
                        // manager under the tag "bottomsheet".
                        val sheet = PlayerBottomSheetFragment()
                        sheet.show(parentFragmentManager, "bottomsheet")
                    }
                }
            }
        )
    }

    @Composable
    fun MeasurementListHeader() {
        Row(
            modifier = Modifier.fillMaxWidth().background(colorResource(R.color.style_guide_grey)).padding(vertical = 4.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            HeaderText(getString(R.string.count))
            HeaderText(getString(R.string.speed))
            HeaderText(getString(R.string.player))
            // No need to add extra column here, since the above 3 columns will fill the width, with spacing between
        }
    }

    @Composable
    fun HeaderText(text : String) {
        Text(
            text = text,
            style = TextStyle(
                color = colorResource(R.color.black),
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = BrandedFonts.montserratFamily,
            )
        )
    }
}

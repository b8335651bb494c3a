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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.viewbinding.ViewBinding
import com.dradarel.data.network.Measurement
import com.dradarel.data.network.UnitValuePair
import com.dradarel.home.R
import com.dradarel.ui.BrandedFonts
import com.dradarel.userprofile.ui.PlayerBottomSheetFragment
import com.dradarel.utils.ValidationUtils

abstract class BaseSpeedListFragment<Binding : ViewBinding> : BaseMeasurementCaptureFragment<Binding>() {

    companion object

    @Composable
    internal fun Measurement(pair: UnitValuePair, hint: String) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The MPH-to-KPH conversion runs only when hint is exactly "KPH", and the match is
            // case-sensitive. Any other hint shows the value truncated toward zero, so 72.9
            // displays as "72".
            Text(
                text = if (hint == "KPH") ValidationUtils.convertMPHtoKPHDecimalFormat(
                    pair.value, false
                ) else pair.value.toInt().toString(), style = TextStyle(
                    fontSize = 28.sp,
                    fontFamily = BrandedFonts.montserratFamily,
                    fontWeight = FontWeight.Bold,
                    color = colorResource(
                        R.color.lipstick_red
                    ),
                    textAlign = TextAlign.Start
                )
            )
            Text(
                modifier = Modifier.padding(
                    start = 8.dp, top = 0.dp, end = 0.dp, bottom = 0.dp
                ), text = hint, style = TextStyle(
                    fontSize = 11.sp,
                    fontFamily = BrandedFonts.montserratFamily,
                    fontWeight = FontWeight.Normal
                ), color = MaterialTheme.colorScheme.primary
            )
        }
    }

    @Composable
    private fun PlayerName(fullName: String, measurement: Measurement, isDeleteMode: Boolean, isChecked: MutableState<Boolean>) {
        // Only the name text is tappable, and it sits at the end of whatever width the parent
        // gives it.
        ClickableText(
            text = AnnotatedString(fullName),
            modifier = Modifier.wrapContentWidth( Alignment.End),
            // In delete mode a tap toggles the selection, otherwise it opens the player sheet
            onClick = {
                if (isDeleteMode) {
                    // Flip the selection first so the view model gets the new state. Passing the
                    // value from before the toggle would add where it should remove.
                    isChecked.value = !isChecked.value
                    getHistoryViewModel().addMeasurementToDelete(measurement, isChecked.value)
                }
                else {
                    // Each tap builds and shows a new sheet under the tag "bottomsheet". Nothing
                    // here checks whether one is already open.
                    PlayerBottomSheetFragment().show(parentFragmentManager, "bottomsheet")
                } },
            style = TextStyle(
                fontFamily = BrandedFonts.montserratFamily,
                fontWeight = FontWeight.Normal,
                fontSize = 13.sp
            )
        )
    }

    @Composable
    fun MeasurementListHeader() {
        // SpaceBetween pins the first and last labels to the edges and leaves the middle one
        // between them. The grey band gets 4dp of vertical padding.
        Row (modifier = Modifier.fillMaxWidth().background(colorResource(
            R.color.style_guide_grey)).padding(start=0.dp, top = 4.dp, end=0.dp, bottom = 4.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically) {
            // These labels run left to right in this order: count, speed, player.
            HeaderText(getString(R.string.count))
            HeaderText(getString(R.string.speed))
            HeaderText(getString(R.string.player))
        }
    }

    @Composable
    fun HeaderText(text: String) {
        Text(
            text = text,
            style = TextStyle(
                fontSize = 14.sp,
                fontFamily = BrandedFonts.montserratFamily,
                fontWeight = FontWeight.SemiBold,
                color = colorResource(R.color.black)
            )
        )
    }
}

package com.dradarel.home.ui

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.dradarel.home.R

abstract class BaseSpeedListCompose : BaseMeasurementCaptureComposeFragment() {

    private fun showFilterSortSheet(index: Int) {
        // The tag lets the fragment manager find this sheet again.
        FilterSortBottomSheetFragment().show(parentFragmentManager, "filterSortSheet")
    }

    @Composable
    fun SortOrderButton(reverseOrder: Boolean, @ColorRes colorRes: Int, @DrawableRes iconRes: Int){
        IconButton(
            onClick = { historyViewModel.swapReverseOrder(!reverseOrder) },
            modifier = Modifier
                .width(16.dp)
        ) {
            Icon(
                painter = painterResource(iconRes),
                contentDescription = getString(R.string.swap),
                tint = colorResource(colorRes)
            )
        }
    }

    @Composable
    fun Notes(notes:String){
        // Empty notes still reserve 20dp so the row keeps a gap, and long notes are cut to two
        // lines.
        if (notes.isNotEmpty()) Text(text = notes,
            Modifier.padding(16.dp),
            color= MaterialTheme.colorScheme.primary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        ) else
        Spacer(
            modifier = Modifier
                .height(20.dp)
        )
    }

    @Composable
    fun SummaryDetailsSwitch(isPitchingDetails: Boolean) {
        Row(modifier = Modifier
            .padding(8.dp)
            .background(
                MaterialTheme.colorScheme.surfaceVariant,
                shape = RoundedCornerShape(100.dp)
            )
            .height(35.dp)
            .fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically) {
            // Equal weights split the track in half, with false as Summary on the left and true as
            // Details on the right.
            SummaryDetailsToggleButton(isPitchingDetails, false,Modifier.weight(1f))
            SummaryDetailsToggleButton(isPitchingDetails, true,Modifier.weight(1f))
        }
    }

    @Composable
    fun SummaryDetailsToggleButton(isPitchingDetails: Boolean, details: Boolean, modifier: Modifier){
        // The selected half gets a 2dp lift and a white fill, while the other has no elevation and
        // takes the track color, so the pair reads as one segmented switch.
        val elevation =
            if (isPitchingDetails == details) ButtonDefaults.elevation(2.dp)
            else null
        val backgroundColor =
            if(isPitchingDetails==details)
                colorResource(R.color.white)
            else MaterialTheme.colorScheme.surfaceVariant
        // 0.9 of the 35dp track is about 31.5dp, which leaves a thin rim of track visible around
        // the selected half.
        val modifier = modifier
            .fillMaxHeight(0.9f)
            .padding(horizontal = 4.dp)
        Button(
            onClick = {
                historyViewModel.setIsPitchSessionDetails(details)
                historyViewModel.showPitchSessionSummary = true
            },
            elevation = elevation,
            shape = RoundedCornerShape(100.dp),
            colors = ButtonDefaults.buttonColors(backgroundColor = backgroundColor),
            contentPadding = PaddingValues(2.dp),
            modifier = modifier
        ) {
            Text(text = if (details) "Details" else "Summary")
        }
    }

}

package com.dradarel.home.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dradarel.ui.BrandedFonts

@Composable
fun selectAllHeaderContent(
    showCheckbox: Boolean,
    checked: Boolean,
    onCheckedChange: (trips: List<TripTrips>, newValue: Boolean) -> Unit,
    trips: List<TripTrips>,
    headerString: String) {

    Row(
        modifier = Modifier.background(MaterialTheme.colorScheme.background),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically

    ) {
        // The header text sits inside this branch too, so when showCheckbox is false the row is
        // empty and no heading is shown at all, not just no box.
        if (showCheckbox) {
            // The box holds no state of its own: it shows the checked value passed in, and a tap
            // only hands the whole trips list and the requested value to the caller, which must
            // update checked for the box to change.
            Checkbox(
                checked = checked,
                onCheckedChange = { newValue ->
                    onCheckedChange(trips, newValue)
                },
                modifier = Modifier
                    .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 0.dp),
                colors = CheckboxDefaults.colors(
                    checkedColor = MaterialTheme.colorScheme.secondary,
                    uncheckedColor = MaterialTheme.colorScheme.primary,
                    checkmarkColor = Color.White
                )
            )
            // fillMaxWidth takes the rest of the row, then wrapContentWidth(Start) pins the text
            // to its left edge; the padding comes after, so it sits around the text itself.
            Text(
                text = AnnotatedString(headerString),
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentWidth(Alignment.Start)
                    .padding(start = 8.dp, top = 16.dp, end = 8.dp, bottom = 16.dp),
                style = TextStyle(
                    color = MaterialTheme.colorScheme.primary,
                    fontWeight = FontWeight.Bold,
                    fontFamily = BrandedFonts.montserratFamily
                )
            )
        }
    }
}

/**
 * Shows a small 12sp label centered above a 34sp value.
 */
@Composable
fun HistoryViewItem(label: String, data: String, redText: Boolean, boldText: Boolean) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally

    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = AnnotatedString(label),
                modifier = Modifier
                    .wrapContentWidth(Alignment.CenterHorizontally),
                style = TextStyle(
                    color = MaterialTheme.colorScheme.onPrimary,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = BrandedFonts.montserratFamily
                )
            )
        }
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = AnnotatedString(data),
                style = TextStyle(
                    color = if (redText) {
                        // Red text uses the theme's secondary color, the same color as a checked
                        // select-all box.
                        MaterialTheme.colorScheme.secondary
                    } else {
                        MaterialTheme.colorScheme.primary
                    },
                    fontSize = 34.sp,
                    fontWeight = if (boldText == true) {
                        FontWeight.Bold
                    } else {
                        FontWeight.Normal
                    },
                    fontFamily = BrandedFonts.montserratFamily
                )
            )
        }
    }
}

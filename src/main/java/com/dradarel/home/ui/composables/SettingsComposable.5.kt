package com.dradarel.home.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.IconToggleButton
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dradarel.home.R
import com.dradarel.ui.BrandedFonts

// @formatter:off

@Composable
fun ExportQuality(selectedQuality: MutableState<Boolean>) {

    // Clipping gives the outer corners of the two-button selector an 8.dp radius.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(shape = RoundedCornerShape(8.dp)
            ),
        verticalAlignment = Alignment.CenterVertically
    ){
        // Both wrappers always report checked and ignore toggles. Only the inner Buttons' onClick
        // changes the choice, writing selectedQuality: false means original, true means smaller.
        IconToggleButton (
            checked = true,
            modifier = Modifier,
            onCheckedChange = { }) {

            // The selected option is white with 2.dp elevation, and the other is grey and flat.
            // This button takes half the row width.
            Button(
                onClick = { selectedQuality.value = false },
                elevation = if (!selectedQuality.value) ButtonDefaults.elevation(2.dp) else null,
                colors = ButtonDefaults.buttonColors(backgroundColor = if (!selectedQuality.value) colorResource(
                    id = R.color.white)
                else colorResource(id = R.color.grey)),
                contentPadding = PaddingValues(2.dp),
                modifier = Modifier
                    .background(colorResource(id = R.color.grey))
                    .padding(start = 4.dp)
                    .fillMaxWidth(0.5f)
            ) { Text(
                text = stringResource(R.string.original_best_for_editing),
                fontWeight = FontWeight.SemiBold,
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
                maxLines = 3,
                overflow = TextOverflow.Ellipsis
            ) }
        }

        IconToggleButton(
            checked = true,
            modifier = Modifier,
            onCheckedChange = { }
            ) {

            // fillMaxWidth() here fills whatever width the first button leaves, which is the other
            // half.
            Button(
                onClick = { selectedQuality.value = true },
                elevation = if (selectedQuality.value) ButtonDefaults.elevation(2.dp) else null,
                colors = ButtonDefaults.buttonColors(backgroundColor = if (selectedQuality.value) colorResource(
                    id = R.color.white)
                else colorResource(id = R.color.grey)),
                contentPadding = PaddingValues(2.dp),
                modifier = Modifier
                    .background(colorResource(id = R.color.grey))
                    .padding(end = 4.dp)
                    .fillMaxWidth()
            ) { Text(
                text = stringResource(R.string.smaller_faster),
                fontWeight = FontWeight.SemiBold,
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
                maxLines = 3,
                overflow = TextOverflow.Ellipsis
            ) }
        }
    }

    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {

        // The label follows the selection: exported size when smaller is chosen, original size
        // otherwise.
        Text(
            text = if (selectedQuality.value) stringResource(R.string.exported_size)
            else stringResource(R.string.original_size),
            color = MaterialTheme.colorScheme.primary,
            style = TextStyle(fontFamily = BrandedFonts.montserratFamily),
            modifier = Modifier.padding(start = 0.dp, top = 12.dp, end = 0.dp, bottom = 16.dp)
        )

    }
}

// @formatter:on

private fun minusEnabled(
    valueLow: Int,
    autoEdit: Boolean?,
    recording: Boolean,
) = autoEdit != false && !recording && valueLow != 1

/**
 * Null autoEdit counts as enabled here and in minusEnabled, and only false disables. Recording
 * disables both. Add turns off once valueHi is 30, and minus once valueLow is 1.
 */
private fun addEnabled(
    valueHi: Int,
    autoEdit: Boolean?,
    recording: Boolean,
) = autoEdit != false && !recording && valueHi != 30

/**
 * This needs autoEdit == true, so a null autoEdit shows onPrimary even though addEnabled and
 * minusEnabled treat null as enabled.
 */
@Composable
private fun AutoEditEnabled(
    autoEdit: Boolean?,
    recording: Boolean,
): Color =
    if (autoEdit == true && !recording)
        MaterialTheme.colorScheme.primary
    else
        MaterialTheme.colorScheme.onPrimary

package com.dradarel.home.ui.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dradarel.home.R
import com.dradarel.ui.BrandedFonts

/**
 * No bounds are applied: 0 becomes -1, and Int.MIN_VALUE wraps to Int.MAX_VALUE.
 */
private fun autoEditDurationDecrement(value: MutableState<Int>) {
    value.value--
}

private fun autoEditDurationIncrement(value: MutableState<Int>) {
    // No upper bound: Int.MAX_VALUE wraps to Int.MIN_VALUE.
    value.value++
}

private fun autoEditDurationSecondDecrement(value: MutableState<Int>) {
    value.value--
}

private fun autoEditDurationSecondIncrement(value: MutableState<Int>) {
    value.value++
}

@Composable
fun Header(
    updateUnits: (String) -> Unit,
    dismiss: () -> Unit,
    units: String,
    updateSettings: () -> Unit
) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {

        // Back only calls dismiss, without updateSettings or updateUnits.
        IconButton(
            onClick = dismiss,
            content = {
                key(19) {
                    Icon(
                        ImageVector.vectorResource(R.drawable.keyboard_backspace),
                        tint = MaterialTheme.colorScheme.onSurface,
                        contentDescription = "Confirm"
                    )
                }
            }
        )
        Text(
            text = stringResource(R.string.settings),
            style = TextStyle(
                fontSize = 17.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = BrandedFonts.montserratFamily,
                textAlign = TextAlign.Start
            ),
            color = MaterialTheme.colorScheme.secondary
        )
        // This is the only weighted child of the Row, so it takes all leftover width whatever the
        // weight value, pushing Save to the end.
        Spacer(Modifier.weight(.5f))

        Text(
            text = stringResource(R.string.save),
            style = TextStyle(
                fontSize = 17.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = BrandedFonts.montserratFamily,
                textAlign = TextAlign.End
            ),
            color = MaterialTheme.colorScheme.secondary,
            modifier = Modifier
                .padding(end = 12.dp)
                .clickable(onClick = {
                    updateSettings()
                    updateUnits(units)
                    dismiss()

                })
        )
    }
}

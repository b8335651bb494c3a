package com.dradarel.userprofile.ui.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dradarel.ui.BrandedFonts
import com.dradarel.ui.TextFieldTheme
import com.dradarel.userprofile.R

//-------------------------------grad year row----------------
@Composable
private fun playerGradYearRowContent(
    color: Color,
) {

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = stringResource(id = R.string.enter_year),
                color = color,
                fontWeight = FontWeight.Normal,
                fontFamily = BrandedFonts.montserratFamily,
                textAlign = TextAlign.End,
                style = TextStyle(fontSize = 17.sp)
            )
        }
}
//--------------------------weight row content------------
@Composable
private fun PlayerWeightRow(
    value: String,
    units: String,
    onValueChange: (String) -> Unit,
    textColor: Color,
    hintColor: Color,
    isDisabled: Boolean
) {

    // Keyed to nothing, so `value` seeds the field only on first composition; later changes to
    // `value` from the caller do not reset it. Holding a TextFieldValue rather than a String keeps
    // the cursor and selection across recompositions.
    var weight by remember {
        mutableStateOf(TextFieldValue(value))
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp, 0.dp, 8.dp, 0.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.weight),
            style = TextStyle(
                color = textColor,
                fontSize = 17.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = BrandedFonts.montserratFamily

            )
        )
        // weight(1f) gives the field all width left over between the label and the units text.
        TextField(
            value = weight,
            onValueChange = { newWeight ->
                val newWeightValue = newWeight.text
                // Input longer than 6 characters is ignored
                if (newWeightValue.length <= 6) {
                    // A rejected edit updates neither the local state nor the caller, so the field
                    // stays as it was: with "123456" shown, a seventh keystroke changes nothing.
                    weight = newWeight
                    // The caller receives only the text; selection and composition stay local.
                    onValueChange(newWeightValue)
                }
            },
            modifier = Modifier
                .weight(1f),
            enabled = !isDisabled,
            textStyle = TextStyle(
                fontSize = 17.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = BrandedFonts.montserratFamily,
                textAlign = TextAlign.End
            ),
            placeholder = {
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(id = R.string.enter_weight),
                    fontWeight = FontWeight.Normal,
                    fontFamily = BrandedFonts.montserratFamily,
                    textAlign = TextAlign.End,
                    style = TextStyle(
                        fontSize = 17.sp,
                        color = hintColor
                    )
                )
            },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            singleLine = true,
            colors = TextFieldTheme(),
        )
        // One line keeps a long units string from growing the row's height.
        Text(
            modifier = Modifier
                .padding(end = 8.dp),
            text = units, maxLines = 1, style = TextStyle(
                color = textColor, fontSize = 17.sp, fontWeight = FontWeight.Normal,
                fontFamily = BrandedFonts.montserratFamily, textAlign = TextAlign.End
            )
        )
    }
    // This function emits two sibling rows, so the divider only sits below the input when the
    // caller stacks them, such as in a Column.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp, vertical = 0.dp),
            color = MaterialTheme.colorScheme.outline
        )
    }
}

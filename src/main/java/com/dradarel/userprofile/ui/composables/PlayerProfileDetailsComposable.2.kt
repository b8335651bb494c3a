package com.dradarel.userprofile.ui.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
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
import androidx.compose.ui.res.colorResource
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
import com.dradarel.utils.ValidationUtils
import java.util.Calendar

/**
 * Emits three sibling rows with no wrapping container (field, an optional error line, a divider),
 * so the caller's layout decides how they stack.
 */
@Composable
private fun PlayerGradYearRow(
    value: String,
    onValueChange: (String) -> Unit,
    textColor: Color,
    hintColor: Color,
    isDisabled: Boolean
) {
    // remember has no key, so the field takes `value` only on first composition and later changes
    // to `value` from the caller do not reach it.
    var text by remember { mutableStateOf(
        TextFieldValue(value)
    ) }

    // True means the current text passes validation. Like `text`, it is seeded once from the
    // initial `value`.
    var isGradYearFocusedOut by remember { mutableStateOf(ValidationUtils.validGradYear(value)) }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 8.dp, top = 0.dp, end = 0.dp, bottom = 0.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(id = R.string.enter_grad_year_star),
            style = TextStyle(
                color = textColor,
                fontFamily = BrandedFonts.montserratFamily,
                fontWeight = FontWeight.SemiBold,
                fontSize = 17.sp
            )
        )
        // KeyboardType.Number only picks the keyboard and does not filter input, so pasted
        // non-digits still get through and are left to validation.
        TextField(
            value = text,
            onValueChange = {
                // A graduation year has at most four digits
                if (it.text.length <= 4) {
                    // An edit longer than four characters is dropped entirely: text, error state
                    // and the callback all keep their previous values.
                    isGradYearFocusedOut = ValidationUtils.validGradYear(it.text)
                    text = it
                    // The caller receives every accepted edit, including ones that fail
                    // validation.
                    onValueChange(it.text)
                }
            },
            modifier = Modifier.offset(x = 8.dp, y = 0.dp),
            enabled = !isDisabled,
            textStyle = TextStyle(
                fontFamily = BrandedFonts.montserratFamily,
                fontWeight = FontWeight.Normal,
                fontSize = 17.sp,
                textAlign = TextAlign.End
            ),
            placeholder = {
                Text(
                    text = stringResource(R.string.enter_grad_year),
                    color = hintColor,
                    style = TextStyle(
                        fontFamily = BrandedFonts.montserratFamily,
                        fontWeight = FontWeight.Normal,
                        fontSize = 17.sp,
                        textAlign = TextAlign.End
                    )
                )
            },
            isError = !isGradYearFocusedOut,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number
            ),
            singleLine = true,
            colors = TextFieldTheme()
        )
    }
    if (isGradYearFocusedOut.not()) {
        // These bounds feed only the message text; whether a year passes is decided by
        // ValidationUtils.validGradYear. For current year Y the message shows Y−80 to Y+15.
        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.End
        ) {
            Text(
                text = stringResource(
                    id = R.string.enter_valid_year,
                    currentYear - 80,
                    currentYear + 15
                ),
                style = TextStyle(
                    fontFamily = BrandedFonts.montserratFamily,
                    fontWeight = FontWeight.Normal,
                    fontSize = 13.sp,
                    color = colorResource(com.dradarel.core.common.R.color.style_guide_red)
                ),
                textAlign = TextAlign.End
            )
        }
    }
    Row {
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp, vertical = 0.dp),
            color = MaterialTheme.colorScheme.outline
        )
    }
}

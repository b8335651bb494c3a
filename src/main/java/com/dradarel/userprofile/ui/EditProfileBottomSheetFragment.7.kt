package com.dradarel.userprofile.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dradarel.ui.BaseDataBindingBottomSheetFragment
import com.dradarel.ui.BrandedFonts
import com.dradarel.ui.ErrorFieldTextStyle
import com.dradarel.ui.TextFieldTheme
import com.dradarel.userprofile.R
import com.dradarel.userprofile.databinding.BottomSheetEditProfileBinding
import com.dradarel.utils.ValidationUtils
import java.util.Calendar

class EditProfileBottomSheetFragment : BaseDataBindingBottomSheetFragment<BottomSheetEditProfileBinding>() {

    /**
     * Draws one labelled numeric entry row: label, four-character field, units text, an optional
     * year-range error line, then a divider. Each keystroke is reported through `onClick`.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun EditNumberRow(field: String, hint: String, value: String, onClick: (String) -> Unit, units: String, validationNeeded: Boolean) {

        // Recomputed from `value` on every composition, so the error state always follows the text
        // the caller passes back in.
        var isValidEntry = ValidationUtils.validGradYear(value)

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 8.dp, top = 0.dp, end = 0.dp, bottom = 0.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = field,
                style = TextStyle(
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = BrandedFonts.montserratFamily
                )
            )

            // The red error styling appears only when the caller asks for validation; an invalid
            // year alone does not trigger it.
            val isError = !isValidEntry && validationNeeded

            TextField(
                value = value,
                onValueChange = {
                    if(it.length <= 4) {
                        // Edits longer than 4 characters are dropped here and never reach the
                        // caller, so the field holds at most a four-digit year.
                        isValidEntry = ValidationUtils.validGradYear(it)
                        onClick(it)
                    }
                },
                modifier = Modifier.offset(x = 8.dp, y = 0.dp),
                readOnly = false,
                textStyle = TextStyle(
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = BrandedFonts.montserratFamily,
                    textAlign = TextAlign.End
                ),
                placeholder = {
                    Text(text = hint)
                },
                isError = isError,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number
                ),
                singleLine = true,
                colors = TextFieldTheme(),
            )

            // Unit value container
            Text(
                text = units,
                style = TextStyle(
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = com.dradarel.ui.BrandedFonts.montserratFamily,
                    textAlign = TextAlign.End
                )
            )
        }

        // Same condition as `isError`, so the hint line appears exactly when the field is marked
        // in error.
        if (!isValidEntry && validationNeeded) {
            Row (
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                // Bounds come from the device calendar's current year each time this row is
                // composed. `getString` needs the fragment to be attached.
                val c = Calendar.getInstance()
                val subtractEighty = c.get(Calendar.YEAR) - 80
                val addFifteen     = c.get(Calendar.YEAR) + 15

                // Accepted years run from 80 years back to 15 years ahead
                Text(
                    text = getString(R.string.enter_valid_year, subtractEighty, addFifteen),
                    style = ErrorFieldTextStyle(),
                    textAlign = TextAlign.End
                )
            }
        }
        // The divider follows every row whether or not the error line is shown.
        Row (
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = 8.dp,
                        vertical = 0.dp
                    )
            )
        }
    }
}

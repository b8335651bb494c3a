package com.dradarel.userprofile.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dradarel.ui.BaseDataBindingBottomSheetFragment
import com.dradarel.ui.BrandedFonts
import com.dradarel.ui.ErrorFieldTextStyle
import com.dradarel.ui.TextFieldTheme
import com.dradarel.userprofile.R
import com.dradarel.userprofile.databinding.BottomSheetEditProfileBinding

class EditProfileBottomSheetFragment :
    BaseDataBindingBottomSheetFragment<BottomSheetEditProfileBinding>() {

    /**
     * Draws one labelled row: label, text field, a "required" message when it applies, then a
     * divider. The caller owns the text: it passes `value` in and receives every edit through
     * `onClick`.
     */
    @Composable
    fun EditTextRow(
        field: String,
        hint: String,
        value: String,
        onClick: (String) -> Unit,
        validationNeeded: Boolean,
    ) {
        // Read here because a CompositionLocal can only be read in composable scope, not inside
        // the `onDone` callback.
        val focusManager = LocalFocusManager.current
        // Plain local flag, refreshed from the typed text on each change
        var valid = value.isNotEmpty()

        Row(
            modifier = Modifier.fillMaxWidth().padding(start = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = field,
                style = TextStyle(
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 17.sp,
                    fontFamily = BrandedFonts.montserratFamily,
                    fontWeight = FontWeight.SemiBold
                )
            )
            // The field shows only `value`, so typed text appears once the caller feeds the edit
            // back as the new `value`.
            TextField(
                value = value,
                onValueChange = {
                    onClick(it)
                    valid = it.isNotEmpty()
                },
                placeholder = {
                    Text(
                        hint,
                        style = TextStyle(
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            fontSize = 17.sp,
                            fontFamily = BrandedFonts.montserratFamily,
                            fontWeight = FontWeight.Normal
                        )
                    )
                },
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Sentences,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(
                    onDone = remember<KeyboardActionScope.() -> Unit>(focusManager) {
                        {
                            focusManager.clearFocus()
                        }
                    }
                ),
                isError = !valid && validationNeeded,
                modifier = Modifier.offset(x = 8.dp),
                singleLine = true,
                colors = TextFieldTheme(),
                textStyle = TextStyle(
                    fontSize = 17.sp,
                    fontFamily = BrandedFonts.montserratFamily,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.End
                ),
            )
        }
        // Uses the same condition as `isError`, so the message and the field's error state agree.
        if (!valid && validationNeeded) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                // `getString` is the Fragment's own method. It throws `IllegalStateException` if
                // the fragment is not attached to a context.
                Text(
                    text = getString(R.string.required_field),
                    style = ErrorFieldTextStyle(),
                    textAlign = TextAlign.End
                )
            }
        }
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp)
                    .background(color = MaterialTheme.colorScheme.outline),
            )
        }
    }
}

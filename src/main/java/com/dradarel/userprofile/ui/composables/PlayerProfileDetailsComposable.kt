package com.dradarel.userprofile.ui.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dradarel.ui.BrandedFonts
import com.dradarel.ui.TextFieldTheme

// A labelled text field row whose value, hint and text colours are supplied by
// the caller, followed by a divider.
@Composable
private fun PlayerEditTextRow(
    field: String,
    hint: String,
    value: String,
    onValueChange: (String) -> Unit,
    textColor: Color,
    hintColor: Color,
    isDisabled: Boolean
) {
    val focusManager = LocalFocusManager.current
    // Seeded from value on first composition only, because remember has no key. It also holds
    // cursor and selection, which the caller never sees.
    val nicknameState = remember { mutableStateOf(TextFieldValue(value)) }
    Row(
        Modifier
            .fillMaxWidth()
            .padding(start = 8.dp),
        Arrangement.SpaceBetween,
        Alignment.CenterVertically
    ) {
        Text(
            text = field,
            style = TextStyle(
                color = textColor,
                fontSize = 17.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = BrandedFonts.montserratFamily
            )
        )
        // The local state is updated before the text is forwarded, so typing still works even if
        // the caller ignores the callback.
        TextField(
            value = nicknameState.value,
            onValueChange = {
                nicknameState.value = it
                onValueChange(it.text)
            },
            textStyle = TextStyle(
                color = Color.Unspecified,
                fontSize = 17.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = BrandedFonts.montserratFamily,
                textAlign = TextAlign.End,
            ),
            modifier = Modifier.offset(x = 8.dp),
            enabled = isDisabled.not(),
            placeholder = {
                Row(
                    Modifier.fillMaxWidth(),
                    Arrangement.End,
                    verticalAlignment = Alignment.Top
                ) {
                    // The hint is right-aligned to match the input text's End alignment.
                    Text(
                        text = hint,
                        style = TextStyle(
                            color = hintColor,
                            fontFamily = BrandedFonts.montserratFamily,
                            fontWeight = FontWeight.Normal,
                            fontSize = 17.sp
                        ),
                        textAlign = TextAlign.End
                    )
                }
            },
            singleLine = true,
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Words,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(
                onDone = { focusManager.clearFocus() },
            ),
            colors = TextFieldTheme(),
        )
    }
    // This function emits two sibling nodes, the row and this divider. The divider sits below the
    // row only if the caller places it inside a Column or similar.
    Row {
        Divider(
            Modifier.fillMaxWidth().padding(horizontal = 8.dp),
            color = MaterialTheme.colorScheme.outline
        )
    }
}

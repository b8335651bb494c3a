/*
 * Builds a change-password bottom sheet from reusable rows. The text fields pass each edit
 * straight to HomeViewModel setters, and two status rows recolor from the view model's
 * validPassword and passwordsMatch flags. The sheet collects those flags as Compose state, so any
 * change to them recomposes the status rows. Only the submit button runs the checks: it asks the
 * view model to check the match and validity, then reads the flags. It requests the change and
 * closes the sheet only if both pass and the old password isn't empty; otherwise the sheet stays
 * open and the status rows show the result.
 */
package com.dradarel.home.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dradarel.home.ui.viewModels.HomeViewModel
import com.dradarel.ui.BrandedFonts
import com.dradarel.ui.OurAppTheme
import com.dradarel.userprofile.R

/**
 * Single-line password field with a visibility toggle and a divider beneath it. onClick is invoked
 * with the full text on every edit, not on a tap, and the field keeps its own copy of the text.
 */
@Composable
fun EditTextRowPassword(hint: String, value: String, onClick: (String) -> Unit) {
    // The focus requester is attached to the field but never asked for focus here, so focus only
    // changes through user taps or through clearFocus when Done is pressed.
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    // Tracks focus so the label can switch between its large resting style and the smaller default
    // style.
    val isFocused = remember { mutableStateOf(false) }
    // Starts false, so the text is masked with PasswordVisualTransformation until the trailing
    // icon is tapped.
    val passwordVisible = remember { mutableStateOf(false) }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 8.dp, end = 0.dp, top = 16.dp, bottom = 0.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Remembered without a key, so value only seeds the first composition; later changes to
        // the value argument don't reach the field.
        var text by remember { mutableStateOf(TextFieldValue(value)) }

        TextField(
            value = text,
            onValueChange = {
                text = it
                onClick(it.text)
            },
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(focusRequester)
                .onFocusChanged {
                    // Updated on every focus change so the label recomposes; for example, tapping
                    // into an empty field moves the label from the 17 sp branch to the
                    // default-size branch.
                    isFocused.value = it.hasFocus
                },
            label = {
                // Larger hint while the field is empty and unfocused
                if (text.text.isEmpty() && !isFocused.value) {
                    // Resting label at 17 sp, the same size as the input text, shown only while
                    // the text is empty and the field is unfocused.
                    Text(
                        text = hint,
                        textAlign = TextAlign.Start,
                        style = TextStyle(
                            color = colorResource(id = R.color.initials_gray),
                            fontSize = 17.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = BrandedFonts.montserratFamily,
                        )
                    )
                } else {
                    // Used once the field has focus or any text, for example after one typed
                    // character; it sets no size, so the text field's default label size applies.
                    Text(
                        text = hint,
                        style = TextStyle(
                            color = colorResource(id = R.color.initials_gray),
                            fontWeight = FontWeight.Normal,
                            fontFamily = BrandedFonts.montserratFamily,
                        )
                    )
                }
            },
            textStyle = TextStyle(
                fontSize = 17.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = BrandedFonts.montserratFamily,
                textAlign = TextAlign.Start,
            ),

            colors = TextFieldDefaults.colors(
                focusedTextColor = MaterialTheme.colorScheme.primary,
                unfocusedTextColor = MaterialTheme.colorScheme.primary,
                focusedIndicatorColor = Color.Transparent,
                disabledContainerColor = Color.Transparent,
                unfocusedContainerColor = Color.Transparent
            ),
            singleLine = true,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Password,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    focusManager.clearFocus()
                }
            ),
            visualTransformation = if (passwordVisible.value) VisualTransformation.None else PasswordVisualTransformation(),
            trailingIcon = {
                val image = if (passwordVisible.value)
                    Icons.Filled.Visibility
                else Icons.Filled.VisibilityOff

                val description = if (passwordVisible.value) "Hide password" else "Show password"

                IconButton(onClick = { passwordVisible.value = !passwordVisible.value }) {
                    // The icon and its description show what a tap will do: while the text is
                    // visible, the description reads Hide password.
                    Icon(
                        imageVector = image,
                        contentDescription = description,
                        tint = MaterialTheme.colorScheme.primary
                    )
                }
            },
        )
    }
    // The divider sits in its own Row after the field, inset 8 dp on both sides, so it lines up
    // with the field's 8 dp start padding.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Divider(
            color = MaterialTheme.colorScheme.outline,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp, vertical = 0.dp)
        )
    }
}

/**
 * Status line whose color depends only on the error flag; the text itself never changes, so one
 * message serves as both hint and error.
 */
@Composable
fun ErrorTextRow(value: String, error: Boolean, normalColor: Color, errorColor:Color) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 8.dp, end = 0.dp, top = 16.dp, bottom = 0.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val colorError = if (error) {
            errorColor
        } else {
            normalColor
        }
        Text(
            text = value,
            style = TextStyle(
                color = colorError,
                fontWeight = FontWeight.Normal,
                fontFamily = BrandedFonts.montserratFamily
            )
        )
    }
}

/**
 * Password-change form in a modal sheet; onDismiss handles the sheet's own dismiss request and is
 * also called after a successful submit.
 */
@Composable
fun ChangePasswordBottomSheet(
    homeViewModel: HomeViewModel,
    onDismiss: () -> Unit
) {
    // Collected as Compose state so the status rows recolor whenever the view model updates these
    // flags.
    val validPassword = homeViewModel.validPassword.collectAsState()
    val passwordsMatch = homeViewModel.passwordsMatch.collectAsState()

    ModalBottomSheet(
        onDismissRequest = onDismiss
    ) {
        OurAppTheme {
            // Background comes after padding in the chain, so the 16 dp horizontal and 8 dp
            // vertical margins aren't painted with the background color.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .padding(horizontal = 16.dp, vertical = 8.dp)
                    .background(MaterialTheme.colorScheme.background)
            ) {
                // A single lazy item holds every row, so the whole form is composed as one unit.
                items(1) {

                    // The current and new passwords use EditTextRow, while the confirmation uses
                    // EditTextRowPassword; each starts empty and sends every edit to its view
                    // model setter.
                    EditTextRow(
                        hint = stringResource(R.string.current_password),
                        value = "",
                        onClick = homeViewModel::setCurrentPassword
                    )

                    EditTextRow(
                        hint = stringResource(R.string.new_password),
                        value = "",
                        onClick = homeViewModel::setNewPassword
                    )

                    // Shown in the primary color while the password counts as valid, and in the
                    // secondary color once validPassword is false.
                    ErrorTextRow(
                        value = stringResource(R.string.enter_vaild_password),
                        error = !validPassword.value,
                        normalColor = MaterialTheme.colorScheme.primary,
                        errorColor = MaterialTheme.colorScheme.secondary
                    )

                    EditTextRowPassword(
                        hint = stringResource(R.string.confirm_password),
                        value = "",
                        onClick = homeViewModel::setMatchPassword
                    )

                    // Uses scrim as its normal color, unlike the validity row, and switches to
                    // secondary when passwordsMatch is false.
                    ErrorTextRow(
                        value = stringResource(R.string.password_match),
                        error = !passwordsMatch.value,
                        normalColor = MaterialTheme.colorScheme.scrim,
                        errorColor = MaterialTheme.colorScheme.secondary
                    )

                    // The two checks run before the flags are read in the same click, so the
                    // condition sees any values they set synchronously; reading the flags first
                    // could test stale values.
                    Button(
                        onClick = {
                            homeViewModel.checkPasswordsMatch()
                            homeViewModel.checkForValidPasswords()
                            if (homeViewModel.passwordsMatch.value && homeViewModel.validPassword.value && !homeViewModel.checkOldPasswordEmpty()){
                                // onDismiss is called as soon as changePassword returns, with no
                                // check of its outcome here.
                                homeViewModel.changePassword()
                                onDismiss()
                            }
                        },
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = MaterialTheme.colorScheme.secondary
                        ),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 16.dp, bottom = 24.dp)
                    ) {
                        Text(stringResource(R.string.change_password))
                    }

                }
            }
        }
    }
}

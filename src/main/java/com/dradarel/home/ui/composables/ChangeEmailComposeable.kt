/*
 * Renders a change-email screen as a scrolling sheet with a pinned close header, the current
 * address, two prefilled entry fields, error lines that appear only when needed, and a submit
 * button. Each edit in either field goes straight to HomeViewModel. The screen collects the view
 * model's match and format flags as Compose state and uses them both to show the error rows and to
 * gate the submit click. When the collected update status moves to SUCCESS, the screen asks for
 * the code sheet through its callback and then dismisses itself.
 */
package com.dradarel.home.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.IconButton
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.dradarel.data.network.Result
import com.dradarel.home.R
import com.dradarel.home.ui.viewModels.HomeViewModel
import com.dradarel.ui.BrandedFonts.Companion.montserratFamily
import com.dradarel.ui.OurAppTheme
import com.dradarel.ui.TextFieldTheme

/**
 * Preview overload that passes no-op callbacks. The model still comes from the default viewModel()
 * argument of the full overload.
 */
@Preview
@Composable
fun BuildChangeEmail() {
    BuildChangeEmail(
        dismiss = {},
        emailCodeBottomSheet = {}
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BuildChangeEmail(
    dismiss: () -> Unit,
    emailCodeBottomSheet: () -> Unit,
    model: HomeViewModel = viewModel()
) {
    // collectAsState turns each view model flow into Compose state, so every new emission
    // recomposes the parts of this screen that read it.
    val userProfile by model.userProfile.collectAsState()
    val emailsMatch by model.emailsMatch.collectAsState()
    val validEmails by model.validEmail.collectAsState()
    val emailUpdateResponse by model.emailUpdateResponse.collectAsState()

    // These callbacks run from an effect, once when the status changes to SUCCESS while this screen
    // is shown. The code sheet is requested before this screen is dismissed.
    val lastResponse = remember { mutableStateOf(emailUpdateResponse) }
    // lastResponse is seeded with the status seen on first composition. A SUCCESS already present
    // when the screen opens therefore counts as old and does not fire; only a change from another
    // status to SUCCESS does.
    LaunchedEffect(emailUpdateResponse) {
        if (emailUpdateResponse == Result.Status.SUCCESS && lastResponse.value != Result.Status.SUCCESS) {
            emailCodeBottomSheet()
            dismiss()
        }
        // This is written after the check, so the next key change compares against it. For
        // example, SUCCESS, then some other status, then SUCCESS again fires on the second
        // SUCCESS.
        lastResponse.value = emailUpdateResponse
    }

    OurAppTheme {
        // The nested scroll interop connection lets this list take part in nested scrolling with a
        // View-based scrolling parent. The list fills the available space on the theme background.
        LazyColumn(
            modifier = Modifier
                .nestedScroll(rememberNestedScrollInteropConnection())
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background)
                .padding(
                    start = 16.dp,
                    end = 16.dp,
                    bottom = 8.dp
                ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // stickyHeader keeps the close row pinned at the top while the item below it scrolls.
            stickyHeader {
                // Closing only forwards to dismiss; the view model is not touched.
                EmailChangeHeader { dismiss.invoke() }
            }

            item {
                Column {
                    // When there is no profile yet, the sentence is built with an empty email.
                    DisplayText(stringResource(R.string.your_current_email, userProfile?.email ?: ""))

                    // Both fields start with the current address, or empty when the profile is
                    // null. Every change in this one is passed to updateEmail.
                    EditTextRow(
                        hint = stringResource(R.string.your_new_email),
                        value = userProfile?.email ?: ""
                    ) { email ->
                        model.updateEmail(email)
                    }

                    // This field starts with the same value as the first, so the two are equal
                    // before any edit. Its changes go to confirmEmail.
                    EditTextRow(
                        hint = stringResource(R.string.confirm_new_email),
                        value = userProfile?.email ?: ""
                    ) { email ->
                        model.confirmEmail(email)
                    }

                    // The two error rows are independent, so a mismatch and a bad format can both
                    // be shown at once.
                    ErrorTextRow(
                        value = stringResource(R.string.emails_do_not_match),
                        showErrorText = !emailsMatch,
                        errorColor = MaterialTheme.colorScheme.error
                    )

                    ErrorTextRow(
                        value = stringResource(R.string.invalid_email_format),
                        showErrorText = !validEmails,
                        errorColor = MaterialTheme.colorScheme.error
                    )

                    // These lambdas read the delegated states each time they are invoked. The
                    // button therefore checks the values current at click time, not those captured
                    // at the last composition.
                    SubmitButton(
                        emailsMatch = { emailsMatch },
                        checkEmailValidity = { validEmails }
                    ) { model.updateNewEmail() }
                }
            }
        }
    }
}

@Composable
fun EmailChangeHeader(
    dismiss: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The close icon is drawn at 32dp inside the icon button's touch area, and its content
        // description comes from a string resource.
        IconButton(
            onClick = { dismiss() },
            content = {
                Icon(
                    modifier = Modifier.size(32.dp),
                    painter = painterResource(id = com.dradarel.ui.R.drawable.close_black),
                    contentDescription = stringResource(R.string.close)
                )
            }
        )

        Text(
            text = stringResource(R.string.change_email),
            color = MaterialTheme.colorScheme.secondary,
            style = TextStyle(
                fontFamily = montserratFamily,
                fontSize = 17.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Start
            )
        )
    }
}

@Composable
fun DisplayText(
    value: String
) {
    // Single full-width line indented 8dp, with the same 16dp top gap that the field and error
    // rows use.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 8.dp,
                top = 16.dp,
                end = 0.dp,
                bottom = 0.dp
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = value
        )
    }
}

@Composable
fun EditTextRow(
    hint: String,
    value: String,
    onClick: (String) -> Unit
) {
    val focusRequester = FocusRequester()
    // The Done action uses the focus manager to clear focus, which also sets hasFocus back to
    // false through onFocusChanged.
    val focusManager = LocalFocusManager.current
    // hasFocus, together with whether the text is empty, decides which label style is drawn.
    val hasFocus = remember { mutableStateOf(false) }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 8.dp,
                top = 16.dp,
                end = 0.dp,
                bottom = 0.dp
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The field keeps its own text state. value is read only when this state is first created,
        // so later changes to value do not reset what has been typed.
        val textState = remember { mutableStateOf(TextFieldValue(value)) }

        // onValueChange stores the full TextFieldValue locally, keeping cursor and selection,
        // before passing only the text to onClick. The caller therefore sees every keystroke, not
        // just the final entry.
        TextField(modifier = Modifier
            .fillMaxWidth()
            .focusRequester(focusRequester)
            .onFocusChanged { focusState ->
                hasFocus.value = focusState.hasFocus
            },
            value = textState.value,
            singleLine = true,
            colors = TextFieldTheme(),
            keyboardOptions = KeyboardOptions(
                imeAction = ImeAction.Done,
                keyboardType = KeyboardType.Password
            ),
            keyboardActions = KeyboardActions(onDone = {
                focusManager.clearFocus()
            }),
            onValueChange = {
                textState.value = it
                onClick(it.text)
            },
            textStyle = TextStyle(
                fontFamily = montserratFamily,
                fontWeight = FontWeight.Normal,
                fontSize = 17.sp,
                textAlign = TextAlign.Start
            ),
            label = {
                if (textState.value.text.isEmpty() && !hasFocus.value) {
                    // When the field is empty and unfocused, the hint is drawn at 17sp, the same
                    // size as the typed text.
                    Text(
                        text = hint,
                        style = TextStyle(
                            fontFamily = montserratFamily,
                            fontWeight = FontWeight.Normal,
                            fontSize = 17.sp,
                            color = MaterialTheme.colorScheme.outline
                        ),
                        textAlign = TextAlign.Start
                    )
                } else {
                    // In every other case no font size is set here, so the size comes from the
                    // TextField's own label styling.
                    Text(
                        text = hint,
                        style = TextStyle(
                            fontFamily = montserratFamily,
                            fontWeight = FontWeight.Normal,
                            color = MaterialTheme.colorScheme.outline
                        )
                    )
                }
            }
        )
    }

    Row(
        Modifier
    ) {
        // The underline below each field is inset 8dp on both sides and uses the outline colour.
        Divider(
            Modifier
                .fillMaxWidth()
                .padding(
                    start = 8.dp,
                    top = 0.dp,
                    end = 8.dp,
                    bottom = 0.dp
                ), color = MaterialTheme.colorScheme.outline
        )
    }
}

@Composable
fun ErrorTextRow(
    value: String,
    showErrorText: Boolean,
    errorColor: Color
) {
    // When the flag is false, nothing is composed, so a hidden error takes no space in the column.
    if (showErrorText) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 8.dp,
                    top = 16.dp,
                    end = 0.dp,
                    bottom = 0.dp
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = value,
                style = TextStyle(
                    fontFamily = montserratFamily,
                    fontWeight = FontWeight.Normal,
                    color = errorColor
                )
            )
        }
    }
}

@Composable
fun SubmitButton(
    emailsMatch: () -> Boolean,
    checkEmailValidity: () -> Boolean,
    updateEmail: () -> Unit
) {
    // The button is always enabled. A click with failing checks does nothing beyond the error rows
    // already on screen.
    Button(
        onClick = {
            if (emailsMatch.invoke() && checkEmailValidity.invoke()) {
                // The update runs only here. Its outcome comes back through the status that the
                // effect in BuildChangeEmail watches.
                updateEmail.invoke()
            }
        },
        colors = ButtonDefaults.buttonColors(
            backgroundColor = MaterialTheme.colorScheme.secondary
        ),
        modifier = Modifier.padding(top = 12.dp),
        content = {
            Text(
                text = stringResource(R.string.submit),
                fontFamily = montserratFamily,
                fontSize = 17.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Start
            )
        }
    )
}

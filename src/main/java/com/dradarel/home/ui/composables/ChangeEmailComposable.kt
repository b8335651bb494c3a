/*
 * Builds the change-email screen as Compose content shown inside a modal bottom sheet.
 * BuildChangeEmail collects four HomeViewModel state flows (profile, match flag, validity flag and
 * update response) and lays out a pinned header, the current email, two input fields, conditional
 * error rows and a submit button. Each keystroke is pushed into the view model, and submitting
 * runs the match and validity checks before asking the view model to change the email. A SUCCESS
 * update response then hands control to the code-entry sheet through a callback. Two wrapper
 * functions put this content and the code-entry content into ModalBottomSheet containers.
 */
package com.dradarel.home.ui.composables

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.IconButton
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.dradarel.data.network.Result
import com.dradarel.home.R
import com.dradarel.home.ui.viewModels.HomeViewModel
import com.dradarel.ui.BrandedFonts
import com.dradarel.ui.OurAppTheme
import com.dradarel.ui.TextFieldTheme

@Composable
fun BuildChangeEmail() {
    // Calls the full overload with no-op callbacks, so dismissing or a successful update does
    // nothing, and the view model comes from the viewModel() default.
    BuildChangeEmail({ }, { })
}

@Composable
fun BuildChangeEmail(dismiss: () -> Unit, emailCodeBottomSheet: () -> Unit, homeViewModel: HomeViewModel = viewModel()) {
    val userProfileState = homeViewModel.userProfile.collectAsState()
    val emailsMatchState = homeViewModel.emailsMatch.collectAsState()
    val validEmailState = homeViewModel.validEmail.collectAsState()
    val emailUpdateResponseState = homeViewModel.emailUpdateResponse.collectAsState()

    // Once the email update succeeds, switch to the code entry sheet and close this one. This runs
    // from an effect, once when the status changes to SUCCESS while this sheet is shown.
    val lastResponse = remember { mutableStateOf(emailUpdateResponseState.value) }
    LaunchedEffect(emailUpdateResponseState.value) {
        if (emailUpdateResponseState.value == Result.Status.SUCCESS && lastResponse.value != Result.Status.SUCCESS) {
            // The code sheet is requested before this sheet's dismiss callback runs.
            emailCodeBottomSheet()
            dismiss()
        }
        // This is recorded after the check. A status that leaves SUCCESS and later returns to it
        // counts as a new change and triggers the switch again.
        lastResponse.value = emailUpdateResponseState.value
    }

    OurAppTheme {
        LazyColumn(modifier = Modifier
            .nestedScroll(rememberNestedScrollInteropConnection())
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 8.dp),
            horizontalAlignment = Alignment.CenterHorizontally) {
            // The header stays pinned while the list scrolls. The Row's background keeps scrolled
            // items from showing through behind it.
            stickyHeader {
                Row(
                    modifier = Modifier
                        .background(MaterialTheme.colorScheme.background)
                        .fillMaxWidth()
                        .height(56.dp)
                ) {
                    EmailChangeHeader(dismiss)
                }
            }

            item {
                // The current-email line is left out entirely while the profile or its email is
                // null.
                userProfileState.value?.email?.let { DisplayText(stringResource(R.string.current_email, it)) }
                // The field starts empty and sends its full text to the setter on every change.
                // The view model's value is never read back into the field.
                EditTextRow(stringResource(R.string.new_email), "", homeViewModel::setNewEmail)
                EditTextRow(stringResource(R.string.confirm_new_email), "", homeViewModel::setConfirmEmail)
                // Each error row appears only while the view model reports its flag as false.
                ErrorTextRow(stringResource(R.string.emails_do_not_match), !emailsMatchState.value, MaterialTheme.colorScheme.secondary)
                ErrorTextRow(stringResource(R.string.invalid_email), !validEmailState.value, MaterialTheme.colorScheme.secondary)
                DisplayText(stringResource(R.string.email_code))
                SubmitButton(homeViewModel::checkEmailsMatch, homeViewModel::checkForEmailValidity, homeViewModel::changeEmail)
            }
        }
    }
}

@Composable
fun EmailChangeHeader(dismiss: () -> Unit) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // The back button only calls dismiss. It does not clear the entered text or the view model
        // state.
        IconButton(onClick = { dismiss() }, content = ComposableSingletonsChangeEmailComposable.backIcon)
        Text(text = stringResource(R.string.change_email),
            color = MaterialTheme.colorScheme.secondary,
            style = TextStyle(fontSize = 17.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = BrandedFonts.montserratFamily,
                textAlign = TextAlign.Start))
    }
}

@Composable
fun DisplayText(value: String) {
    Row(modifier = Modifier
        .fillMaxWidth()
        .padding(start = 8.dp, top = 16.dp), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
        Text(text = value, modifier = Modifier.fillMaxWidth())
    }
}

@Composable
fun EditTextRow(hint: String, value: String, onClick: (String) -> Unit) {
    val focusRequester = FocusRequester()
    val focusManager = LocalFocusManager.current
    // This tracks focus from onFocusChanged and picks between the two label styles.
    val isFocused = remember { mutableStateOf(false) }

    Row(modifier = Modifier
        .fillMaxWidth()
        .padding(start = 8.dp, top = 16.dp), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
        // The value parameter only seeds this remembered state. Later changes to the argument are
        // ignored, and edits live here.
        val composableTextValue = remember { mutableStateOf(TextFieldValue(value)) }

        TextField(value = composableTextValue.value, onValueChange = {
            composableTextValue.value = it
            onClick(it.text)
        }, modifier = Modifier
            .fillMaxWidth()
            .focusRequester(focusRequester)
            .onFocusChanged { focusState -> isFocused.value = focusState.hasFocus },
            textStyle = TextStyle(fontSize = 17.sp, fontWeight = FontWeight.Normal, fontFamily = BrandedFonts.montserratFamily,
                textAlign = TextAlign.Start),
            label = {
                // The hint is shown larger while the field is empty and unfocused.
                if (composableTextValue.value.text.isEmpty() && !isFocused.value) {
                    Text(text = hint,
                        style = TextStyle(color = MaterialTheme.colorScheme.outline, fontSize = 17.sp, fontWeight = FontWeight.Normal, fontFamily = BrandedFonts.montserratFamily),
                        textAlign = TextAlign.Start)
                } else {
                    // No fontSize is set here, so the label keeps the size the TextField gives its
                    // label text.
                    Text(text = hint,
                        style = TextStyle(color = MaterialTheme.colorScheme.outline, fontWeight = FontWeight.Normal, fontFamily = BrandedFonts.montserratFamily))
                }
            },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
            singleLine = true,
            colors = TextFieldTheme())
    }

    Row {
        // A divider is drawn under each field, inset 8dp on both sides to line up with the field's
        // start padding.
        Divider(modifier = Modifier
            .fillMaxWidth()
            .padding(start = 8.dp, top = 0.dp, end = 8.dp, bottom = 0.dp), color = MaterialTheme.colorScheme.outline)
    }
}

@Composable
fun ErrorTextRow(value: String, error: Boolean, errorColor: Color) {
    // When there is no error nothing is composed, so the row takes no space.
    if (error) {
        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(start = 8.dp, top = 16.dp), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            Text(text = value,
                style = TextStyle(color = errorColor, fontWeight = FontWeight.Normal, fontFamily = BrandedFonts.montserratFamily))
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChangeEmailBottomSheet(homeViewModel: HomeViewModel, onEmailCodeRequested: () -> Unit, onDismiss: () -> Unit) {
    // Both swiping the sheet away and the header's back button go through onDismiss.
    // onEmailCodeRequested becomes the callback fired on a successful update.
    ModalBottomSheet(onDismissRequest = onDismiss) { BuildChangeEmail(onDismiss, onEmailCodeRequested, homeViewModel) }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EmailCodeBottomSheet(homeViewModel: HomeViewModel, context: Context, onDismiss: () -> Unit) {
    // This sheet follows the same pattern, passing onDismiss, the context and the same view model
    // to BuildEmailCode.
    ModalBottomSheet(onDismissRequest = onDismiss) { BuildEmailCode(onDismiss, context, homeViewModel) }
}

@Composable
fun SubmitButton(emailsMatch: () -> Boolean, checkEmailValidity: () -> Boolean, updateEmail: () -> Unit) {
    Button(onClick = {
        if (emailsMatch() && checkEmailValidity()) {
            updateEmail()
        }

    }, modifier = Modifier
        .padding(top = 12.dp),
        colors = ButtonDefaults.buttonColors(backgroundColor = MaterialTheme.colorScheme.secondary),
        content = ComposableSingletonsChangeEmailComposable.submitButtonText)
}

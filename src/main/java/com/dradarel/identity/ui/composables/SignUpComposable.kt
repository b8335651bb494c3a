/*
 * Drives account creation: the form values are held in the composable, validation and submission
 * are left to a view model, and observed flows trigger the reactions. The five inputs live in
 * remembered strings. The Sign Up button sends them to the view model, which publishes one
 * validity flag per field plus a response. The flags feed each SignUpField's error line. An effect
 * keyed on the response either forwards the credentials or raises a dialog, and SignUpField and
 * disclaimerText are private helpers used only by this form.
 */
package com.dradarel.identity.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dradarel.data.network.Result
import com.dradarel.identity.R
import com.dradarel.identity.ui.SignUpData
import com.dradarel.ui.OurAppTheme
import com.dradarel.ui.OurTextStyle

/**
 * Sign-up form. Sign Up sends the trimmed inputs to onSignUpButtonPressed, which flags every
 * invalid field at once; each flagged field shows its message until the next press. A successful
 * sign-up passes the email and password on through onValidSignUp. A failed one shows that the
 * email already has an account.
 */
@Composable
fun SignUpComposable(data: SignUpData) {
    val viewModel = data.signUpViewModelData.signUpViewModel
    val onValidSignUp = data.signUpActions.onValidSignUp
    val onSignIn = data.signUpActions.onSignIn

    // The form values are plain remembered state, so they are lost when the composable leaves the
    // composition.
    var firstName by remember { mutableStateOf("") }
    var lastName by remember { mutableStateOf("") }
    var email by remember { mutableStateOf("") }
    var password by remember { mutableStateOf("") }
    var confirmPassword by remember { mutableStateOf("") }
    // This is set by the response effect and cleared only by the dialog's dismiss and OK actions,
    // so the dialog stays up across recompositions until the user closes it.
    var showErrorDialog by remember { mutableStateOf(false) }

    // Each of these is a StateFlow read as state, so a change in any one flag recomposes the whole
    // form.
    val response by viewModel.response.collectAsState()
    val emailValid by viewModel.emailValid.collectAsState()
    val passwordValid by viewModel.passwordValid.collectAsState()
    val passwordMatch by viewModel.passwordMatch.collectAsState()
    val firstNameValid by viewModel.firstNameValid.collectAsState()
    val lastNameValid by viewModel.lastNameValid.collectAsState()

    // Runs each time a new response value arrives. A null response falls into the else branch and
    // does nothing.
    LaunchedEffect(response) {
        when (response?.status) {
            Result.Status.SUCCESS -> {
                // The fields are read again at this point rather than taken from the press, so
                // edits made while the request was running are what gets passed on. trimEnd
                // matches what was sent to the view model.
                onValidSignUp(email.trimEnd(), password.trimEnd())
            }

            // Any error with a message is shown as the email-already-exists text; the server
            // message itself is not displayed.
            Result.Status.ERROR -> {
                // An ERROR without a message leaves the screen unchanged and opens no dialog.
                if (response?.message != null) {
                    showErrorDialog = true
                }
            }

            else -> {
                // Other states are ignored in this screen.
            }
        }
    }

    // The dialog is drawn outside the OurAppTheme block below, so it uses whatever theme surrounds
    // this composable.
    if (showErrorDialog)
        AlertDialog(
            text = { Text(text = stringResource(R.string.email_already_exists)) },
            onDismissRequest = { showErrorDialog = false },
            confirmButton = { TextButton(onClick = { showErrorDialog = false }) { Text(text = stringResource(R.string.ok)) } },
        )

    OurAppTheme {
        // verticalScroll comes before padding, so the 32 dp padding scrolls with the content. This
        // keeps every field reachable on short screens or with the keyboard open.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = MaterialTheme.colorScheme.background)
                .verticalScroll(rememberScrollState())
                .padding(32.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.sign_up),
                style = OurTextStyle(
                    fontWeight = FontWeight.Bold,
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 24
                )
            )

            Spacer(modifier = Modifier.height(24.dp))

            // Each field's error comes from its own flag, so one press can show several messages
            // at once.
            SignUpField(
                value = firstName,
                onValueChange = { firstName = it },
                label = stringResource(R.string.enter_first_name_star),
                error = if (firstNameValid) null else stringResource(R.string.first_name_required)
            )
            SignUpField(
                value = lastName,
                onValueChange = { lastName = it },
                label = stringResource(R.string.enter_last_name_star),
                error = if (lastNameValid) null else stringResource(R.string.last_name_required)
            )
            SignUpField(
                value = email,
                onValueChange = { email = it },
                label = stringResource(R.string.enter_email_address),
                error = if (emailValid) null else stringResource(R.string.invalid_email),
                keyboardType = KeyboardType.Email
            )
            // Passing KeyboardType.Password is also what makes SignUpField mask the text. A
            // password field given any other keyboard type would show its value.
            SignUpField(
                value = password,
                onValueChange = { password = it },
                label = stringResource(R.string.enter_password),
                error = if (passwordValid) null else stringResource(R.string.enter_vaild_password),
                keyboardType = KeyboardType.Password
            )
            // The flag here is passwordMatch, not a validity check, so this field's message
            // concerns agreement with the password above.
            SignUpField(
                value = confirmPassword,
                onValueChange = { confirmPassword = it },
                label = stringResource(R.string.confirm_password),
                error = if (passwordMatch) null else stringResource(R.string.password_match),
                keyboardType = KeyboardType.Password
            )

            Spacer(modifier = Modifier.height(8.dp))

            // The link ranges in disclaimerText are fixed character offsets into this string.
            // Rewording or translating sign_up_disclaimer moves the links unless the offsets are
            // changed with it.
            Text(
                text = disclaimerText(stringResource(R.string.sign_up_disclaimer)),
                style = OurTextStyle(fontWeight = FontWeight.Normal, fontSize = 12),
                textAlign = TextAlign.Center
            )

            Spacer(modifier = Modifier.height(24.dp))

            // The argument order is email, password, confirmation, first name, last name, which is
            // not the on-screen order. The call only starts validation, and the results arrive
            // through the flows above.
            Button(
                onClick = {
                    // Trailing whitespace is dropped from every input, the passwords included.
                    viewModel.onSignUpButtonPressed(
                        email.trimEnd(),
                        password.trimEnd(),
                        confirmPassword.trimEnd(),
                        firstName.trimEnd(),
                        lastName.trimEnd()
                    )
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp),
                colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.secondary),
            ) {
                Text(
                    text = stringResource(R.string.sign_up),
                    color = MaterialTheme.colorScheme.onSecondary
                )
            }

            Spacer(modifier = Modifier.height(16.dp))

            // This only calls onSignIn; nothing typed into the form is handed on.
            TextButton(onClick = onSignIn) {
                Text(
                    text = stringResource(R.string.sign_in),
                    style = OurTextStyle(FontWeight.Normal, MaterialTheme.colorScheme.secondary, 14)
                )
            }
        }
    }
}

/**
 * One labelled field with its error line under it; a null error shows none. Password fields hide
 * their text.
 */
@Composable
private fun SignUpField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    error: String?,
    keyboardType: KeyboardType = KeyboardType.Text
) {
    // error both chooses the supporting text and sets isError, so the field is shown in error
    // exactly when a message is present.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 8.dp),
        label = { Text(text = label, style = OurTextStyle(FontWeight.Normal)) },
        supportingText = error?.let { { Text(text = it, color = MaterialTheme.colorScheme.error) } },
        isError = error != null,
        visualTransformation = if (keyboardType == KeyboardType.Password) PasswordVisualTransformation() else VisualTransformation.None,
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
        singleLine = true
    )
}

/**
 * Links the terms of use (characters 48 to 69), the licence agreement (73 to 77) and the privacy
 * policy (82 to 96) in the disclaimer text.
 */
private fun disclaimerText(disclaimer: String): AnnotatedString =
    AnnotatedString.Builder(disclaimer).apply {
        // The end index is exclusive, so 48 to 69 covers 21 characters, indices 48 through 68. The
        // first two ranges open the same terms page.
        addLink(LinkAnnotation.Url("https://www.company.example/pages/terms-of-use"), 48, 69)
        addLink(LinkAnnotation.Url("https://www.company.example/pages/terms-of-use"), 73, 77)
        // This range ends at 96, so sign_up_disclaimer must be at least 96 characters long for all
        // three ranges to fall inside the text.
        addLink(LinkAnnotation.Url("https://www.company.example/pages/privacy-policy"), 82, 96)
    }.toAnnotatedString()

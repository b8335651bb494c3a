/*
 * Runs the forgot-password screen by keeping the typed email in local Compose state and leaving
 * validation and the network request to a view model. The Continue button hands the email to the
 * view model. Two observed flows then drive the rest: emailValid switches the field's error
 * styling, and forgotPasswordResponse calls onValidEmail with the current text once its status is
 * SUCCESS. The screen only reacts to what the view model publishes and holds no request logic of
 * its own.
 */
package com.dradarel.identity.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.dradarel.data.network.Result
import com.dradarel.identity.R
import com.dradarel.identity.ui.ForgotPasswordData
import com.dradarel.ui.OurAppTheme
import com.dradarel.ui.OurTextStyle

/**
 * Email entry for a forgotten password. Continue checks the email and, when it is valid, asks the
 * server to send a code; a successful request passes the email on through onValidEmail. An
 * invalid email shows its message under the field, and other results leave the screen as it is.
 */
@Composable
fun ForgotPasswordComposable(data: ForgotPasswordData) {
    val viewModel = data.forgotPasswordViewModelData.viewModel
    val onValidEmail = data.forgotPasswordActions.onValidEmail

    // This value is remembered, so it survives recomposition but not leaving the composition. It
    // is read again when the response arrives, so edits made while the request runs are what reach
    // onValidEmail.
    var email by remember { mutableStateOf("") }

    // collectAsState with no initial value reads a StateFlow, so each new value recomposes the
    // screen. A null response, as before any request, fails the SUCCESS check below.
    val forgotPasswordResponse by viewModel.forgotPasswordResponse.collectAsState()
    val emailValid by viewModel.emailValid.collectAsState()

    // The effect is keyed on the response, so it runs again only when a different value arrives.
    // Any status other than SUCCESS does nothing.
    LaunchedEffect(forgotPasswordResponse) {
        if (forgotPasswordResponse?.status == Result.Status.SUCCESS) {
            onValidEmail(email)
        }
    }

    OurAppTheme {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = MaterialTheme.colorScheme.background)
                .padding(32.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(32.dp))

            Text(
                text = stringResource(R.string.forgot_password),
                style = OurTextStyle(
                    fontWeight = FontWeight.Bold,
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 24
                )
            )

            Spacer(modifier = Modifier.height(24.dp))

            // The error text and the error colour both follow emailValid. Typing does not clear
            // them; only a new value from the view model does.
            OutlinedTextField(
                value = email,
                onValueChange = { email = it },
                modifier = Modifier.fillMaxWidth(),
                label = { EnterEmailAddressLabel() },
                supportingText = if (emailValid) null else {
                    { Text(text = stringResource(R.string.invalid_email), color = MaterialTheme.colorScheme.error) }
                },
                isError = !emailValid,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
                singleLine = true
            )

            Spacer(modifier = Modifier.height(24.dp))

            // This only forwards the email, as typed and untrimmed. Validation and the request
            // both happen in the view model, and their results come back through the two flows
            // above.
            Button(
                onClick = {
                    viewModel.onContinueButtonPressed(email)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp),
                colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.secondary),
            ) {
                Text(
                    text = stringResource(R.string.continue_string),
                    color = MaterialTheme.colorScheme.onSecondary
                )
            }
        }
    }
}

/*
 * Draws the new-password form and ties it to the view model taken from the screen data. The two
 * text fields keep their text in local state and send nothing until the button is pressed; the
 * button then hands the email, the code and both entries to the view model. Two view-model flows
 * drive what is shown: passwordMatch decides the mismatch error, and resetPasswordResponse
 * triggers both the success handling and the failure message. The only way out of the screen is
 * the onPasswordReset callback, which runs once a response with SUCCESS status arrives.
 */
package com.dradarel.identity.ui.composables

import android.widget.Toast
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import com.dradarel.data.network.Result
import com.dradarel.identity.R
import com.dradarel.identity.ui.CreateNewPasswordData
import com.dradarel.ui.OurAppTheme
import com.dradarel.ui.OurTextStyle

/**
 * New password for the email and code confirmed on the previous screen. Submit sends the reset
 * only when both entries match; a mismatch shows its message under the confirmation field. A
 * successful reset shows a toast and calls onPasswordReset; a failed one shows that the password
 * could not be changed.
 */
@Composable
fun CreateNewPasswordComposable(data: CreateNewPasswordData) {
    val email = data.email
    val code = data.code
    val viewModel = data.createNewPasswordViewModelData.viewModel
    val onPasswordReset = data.createNewPasswordActions.onPasswordReset

    val context = LocalContext.current
    // remember keeps the typed text across recompositions, but not across a configuration change,
    // since it is not rememberSaveable.
    var password by remember { mutableStateOf("") }
    var confirmPassword by remember { mutableStateOf("") }

    // Each emission from these flows recomposes the screen, so the error text and the success
    // effect always follow the view model's latest values.
    val passwordMatch by viewModel.passwordMatch.collectAsState()
    val resetPasswordResponse by viewModel.resetPasswordResponse.collectAsState()

    // Keyed on the response, the effect runs again each time a new response value arrives; an
    // ERROR or null response does nothing here and is handled only by confirmError.
    LaunchedEffect(resetPasswordResponse) {
        if (resetPasswordResponse?.status == Result.Status.SUCCESS) {
            Toast.makeText(context, "Password reset!", Toast.LENGTH_LONG).show()
            onPasswordReset()
        }
    }

    // A mismatch comes first; the server failure shows only for matching entries.
    val confirmError = when {
        !passwordMatch -> stringResource(R.string.password_match)
        // For example, passwordMatch true with an ERROR response shows password_failure, while
        // passwordMatch false shows password_match even when that same ERROR is present.
        resetPasswordResponse?.status == Result.Status.ERROR -> stringResource(R.string.password_failure)
        else -> null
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
                text = stringResource(R.string.reset_password),
                style = OurTextStyle(
                    fontWeight = FontWeight.Bold,
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 24
                )
            )

            Spacer(modifier = Modifier.height(24.dp))

            OutlinedTextField(
                value = password,
                onValueChange = { password = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text(text = stringResource(R.string.new_password), style = OurTextStyle(FontWeight.Normal)) },
                visualTransformation = PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                singleLine = true
            )

            Spacer(modifier = Modifier.height(16.dp))

            OutlinedTextField(
                value = confirmPassword,
                onValueChange = { confirmPassword = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text(text = stringResource(R.string.confirm_password), style = OurTextStyle(FontWeight.Normal)) },
                supportingText = confirmError?.let { { Text(text = it, color = MaterialTheme.colorScheme.error) } },
                isError = confirmError != null,
                visualTransformation = PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                singleLine = true
            )

            Spacer(modifier = Modifier.height(24.dp))

            Button(
                onClick = {
                    viewModel.onResetPasswordButtonPressed(email, code, password, confirmPassword)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp),
                colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.secondary),
            ) {
                Text(
                    text = stringResource(R.string.submit),
                    color = MaterialTheme.colorScheme.onSecondary
                )
            }
        }
    }
}

/*
 * Renders an email and password sign-in screen driven by four view model state flows: user,
 * status, the validation result and connectivity. The text fields keep their input in local state.
 * The sign-in button refreshes connectivity on the view model, clears its validator flag and hands
 * over the trimmed inputs. The status then chooses between the spinner and the button, and
 * together with the validation flag decides whether the error line shows; a non-null user triggers
 * the onSignIn action. Small composables at the end supply the field labels and the link texts.
 */
package com.dradarel.identity.ui.composables

import android.net.ConnectivityManager
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.dradarel.data.network.Result
import com.dradarel.identity.R
import com.dradarel.identity.ui.SignInData
import com.dradarel.core.common.R as CommonR
import com.dradarel.ui.OurAppTheme
import com.dradarel.ui.OurTextStyle

/**
 * Email and password sign-in. Sign-in starts only when both inputs pass validation; a signed-in
 * user (a non-null user from the view model) calls onSignIn. A failed validation or a failed
 * request shows one error line: the sign-in error, or the no-internet text when the last check
 * found no connection. Forgot password and sign up only call their actions.
 */
@Composable
fun SignInComposable(data: SignInData) {
    val viewModel = data.signInViewModeData.signInViewModel
    val onSignIn = data.signInActions.onSignIn
    val onForgetPassword = data.signInActions.onForgetPassword
    val onSignUp = data.signInActions.onSignUp

    val context = LocalContext.current
    // Held with remember, so the typed text survives recomposition but not a configuration change
    // such as rotation; only the fields and the button's click handler read it.
    var email by remember { mutableStateOf("") }
    var password by remember { mutableStateOf("") }

    // Each collectAsState reads its flow's latest value and recomposes this function on every
    // emission, so the branches below follow the view model without any other wiring.
    val user by viewModel.user.collectAsState()
    val status by viewModel.status.collectAsState()
    // True means the inputs passed validation.
    val inputsValid by viewModel.showValidatorError.collectAsState()
    val internetConnection by viewModel.internetConnection.collectAsState()

    // Only a signed-in user navigates; null leaves the screen as it is.
    LaunchedEffect(user) {
        // Keyed on user, the effect restarts only when that value changes, so recomposing with the
        // same signed-in user does not call onSignIn a second time.
        if (user != null) {
            onSignIn()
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
                text = stringResource(R.string.sign_in),
                style = OurTextStyle(
                    fontWeight = FontWeight.Bold,
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 24
                )
            )

            Spacer(modifier = Modifier.height(24.dp))

            OutlinedTextField(
                value = email,
                onValueChange = { email = it },
                modifier = Modifier.fillMaxWidth(),
                label = { EnterEmailAddressLabel() },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
                singleLine = true
            )

            Spacer(modifier = Modifier.height(16.dp))

            OutlinedTextField(
                value = password,
                onValueChange = { password = it },
                modifier = Modifier.fillMaxWidth(),
                label = { EnterPasswordLabel() },
                visualTransformation = PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                singleLine = true
            )

            // The message depends only on connectivity, not on which condition opened this branch:
            // inputsValid true, status ERROR and internetConnection false shows no_internet, while
            // inputsValid false and internetConnection true shows sign_in_error.
            if (!inputsValid || status == Result.Status.ERROR) {
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = stringResource(
                        if (internetConnection) R.string.sign_in_error else R.string.no_internet
                    ),
                    style = OurTextStyle(
                        fontWeight = FontWeight.Normal,
                        color = MaterialTheme.colorScheme.error,
                        fontSize = 14
                    )
                )
            }

            Spacer(modifier = Modifier.height(24.dp))

            // While status is LOADING the button is replaced by the spinner, so no further attempt
            // can be started until the view model moves status out of LOADING.
            if (status == Result.Status.LOADING) {
                CircularProgressIndicator(color = MaterialTheme.colorScheme.secondary)
            } else {
                Button(
                    onClick = {
                        // Connectivity is refreshed before each attempt so a failure shows the
                        // right message. Trailing whitespace is dropped from both inputs.
                        viewModel.setInternetConnection(isConnected(context))
                        viewModel.clearValidatorError()
                        viewModel.onLoginButtonPressed(email.trimEnd(), password.trimEnd())
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.secondary),
                ) {
                    Text(
                        text = stringResource(R.string.sign_in),
                        color = MaterialTheme.colorScheme.onSecondary
                    )
                }
            }

            Spacer(modifier = Modifier.height(16.dp))

            // The two link buttons call their actions directly, with no view model call and no
            // status check, so they stay clickable even while sign-in is loading.
            TextButton(onClick = onForgetPassword) {
                ForgotPasswordButtonText()
            }

            TextButton(onClick = onSignUp) {
                SignUpDetailsButtonText()
            }
        }
    }
}

/**
 * A network that is still connecting counts as connected, as in the sign-in fragment.
 */
@Suppress("DEPRECATION")
private fun isConnected(context: android.content.Context): Boolean {
    // getSystemService may return null, in which case the safe call leaves activeNetworkInfo null
    // and the function returns false; having no active network also returns false.
    val connectivityManager = ContextCompat.getSystemService(context, ConnectivityManager::class.java)
    val activeNetworkInfo = connectivityManager?.activeNetworkInfo
    return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting
}

/**
 * Label for the email field, drawn in the shared text style at normal weight with that style's
 * default color and size.
 */
@Composable
fun EnterEmailAddressLabel() {
    Text(
        text = stringResource(id = R.string.enter_email_address),
        style = OurTextStyle(FontWeight.Normal)
    )
}

/**
 * Label for the password field, styled the same way as the email label.
 */
@Composable
fun EnterPasswordLabel() {
    Text(text = stringResource(id = R.string.enter_password),
        style = OurTextStyle(FontWeight.Normal)
    )
}

/**
 * The RowScope receiver means these two texts can only be called from a row context such as a
 * TextButton's content lambda, not directly from the column.
 */
@Composable
fun RowScope.ForgotPasswordButtonText() {
    Text(text = stringResource(id = CommonR.string.forgot_password),
        style = OurTextStyle(FontWeight.Normal, MaterialTheme.colorScheme.primary, 14)
    )
}
/**
 * Same size and weight as the forgot-password text, but in the secondary color used by the sign-in
 * button.
 */
@Composable
fun RowScope.SignUpDetailsButtonText() {
    Text(text = stringResource(id = CommonR.string.sign_up_details),
        style = OurTextStyle(FontWeight.Normal, MaterialTheme.colorScheme.secondary, 14)
    )
}

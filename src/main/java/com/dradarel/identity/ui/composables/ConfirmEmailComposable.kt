/*
 * Two screens let the user enter a four-digit email verification code: one for the forgot-password
 * flow and one for confirming a new sign-up. Each screen keeps four single-character states and
 * moves focus to the next field when a digit is typed. On submit it joins the digits into an Int
 * with getCodeFromDigits and passes it to a view model. Results come back as collected state
 * flows, and LaunchedEffect blocks keyed on those values react to them. A successful check hands
 * off to a caller callback (directly, or after an automatic sign-in). An error opens an
 * invalid-code dialog, and resend outcomes show toasts.
 */
package com.dradarel.identity.ui.composables

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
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
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dradarel.core.common.R
import com.dradarel.data.network.Result
import com.dradarel.identity.ui.ConfirmEmailForgotPasswordData
import com.dradarel.identity.ui.ConfirmSignUpData
import com.dradarel.ui.OurAppTheme
import com.dradarel.ui.OurTextStyle

/**
 * Forgot-password variant: a verified code is passed back through onValidCode together with the
 * email, so the caller receives both values it needs for the next step.
 */
@Composable
fun ConfirmEmailForgotPasswordComposable(data: ConfirmEmailForgotPasswordData) {
    val emailAddress = data.email
    val viewModel = data.confirmEmailViewModelData.viewModel
    // Called only from the SUCCESS branch of the verifyCodeResponse effect, never directly from
    // the button.
    val onValidCode = data.confirmEmailActions.onValidCode

    val context = LocalContext.current
    // Each state holds either "" or exactly one digit, because CodeDigitField rejects any other
    // edit. They use remember, not rememberSaveable, so they do not survive a configuration
    // change.
    var dig0 by remember { mutableStateOf("") }
    var dig1 by remember { mutableStateOf("") }
    var dig2 by remember { mutableStateOf("") }
    var dig3 by remember { mutableStateOf("") }

    // collectAsState recomposes this function on every new emission, which gives the keyed
    // LaunchedEffects below a new key to compare.
    val verifyCodeResponse by viewModel.verifyCodeResponse.collectAsState()
    val forgotPasswordResponse by viewModel.forgotPasswordResponse.collectAsState()
    // Set by the verify ERROR branch and cleared only by the dialog's dismiss or OK actions, so
    // the dialog stays up across recompositions until the user closes it.
    var showInvalidCodeDialog by remember { mutableStateOf(false) }

    // Each requester is bound to one field through Modifier.focusRequester. requestFocus only
    // works once that field has been composed with the modifier.
    val digitFocus0 = remember { FocusRequester() }
    val digitFocus1 = remember { FocusRequester() }
    val digitFocus2 = remember { FocusRequester() }
    val digitFocus3 = remember { FocusRequester() }

    // Keyed on Unit, so it runs once after the first composition, when the first field already
    // carries digitFocus0. It gives that field focus without a tap.
    LaunchedEffect(Unit) {
        digitFocus0.requestFocus()
    }

    // Restarts whenever verifyCodeResponse changes by equality. The initial null and any
    // non-terminal status fall into the else branch.
    LaunchedEffect(verifyCodeResponse) {
        when (verifyCodeResponse?.status) {
            Result.Status.SUCCESS -> {
                // The code is rebuilt from the digit states as they are when the response arrives,
                // not as they were at the moment of the click.
                val code = getCodeFromDigits(dig0, dig1, dig2, dig3)
                onValidCode(emailAddress, code)
            }

            Result.Status.ERROR -> {
                // A failed check only opens the dialog; the typed digits are kept so the user can
                // correct a single field.
                showInvalidCodeDialog = true
            }

            else -> {
                // Other states are ignored in this screen.
            }
        }
    }

    // Reacts to results of resend requests; a null status (nothing requested yet) does nothing.
    LaunchedEffect(forgotPasswordResponse) {
        when (forgotPasswordResponse?.status) {
            Result.Status.SUCCESS -> {
                // The email is formatted into the message so the user sees which address the new
                // code went to.
                Toast.makeText(
                    context,
                    context.getString(R.string.new_verification_code, emailAddress),
                    Toast.LENGTH_LONG
                ).show()
            }

            Result.Status.ERROR -> {
                Toast.makeText(
                    context,
                    context.getString(R.string.error_sending_verification),
                    Toast.LENGTH_LONG
                ).show()
            }

            // An expired response shows a notice and immediately asks for a fresh code. Whatever
            // that request emits re-enters this same effect with a new key.
            Result.Status.EXPIRED_AUTH -> {
                Toast.makeText(
                    context,
                    context.getString(R.string.expired_verification_code, emailAddress),
                    Toast.LENGTH_LONG
                ).show()
                viewModel.onResendCodeButtonPressed(emailAddress)
            }
            else -> {
                // Nothing to do
            }
        }
    }

    // Show invalid code pop-up
    if (showInvalidCodeDialog)
        // Composed before and outside the OurAppTheme block, so the dialog takes whatever theme
        // surrounds this composable, not OurAppTheme.
        AlertDialog(
            title = { Text(text = stringResource(R.string.verify_email)) },
            text = { Text(text = stringResource(R.string.invalid_code)) },
            onDismissRequest = { showInvalidCodeDialog = false },
            confirmButton = { TextButton(onClick = { showInvalidCodeDialog = false }) { Text(text = stringResource(R.string.ok)) } },
        )

    // The visible layout is a single full-size column: heading, the four code fields, submit, and
    // resend.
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
                text = stringResource(R.string.verify_email),
                style = OurTextStyle(
                    fontWeight = FontWeight.Bold,
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 24
                )
            )

            Spacer(modifier = Modifier.height(24.dp))

            // Row for 4-digit code
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                // Code fields
                CodeDigitField(
                    value = dig0,
                    onValueChange = {
                        dig0 = it
                        if (it.isNotEmpty()) digitFocus1.requestFocus()
                    },
                    focusRequester = digitFocus0
                )
                // Fields 0 to 2 move focus forward only when their new value is non-empty.
                // Clearing a field with backspace leaves focus where it is.
                Spacer(Modifier.width(8.dp))
                CodeDigitField(
                    value = dig1,
                    onValueChange = {
                        dig1 = it
                        if (it.isNotEmpty()) digitFocus2.requestFocus()
                    },
                    focusRequester = digitFocus1
                )
                Spacer(Modifier.width(8.dp))
                CodeDigitField(
                    value = dig2,
                    onValueChange = {
                        dig2 = it
                        if (it.isNotEmpty()) digitFocus3.requestFocus()
                    },
                    focusRequester = digitFocus2
                )
                Spacer(Modifier.width(8.dp))
                // The last field stores its digit and moves focus nowhere, since no field follows
                // it.
                CodeDigitField(
                    value = dig3,
                    onValueChange = { dig3 = it },
                    focusRequester = digitFocus3
                )
            }

            // The button below joins the four digits at click time. For example, "4","7","2","1"
            // sends 4721, and four blank fields send 0. The verdict comes back through
            // verifyCodeResponse.
            Spacer(modifier = Modifier.height(24.dp))

            // Continue button
            Button(
                onClick = {
                    viewModel.onSubmitButtonPressed(
                        emailAddress,
                        getCodeFromDigits(dig0, dig1, dig2, dig3)
                    )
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

            // Resend Code Button
            Spacer(modifier = Modifier.height(16.dp))

            // Asks for a new code for the same address. No digit state is reset, so previously
            // typed digits remain in the fields.
            TextButton(
                onClick = {
                    viewModel.onResendCodeButtonPressed(emailAddress)
                },
            ) {
                Text(
                    text = stringResource(R.string.resend_verification_code),
                    color = MaterialTheme.colorScheme.onPrimary
                )
            }
        }
    }
}

/**
 * Sign-up variant: once the code is confirmed it signs in with the email and password it was
 * given, then calls onSignedIn. signUpViewModel handles confirmation and resends, and
 * changePasswordViewModel handles the sign-in.
 */
@Composable
fun ConfirmEmailSignUpComposable(data: ConfirmSignUpData) {
    val email = data.email
    // Kept only so the SUCCESS branch of the confirmation effect can sign in without asking the
    // user again.
    val password = data.password
    val changePasswordViewModel = data.confirmSignUpViewModelData.changePasswordViewModel
    val signUpViewModel = data.confirmSignUpViewModelData.signUpViewModel
    val onSignedIn = data.confirmSignUpActions.onSignedIn

    val context = LocalContext.current
    var dig0 by remember { mutableStateOf("") }
    var dig1 by remember { mutableStateOf("") }
    var dig2 by remember { mutableStateOf("") }
    var dig3 by remember { mutableStateOf("") }

    val confirmEmailResponse by signUpViewModel.confirmEmailResponse.collectAsState()
    val resendCodeResponse by signUpViewModel.resendCodeResponse.collectAsState()
    // This flow emits a bare status, unlike the others, so its effect switches on the value itself
    // rather than on ?.status.
    val signInStatus by changePasswordViewModel.status.collectAsState()
    var showInvalidCodeDialog by remember { mutableStateOf(false) }

    val digitFocus0 = remember { FocusRequester() }
    val digitFocus1 = remember { FocusRequester() }
    val digitFocus2 = remember { FocusRequester() }
    val digitFocus3 = remember { FocusRequester() }

    LaunchedEffect(Unit) {
        digitFocus0.requestFocus()
    }

    // Same keyed-restart rule as the verify effect in the forgot-password screen: a new
    // confirmEmailResponse value reruns this block.
    LaunchedEffect(confirmEmailResponse) {
        when (confirmEmailResponse?.status) {
            Result.Status.SUCCESS -> {
                // Confirmation alone does not leave the screen. The sign-in started here reports
                // through signInStatus, and only that effect calls onSignedIn.
                changePasswordViewModel.signIn(email, password)
            }

            Result.Status.ERROR -> {
                showInvalidCodeDialog = true
            }

            else -> {
                // Other states are ignored in this screen.
            }
        }
    }

    // Reached after the sign-in started on confirmation. On ERROR the user stays on this screen
    // with a toast, and only SUCCESS navigates away.
    LaunchedEffect(signInStatus) {
        when (signInStatus) {
            Result.Status.SUCCESS -> {
                onSignedIn()
            }

            Result.Status.ERROR -> {
                Toast.makeText(
                    context,
                    context.getString(R.string.error_signing_in),
                    Toast.LENGTH_LONG
                ).show()
            }

            else -> {
                // Other states need no handling here
            }
        }
    }

    // Handles resend outcomes for the sign-up flow with the same three branches as the
    // forgot-password screen.
    LaunchedEffect(resendCodeResponse) {
        when (resendCodeResponse?.status) {
            Result.Status.SUCCESS -> {
                Toast.makeText(
                    context,
                    context.getString(R.string.new_verification_code, email),
                    Toast.LENGTH_LONG
                ).show()
            }

            Result.Status.ERROR -> {
                Toast.makeText(
                    context,
                    context.getString(R.string.error_sending_verification),
                    Toast.LENGTH_LONG
                ).show()
            }

            Result.Status.EXPIRED_AUTH -> {
                Toast.makeText(
                    context,
                    context.getString(R.string.expired_verification_code, email),
                    Toast.LENGTH_LONG
                ).show()
                // As in the other screen, an expired result requests a new code at once, and the
                // emission from that request re-triggers this effect.
                signUpViewModel.onResendCodeButtonPressed(email)
            }
            else -> {
                // Other states do not need to be handled.
            }
        }
    }
    // Show invalid code pop-up
    if (showInvalidCodeDialog)
        AlertDialog(
            title = { Text(text = stringResource(R.string.verify_email)) },
            text = { Text(text = stringResource(R.string.invalid_code)) },
            onDismissRequest = { showInvalidCodeDialog = false },
            confirmButton = { TextButton(onClick = { showInvalidCodeDialog = false }) { Text(text = stringResource(R.string.ok)) } },
        )

    // Layout matches the forgot-password screen. The differences are the confirm label and which
    // view model calls the two buttons make.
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
                text = stringResource(R.string.verify_email),
                style = OurTextStyle(
                    fontWeight = FontWeight.Bold,
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 24
                )
            )

            Spacer(modifier = Modifier.height(24.dp))

            // Row for 4-digit code
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                // Code fields
                CodeDigitField(
                    value = dig0,
                    onValueChange = {
                        dig0 = it
                        if (it.isNotEmpty()) digitFocus1.requestFocus()
                    },
                    focusRequester = digitFocus0
                )
                Spacer(Modifier.width(8.dp))
                CodeDigitField(
                    value = dig1,
                    onValueChange = {
                        dig1 = it
                        if (it.isNotEmpty()) digitFocus2.requestFocus()
                    },
                    focusRequester = digitFocus1
                )
                Spacer(Modifier.width(8.dp))
                CodeDigitField(
                    value = dig2,
                    onValueChange = {
                        dig2 = it
                        if (it.isNotEmpty()) digitFocus3.requestFocus()
                    },
                    focusRequester = digitFocus2
                )
                Spacer(Modifier.width(8.dp))
                CodeDigitField(
                    value = dig3,
                    onValueChange = { dig3 = it },
                    focusRequester = digitFocus3
                )
            }

            // The button below calls confirmSignUp with the joined code (four blanks give 0). The
            // outcome arrives through confirmEmailResponse.
            Spacer(modifier = Modifier.height(24.dp))

            // Continue button
            Button(
                onClick = {
                    signUpViewModel.confirmSignUp(
                        email,
                        getCodeFromDigits(dig0, dig1, dig2, dig3)
                    )
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp),
                colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.secondary),
            ) {
                Text(
                    text = stringResource(R.string.confirm),
                    color = MaterialTheme.colorScheme.onSecondary
                )
            }

            // Resend Code Button
            Spacer(modifier = Modifier.height(16.dp))

            // Requests another code through signUpViewModel; the digit fields keep their contents.
            TextButton(
                onClick = {
                    signUpViewModel.onResendCodeButtonPressed(email)
                },
            ) {
                Text(
                    text = stringResource(R.string.resend_verification_code),
                    color = MaterialTheme.colorScheme.onPrimary
                )
            }
        }
    }
}

/**
 * One box of the code row. It forwards an edit to the parent only if the edit leaves at most one
 * character, all digits. Focus movement is left to the parent's callback.
 */
@Composable
private fun CodeDigitField(
    value: String,
    onValueChange: (String) -> Unit,
    focusRequester: FocusRequester
) {
    OutlinedTextField(
        value = value,
        onValueChange = {
            if (it.length <= 1 && it.all { char -> char.isDigit() }) {
                // The parent owns the state, so the box shows a new value only after the parent
                // updates value.
                onValueChange(it)
            }
        },
        modifier = Modifier
            .width(56.dp)
            .focusRequester(focusRequester),
        textStyle = OurTextStyle(
            fontWeight = FontWeight.Bold,
            fontSize = 24
        ).copy(textAlign = TextAlign.Center),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        singleLine = true
    )
}

/**
 * Concatenates the four strings and parses them as an Int. Each input is "" or one digit, so the
 * text is at most four characters and cannot overflow Int.
 */
private fun getCodeFromDigits(
    dig0: String, dig1: String, dig2: String, dig3: String
): Int {
    // Four blank fields give "", which toInt rejects with NumberFormatException. That case returns
    // 0 instead of throwing into a click handler or effect.
    try {
        return (dig0 + dig1 + dig2 + dig3).toInt()
    } catch (e: NumberFormatException) {
        // Return 0 as an invalid value
        return 0
    }
}

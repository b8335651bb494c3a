/*
 * Drives the forgot-password steps (request a code by email, verify that code, then set a new
 * password) and also offers a plain sign-in. Each step launches a coroutine in viewModelScope and
 * copies every emission of the repository flow into its own state flow for the UI to observe. The
 * button handlers check input before any request: a bad email or mismatched passwords set a flag
 * false and return without calling the repository. No step order is enforced, since the caller
 * passes the email and code into each step.
 */
package com.dradarel.identity.ui.viewModels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dradarel.data.network.Result
import com.dradarel.data.network.User
import com.dradarel.identity.domain.repository.ForgotPasswordRepository
import com.dradarel.repository.SignInRepository
import com.dradarel.utils.ValidationUtils

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import okhttp3.ResponseBody

class ChangePasswordViewModel @Inject constructor(
    private val forgotPasswordRepository: ForgotPasswordRepository,
    val signInRepository: SignInRepository
) : ViewModel() {

    /**
     * Each response flow holds only the latest emission of its request and stays null until that
     * request first emits.
     */
    private val _verifyCodeResponse = MutableStateFlow<Result<ResponseBody>?>(null)
    val verifyCodeResponse: StateFlow<Result<ResponseBody>?> = _verifyCodeResponse

    private val _resetPasswordResponse = MutableStateFlow<Result<ResponseBody>?>(null)
    val resetPasswordResponse: StateFlow<Result<ResponseBody>?> = _resetPasswordResponse

    private val _forgotPasswordResponse = MutableStateFlow<Result<ResponseBody>?>(null)
    val forgotPasswordResponse: StateFlow<Result<ResponseBody>?> = _forgotPasswordResponse

    /**
     * Starts true so no error shows before the first check.
     */
    private val _emailValid = MutableStateFlow(true)
    val emailValid: StateFlow<Boolean> = _emailValid

    private val _status = MutableStateFlow<Result.Status?>(null)
    val status: StateFlow<Result.Status?> = _status

    private val _user = MutableStateFlow<User?>(null)
    val user: StateFlow<User?> = _user

    private val _passwordMatch = MutableStateFlow(true)
    val passwordMatch: StateFlow<Boolean> = _passwordMatch

    private fun forgotPassword(email: String) {
        // Each call launches a new collection, so repeated presses can run side by side and all
        // write this same flow.
        viewModelScope.launch {
            forgotPasswordRepository.forgotPassword(email).collect { response ->
                _forgotPasswordResponse.value = response
            }
        }
    }

    fun signIn(email: String, password: String) {
        viewModelScope.launch {
            signInRepository.signIn(email, password).collect { result ->
                val data = result.data
                // The user is overwritten on every emission, becoming null whenever result.data is
                // null.
                _user.value = data
                _status.value = result.status
            }
        }
    }

    private fun verifyCode(email: String, code: Int) {
        viewModelScope.launch {
            forgotPasswordRepository.verifyForgotPasswordCode(email, code).collect { response ->
                _verifyCodeResponse.value = response
            }
        }
    }

    private fun resetForgotPassword(email: String, code: Int, password: String) {
        viewModelScope.launch {
            forgotPasswordRepository.resetForgotPassword(email, code, password).collect { response ->
                _resetPasswordResponse.value = response
            }
        }
    }

    fun onContinueButtonPressed(emailInput: String) {
        // An invalid email sets the flag false and sends nothing; a valid one resets it to true,
        // clearing any earlier error, before the code is requested.
        if (ValidationUtils.emailInvalid(emailInput)) {
            _emailValid.value = false
            return
        }
        _emailValid.value = true
        forgotPassword(emailInput)
    }

    fun onSubmitButtonPressed(emailInput: String, code: Int) {
        verifyCode(emailInput, code)
    }

    fun onResetPasswordButtonPressed(
        emailInput: String,
        code: Int,
        passwordInput: String,
        confirmPassword: String
    ) {
        // Only the equality of the two inputs is checked; on mismatch the reset request is never
        // sent.
        if (!ValidationUtils.passwordsMatch(passwordInput, confirmPassword)) {
            _passwordMatch.value = false
            return
        }

        _passwordMatch.value = true

        resetForgotPassword(emailInput, code, passwordInput)
    }

    fun onResendCodeButtonPressed(email: String) {
        // Reuses the same request as Continue but skips email validation.
        forgotPassword(email)
    }
}

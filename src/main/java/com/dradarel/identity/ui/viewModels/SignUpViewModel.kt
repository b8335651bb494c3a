/*
 * Validates sign-up form input and sends sign-up, email confirmation and code resend requests
 * through a SignUpRepository, exposing each outcome as a StateFlow the UI can observe. Pressing
 * sign up resets five validity flags to true, clears each flag whose check fails, and calls the
 * repository only when every check passes. Each repository call runs in viewModelScope, and every
 * Result it emits replaces the value of the matching response flow.
 */
package com.dradarel.identity.ui.viewModels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dradarel.data.network.Result
import com.dradarel.identity.domain.repository.SignUpRepository
import com.dradarel.utils.ValidationUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import okhttp3.ResponseBody

@HiltViewModel
class SignUpViewModel @Inject constructor(val repository: SignUpRepository) : ViewModel() {
    /**
     * Holds the latest Result from the sign-up call, and stays null until the first emission.
     */
    private val _response = MutableStateFlow<Result<ResponseBody>?>(null)
    val response: StateFlow<Result<ResponseBody>?>
        get() = _response

    private val _confirmEmailResponse = MutableStateFlow<Result<ResponseBody>?>(null)
    val confirmEmailResponse: StateFlow<Result<ResponseBody>?>
        get() = _confirmEmailResponse

    /**
     * Every validity flag starts true, so the form reads as valid until a submit marks a field
     * false.
     */
    private val _emailValid = MutableStateFlow(true)
    val emailValid: StateFlow<Boolean>
        get() = _emailValid

    private val _passwordValid = MutableStateFlow(true)
    val passwordValid: StateFlow<Boolean>
        get() = _passwordValid

    private val _passwordMatch = MutableStateFlow(true)
    val passwordMatch: StateFlow<Boolean>
        get() = _passwordMatch

    private val _firstNameValid = MutableStateFlow(true)
    val firstNameValid: StateFlow<Boolean>
        get() = _firstNameValid

    private val _lastNameValid = MutableStateFlow(true)
    val lastNameValid: StateFlow<Boolean>
        get() = _lastNameValid

    private val _resendCodeResponse = MutableStateFlow<Result<ResponseBody>?>(null)
    val resendCodeResponse: StateFlow<Result<ResponseBody>?>
        get() = _resendCodeResponse

    fun onSignUpButtonPressed(emailInput: String, password: String, passwordMatch: String, firstName: String, lastName: String) {
        // Resetting first clears errors left by an earlier attempt for fields that now pass.
        _emailValid.value = true
        _passwordValid.value = true
        _passwordMatch.value = true
        _firstNameValid.value = true
        _lastNameValid.value = true
        var error = false

        // Each check runs whatever the earlier ones returned, so all bad fields are flagged in one
        // press.
        if (!ValidationUtils.isValidEmail(emailInput)) {
            error = true
            _emailValid.value = false
        }
        if (!ValidationUtils.isValidPassword(password)) {
            error = true
            _passwordValid.value = false
        }
        // Runs even when the password itself failed validation, so both flags can be false
        // together.
        if (!ValidationUtils.passwordsMatch(password, passwordMatch)) {
            error = true
            _passwordMatch.value = false
        }
        if (!ValidationUtils.isValidName(firstName)) {
            error = true
            _firstNameValid.value = false
        }
        if (!ValidationUtils.isValidName(lastName)) {
            error = true
            _lastNameValid.value = false
        }

        // For example, valid email and names with a mismatched confirmation set only passwordMatch
        // false and skip the network call.
        if (!error) signUpUser(firstName, lastName, emailInput, password)
    }

    private fun signUpUser(firstName: String, lastName: String, email: String, password: String) {
        viewModelScope.launch {
            // The collector runs until the repository flow completes or viewModelScope is
            // cancelled. Each press launches another collector, so overlapping calls can both
            // write to _response.
            repository.signUp(firstName, lastName, email, password).collect {
                _response.value = it
            }
        }
    }

    /**
     * Does no local validation and passes email and code straight to the repository.
     */
    fun confirmSignUp(email: String, code: Int) {
        viewModelScope.launch {
            repository.confirmSignUp(email, code).collect {
                _confirmEmailResponse.value = it
            }
        }
    }

    private fun resendCode(email: String) {
        viewModelScope.launch {
            repository.resendCode(email).collect {
                _resendCodeResponse.value = it
            }
        }
    }

    /**
     * Public entry point that delegates to the private resendCode.
     */
    fun onResendCodeButtonPressed(email: String) {
        resendCode(email)
    }
}

/*
 * Drives a sign-in screen through state flows that the UI observes. A press validates email and
 * password, and only valid input starts a repository sign-in whose emitted results fill the user
 * and status flows. The validation flag and a connectivity flag set by the caller are exposed as
 * separate flows. From creation, the repository's existing-user flow keeps the Crashlytics user id
 * in step with whoever is signed in.
 */
package com.dradarel.identity.ui.viewModels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dradarel.data.network.Result
import com.dradarel.data.network.User
import com.dradarel.identity.ui.useCases.SignInUseCase
import com.dradarel.repository.SignInRepository
import com.dradarel.utils.ValidationUtils

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class SignInViewModel @Inject constructor(
    private val userRepository: SignInRepository,
    private val firebaseAnalytics: FirebaseAnalytics
) : ViewModel(), SignInUseCase {

    private val _user = MutableStateFlow<User?>(null)
    val user: StateFlow<User?> get() = _user

    private val _status = MutableStateFlow<Result.Status?>(null)
    val status: StateFlow<Result.Status?> get() = _status

    // True means the last inputs passed validation, so no error shows before the first attempt.
    private val _showValidatorError = MutableStateFlow(true)
    val showValidatorError: StateFlow<Boolean> get() = _showValidatorError

    private val _internetConnection = MutableStateFlow(true)
    val internetConnection: StateFlow<Boolean> get() = _internetConnection

    override fun checkForSignedInUser(): Flow<User?> = userSignedInNow()

    override fun onLoginButtonPressed(
        emailInput: String,
        passwordInput: String
    ) {
        val inputsValid = ValidationUtils.isValidEmail(emailInput) && ValidationUtils.isValidPassword(passwordInput)
        // The password is checked only when the email is valid, and either failure stores false,
        // which shows the error.
        _showValidatorError.value = inputsValid
        if (inputsValid) {
            signInUser(emailInput, passwordInput)
        }
    }

    fun clearValidatorError() {
        // Returns the screen to its state before any attempt, with no status and no validation
        // error.
        _status.value = null
        _showValidatorError.value = true
    }

    private fun signInUser(email: String, password: String) {
        viewModelScope.launch {
            val userState = userRepository.signIn(email, password)
            // Each emission overwrites both user and status, so the flows always hold the
            // repository's latest result.
            userState.collect {
                _user.value = it.data
                _status.value = it.status
            }
        }
    }

    /**
     * The flow is cold, so each collection asks the repository again instead of reusing a value
     * read earlier.
     */
    private fun userSignedInNow() = flow {
        emit(userRepository.getExistingUserNow())
    }

    init {
        // Keep the Crashlytics user id in sync with the signed-in user.
        viewModelScope.launch {
            userRepository.getExistingUser().collect {
                val userId: String = it?.userId ?: ""
                FirebaseCrashlytics.getInstance().setUserId(userId)
            }
        }
    }

    fun setInternetConnection(connected: Boolean) {
        _internetConnection.value = connected
    }
}

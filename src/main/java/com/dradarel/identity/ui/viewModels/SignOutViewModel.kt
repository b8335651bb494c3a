package com.dradarel.identity.ui.viewModels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dradarel.repository.SignInRepository
import com.dradarel.utils.AnalyticsUtils

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class SignOutViewModel @Inject constructor(
    private val userRepository: SignInRepository
): ViewModel() {

    private val _signedOut = MutableStateFlow(false)

    fun signOutUser() {
        // The repository call runs on the IO dispatcher, off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            val userState = userRepository.signOutExistingUser()
            userState.collect {
                _signedOut.value = it
                // Analytics identity is reset only when the repository reports a successful
                // sign-out.
                if (it) {
                    AnalyticsUtils.resetUser()
                }
            }
        }
    }
}

package com.dradarel.identity.ui.viewModels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dradarel.data.network.Result
import com.dradarel.repository.SignInRepository
import com.dradarel.utils.AnalyticsUtils

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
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

    /**
     * Deletes the account on the server with the signed-in user's access token, then signs the
     * user out locally and calls onAccountDeleted on the main thread. Nothing happens without a
     * signed-in user, and a failed deletion keeps the user signed in. The delete request takes no
     * reason, so deleteReason is not sent.
     */
    fun accountDelete(userId: String, deleteReason: String?, onAccountDeleted: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            val user = userRepository.getExistingUserNow() ?: return@launch
            userRepository.deleteAccount(user.access_token, userId).collect { result ->
                if (result.status == Result.Status.SUCCESS) {
                    signOutUser()
                    withContext(Dispatchers.Main) {
                        onAccountDeleted()
                    }
                }
            }
        }
    }
}

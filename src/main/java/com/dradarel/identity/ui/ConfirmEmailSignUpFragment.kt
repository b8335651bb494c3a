/*
 * Drives the sign-up email confirmation step on top of the forgot-password confirmation screen it
 * extends. A submitted code goes to signUpViewModel.confirmSignUp, and a SUCCESS on
 * confirmEmailResponse calls onValidCode. onValidCode signs in through viewModel with the stored
 * email and password. A SUCCESS on viewModel.status then opens the home flow and finishes the
 * activity. Resend requests follow a separate path through resendCodeResponse.
 */
package com.dradarel.identity.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.dradarel.data.network.Result
import com.dradarel.navigation.SignInNavigationFlow
import kotlinx.coroutines.launch

class ConfirmEmailSignUpFragment : ConfirmEmailForgotPasswordFragment() {

    override fun setup() {
        super.setup()
        // repeatOnLifecycle starts the block each time the view reaches STARTED and cancels it on
        // stop. Each collect suspends, so each flow gets its own child launch to run alongside the
        // others.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED){
                launch {
                    signUpViewModel.confirmEmailResponse.collect { response ->
                        when (response?.status) {
                            Result.Status.SUCCESS -> {
                                onValidCode()
                            }
                            Result.Status.ERROR -> {
                                onInvalidCode()
                            }
                            Result.Status.LOADING -> {

                            }
                            else -> {}
                        }
                    }
                }
                launch {

                    signUpViewModel.resendCodeResponse.collect { response ->
                        when (response?.status) {
                            Result.Status.SUCCESS -> {
                                onResendCodeSuccess()
                            }
                            Result.Status.ERROR -> {
                                errorOnResendCode()
                            }
                            // Only the resend flow maps EXPIRED_AUTH, to onExpiredCode.
                            Result.Status.EXPIRED_AUTH -> {
                                onExpiredCode()
                            }
                            Result.Status.LOADING -> {

                            }
                            else -> {}
                        }
                    }
                }
                launch {
                    viewModel.status.collect { status ->
                        when (status) {
                            Result.Status.SUCCESS -> {
                                navi.navigateToFlow(SignInNavigationFlow.HomePage())
                                // Finishing after navigation takes this confirmation screen's
                                // activity off the stack once home is shown.
                                activity?.finish()
                            }
                            Result.Status.LOADING -> {

                            }
                            else -> {}
                        }
                    }
                }
            }
        }
    }
    override fun onSubmitButtonPressed() {
        signUpViewModel.confirmSignUp(email = emailInput, code = codeInput)
    }

    /**
     * The local copies allow smart casts to non-null. If either value is null, no sign-in is
     * attempted.
     */
    override fun onValidCode() {
        val email = email
        if(email != null) {
            val password = password
            if(password != null) {
                viewModel.signIn(email = email, password = password)
            }
        }
    }

    override fun resendCode() {
        // With a null email no resend request is sent.
        val email = email
        if(email != null) {
            signUpViewModel.onResendCodeButtonPressed(email = email)
        }
    }
}

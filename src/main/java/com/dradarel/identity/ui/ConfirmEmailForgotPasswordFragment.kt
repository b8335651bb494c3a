/*
 * Drives the screen where a user types a four-digit code sent by email during a password reset.
 * setup reads the email and password arguments and wires the submit and resend buttons. While the
 * view is at least STARTED, it collects two flows from the activity-scoped
 * ChangePasswordViewModel: code verification results and resend results. A verified code leads to
 * the create-new-password flow with the email and the code; failures show a dialog or a toast.
 * setup must run first, because emailInput, resendCode and onExpiredCode all read the email it
 * stores.
 */
package com.dradarel.identity.ui

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.dradarel.data.network.Result
import com.dradarel.identity.R
import com.dradarel.identity.databinding.FragmentVerifyEmailBinding
import com.dradarel.identity.domain.views.ForgotPasswordView
import com.dradarel.identity.ui.viewModels.ChangePasswordViewModel
import com.dradarel.identity.ui.viewModels.SignUpViewModel
import com.dradarel.navigation.SignInNavigationFlow
import com.dradarel.ui.BaseDataBindingFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
open class ConfirmEmailForgotPasswordFragment : BaseDataBindingFragment<FragmentVerifyEmailBinding>(),
    ForgotPasswordView {

    /**
     * Scoped to the hosting activity, so fragments of that activity share this instance and its
     * flows.
     */
    val viewModel: ChangePasswordViewModel by activityViewModels()
    val signUpViewModel: SignUpViewModel by activityViewModels()

    var email: String? = null
    var password: String? = null

    override fun getTypedBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentVerifyEmailBinding.inflate(inflater, container, false)

    /**
     * Falls back to an empty string when no "email" argument was given, so callers always get a
     * non-null value.
     */
    override val emailInput: String get() {
        return email ?: ""
    }

    /**
     * Joins the four boxes in order: "1","2","3","4" gives 1234, but "0","4","5","6" gives 456
     * because the leading zero is lost in the Int. When every box is empty it returns 0 rather
     * than parsing an empty string.
     */
    override val codeInput: Int get() {
        if(checkIfCodeIsEmpty()) {
            return ("" +
                    binding.code0.text +
                    binding.code1.text +
                    binding.code2.text +
                    binding.code3.text).toInt()
        }
        return 0
    }

    override fun setup() {
        // Stored before the collectors start, because their handlers read email.
        email = arguments?.getString("email")
        password = arguments?.getString("password")

        showKeyboard()
        binding.submitButton.setOnClickListener { onSubmitButtonPressed() }

        binding.code0.requestFocusFromTouch()

        binding.forgotPasswordResendCodeButton.setOnClickListener {
            resendCode()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {

                // Each flow gets its own child coroutine, since collect suspends and a second
                // collect written after the first in the same block would never start.
                launch {
                    viewModel.verifyCodeResponse.collect {
                        // A null response, and any status other than SUCCESS or ERROR, is ignored.
                        when(it?.status){
                            Result.Status.SUCCESS -> onValidCode()
                            Result.Status.ERROR -> onInvalidCode()
                            else -> {}
                        }
                    }
                }

                launch {
                    viewModel.forgotPasswordResponse.collect {
                        when(it?.status){
                            Result.Status.SUCCESS -> {
                                onResendCodeSuccess()
                            }

                            Result.Status.ERROR -> {
                                errorOnResendCode()
                            }

                            // An expired code shows a toast and then requests a new code for the
                            // stored email without user action.
                            Result.Status.EXPIRED_AUTH -> {
                                onExpiredCode()
                            }
                            else -> {}
                        }
                    }
                }
            }
        }
    }

    // True as soon as any of the four code digits has been entered
    private fun checkIfCodeIsEmpty() : Boolean{
        if((binding.code0.text?.length ?: 0) <= 0){
            if((binding.code1.text?.length ?: 0) <= 0){
                if((binding.code2.text?.length ?: 0) <= 0){
                    if((binding.code3.text?.length ?: 0) <= 0){
                        return false
                    }
                }
            }
        }
        return true
    }

    override fun onValidCode() {
        // The code is read again from the input boxes at this moment, not taken from the
        // verification response.
        navi.navigateToFlow(SignInNavigationFlow.CreateNewPassword(email = emailInput, code = codeInput))
    }

    fun onResendCodeSuccess() {
        Toast.makeText(context, getString(R.string.new_verification_code, email), Toast.LENGTH_LONG).show()
    }

    override fun onInvalidCode() {
        AlertDialog.Builder(context)
            .setTitle(R.string.invalid_verification_code_title)
            .setMessage(R.string.invalid_verification_code)
            .setPositiveButton("continue") { dialog, which ->
                dialog.dismiss()
            }
            .show()
    }

    override fun onSubmitButtonPressed() {
        viewModel.onSubmitButtonPressed(emailInput,codeInput)
    }

    override fun resendCode() {
        // Does nothing when no email argument was supplied.
        email?.let { viewModel.onResendCodeButtonPressed(it) }
    }

    override fun resendEmailCode(email: String) {
        viewModel.onResendCodeButtonPressed(email)
    }

    fun errorOnResendCode() {
        Toast.makeText(context, getString(R.string.error_sending_verification), Toast.LENGTH_LONG).show()
    }

    fun onExpiredCode() {
        Toast.makeText(context, getString(R.string.expired_verification_code, email), Toast.LENGTH_LONG).show()
        // Sends the same request as the resend button, so its result arrives again through
        // forgotPasswordResponse.
        email?.let { viewModel.onResendCodeButtonPressed(it) }
    }

    private fun showKeyboard() {
        context?.let {
            val imm: InputMethodManager? = it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // toggleSoftInput flips the keyboard's current state, so it opens the keyboard only if
            // it was hidden.
            imm!!.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
        }
    }
}

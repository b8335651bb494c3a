/*
 * Collects an email address for a password reset and hands it to a view model shared with the
 * hosting activity. A button press sends the current text to the view model. A successful
 * forgot-password response then navigates to email verification, and a false email-validity value
 * shows an inline error. Both streams are collected only while the view is at least started, and
 * collection restarts when it returns.
 */
package com.dradarel.identity.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.textfield.TextInputLayout
import com.dradarel.core.common.databinding.FragmentForgotPasswordBinding
import com.dradarel.data.network.Result
import com.dradarel.identity.R
import com.dradarel.identity.domain.views.ForgotPasswordView
import com.dradarel.identity.ui.viewModels.ChangePasswordViewModel
import com.dradarel.navigation.SignInNavigationFlow
import com.dradarel.ui.BaseDataBindingFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ForgotPasswordFragment :
    BaseDataBindingFragment<FragmentForgotPasswordBinding>(), ForgotPasswordView {

    /**
     * Scoped to the activity, so other fragments of the same activity get this instance and its
     * state.
     */
    val viewModel: ChangePasswordViewModel by activityViewModels()

    /**
     * Read from the field on each access, so navigation uses the text present when success
     * arrives, even if it was edited after submitting.
     */
    override val emailInput: String
        get() = binding.forgottenPasswordEmail.text.toString()


    override fun getTypedBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentForgotPasswordBinding {
        return FragmentForgotPasswordBinding.inflate(inflater, container, false)
    }

    override fun setup() {
        binding.continueButton.setOnClickListener { viewModel.onContinueButtonPressed(emailInput) }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.forgotPasswordResponse.collect {
                        // Null and non-success statuses are ignored.
                        when (it?.status) {
                            Result.Status.SUCCESS -> onValidEmail()
                            else -> {}
                        }
                    }
                }

                launch {
                    viewModel.emailValid.collect {
                        // A true value leaves any shown error in place; clearErrors passes null to
                        // remove it.
                        if (!it) setInvalidEmailError(getString(R.string.invalid_email))
                    }
                }
            }
        }
    }


    override fun onValidEmail() {
        navi.navigateToFlow(SignInNavigationFlow.VerifyEmailForgotPassword(emailInput))
    }

    override fun setInvalidEmailError(error: String?) {
        setEditTextError(binding.forgottenPasswordEmailLayout, error)
    }

    override fun clearErrors() {
        setInvalidEmailError(null)
    }
}

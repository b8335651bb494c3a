/*
 * Collects a four-digit code and an email for a sign-up confirmation, hands both to an
 * activity-scoped view model, and reacts to its verification result. The submit listener validates
 * the code locally before calling the view model. A collector reacts to the view model's response
 * flow only while the view is at least STARTED.
 */
package com.dradarel.identity.ui

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.dradarel.data.network.Result
import com.dradarel.identity.databinding.FragmentConfirmSignUpBinding
import com.dradarel.identity.domain.views.ForgotPasswordView
import com.dradarel.identity.ui.viewModels.ChangePasswordViewModel
import com.dradarel.navigation.SignInNavigationFlow
import com.dradarel.ui.BaseDataBindingFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ConfirmSignUpFragment : BaseDataBindingFragment<FragmentConfirmSignUpBinding>(),
    ForgotPasswordView {

    /**
     * The activity scope shares one view model instance with the host activity and its other
     * fragments.
     */
    val viewModel by activityViewModels<ChangePasswordViewModel>()
    var email: String? = null

    override fun setup() {
        // This is null when there are no arguments or no "email" key, and emailInput then falls
        // back to an empty string.
        email = arguments?.getString("email")
        // register click listeners
        binding.submitButton.setOnClickListener {
            // codeInput throws when any field is empty or non-numeric, e.g. "12a4"; the error
            // dialog is shown and nothing is submitted.
            val code = try {
                codeInput
            } catch (e: NumberFormatException) {
                onInvalidCode()
                return@setOnClickListener
            }
            viewModel.onSubmitButtonPressed(
                emailInput = emailInput,
                code = code,
            )
        }

        // register observers
        viewLifecycleOwner.lifecycleScope.launch {
            // flowWithLifecycle stops collecting below STARTED and restarts on return, so results
            // aren't handled while the view is in the background.
            viewModel.verifyCodeResponse
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { state ->
                    when (state?.status) {
                        Result.Status.SUCCESS -> {
                            onValidEmail()
                        }

                        Result.Status.ERROR -> {
                            onInvalidCode()
                        }

                        else -> {

                        }
                    }
                }
        }
    }

    override fun getTypedBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): FragmentConfirmSignUpBinding {
        return FragmentConfirmSignUpBinding.inflate(inflater, container, false)
    }

    override val emailInput: String get() {
        return email ?: ""
    }

    override val codeInput: Int get() {
        // Four digit fields "0","4","2","7" become "0427" and parse to 427, so a leading zero is
        // lost.
        return "${binding.code0.text}${binding.code1.text}${binding.code2.text}${binding.code3.text}".toInt()
    }

    override fun onValidCode() {
        navi.navigateToFlow(SignInNavigationFlow.SignIn())
    }

    override fun onInvalidCode() {
        AlertDialog.Builder(context)
            .setTitle("Incorrect Verification Code")
            .setMessage("You have entered an incorrect verification code. Please try again.")
            .setPositiveButton("continue") { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }
}

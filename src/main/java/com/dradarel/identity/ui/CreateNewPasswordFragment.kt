/*
 * Collects a new password and its confirmation for an email and numeric code taken from the
 * fragment arguments, and passes all four to the activity-scoped ChangePasswordViewModel when the
 * reset button is pressed. setup reads the arguments first, then wires the button and starts two
 * collectors that run while the view is at least STARTED. One collector flags the confirmation
 * field when the passwords differ; the other moves to the sign-in flow on a successful reset.
 */
package com.dradarel.identity.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.dradarel.data.network.Result
import com.dradarel.identity.R
import com.dradarel.identity.databinding.FragmentCreateNewPasswordBinding
import com.dradarel.identity.domain.views.ForgotPasswordView
import com.dradarel.identity.ui.viewModels.ChangePasswordViewModel
import com.dradarel.navigation.SignInNavigationFlow
import com.dradarel.ui.BaseDataBindingFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CreateNewPasswordFragment : BaseDataBindingFragment<FragmentCreateNewPasswordBinding>(), ForgotPasswordView {

    /**
     * Both fields keep their defaults until setup copies the fragment arguments into them.
     */
    var email: String? = null
    var code: Int = -1

    /**
     * Scoped to the activity, so every fragment in the same activity shares this view model and
     * its flows.
     */
    val viewModel: ChangePasswordViewModel by activityViewModels()

    /**
     * Falls back to an empty string, so the view model never receives a null email.
     */
    override val emailInput: String get() = email ?: ""

    override val passwordInput: String get() = binding.newPassword.text.toString()

    override val confirmPasswordInput: String get() = binding.confirmNewPassoword.text.toString()

    override val codeInput: Int get() = code

    override fun setup() {
        email = arguments?.getString("email").toString()
        // The !! throws if the fragment has no arguments, and Bundle.getInt returns 0 for a
        // missing key, so code becomes 0 rather than staying -1.
        code = arguments?.getInt("code")!!

        binding.resetPasswordButton.setOnClickListener {
            viewModel.onResetPasswordButtonPressed(
                emailInput,
                codeInput,
                passwordInput,
                confirmPasswordInput
            )
        }



        // Responsible for observing updates in the view model and then reacting to them. Is
        // re-called with each new lifeCycle, and automatically disconnects if the View is destroyed
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {

                // Each flow gets its own child coroutine because collect suspends, so a second
                // collect in the same coroutine would never start.
                launch {
                    viewModel.passwordMatch.collect { passwordMatch ->
                        if (!passwordMatch)
                            setEditTextError(
                                binding.confirmNewPassowrdLayout,
                                getString(R.string.password_match)
                            )
                    }
                }

                launch {
                    viewModel.resetPasswordResponse.collect { resetPasswordResponse ->
                        when (resetPasswordResponse?.status) {
                            Result.Status.SUCCESS -> {
                                onPasswordReset()
                            }

                            Result.Status.ERROR -> {
                                setEditTextError(
                                    binding.confirmNewPassowrdLayout,
                                    getString(R.string.password_match)
                                )
                            }

                            // Loading and null states change nothing on screen.
                            Result.Status.LOADING -> {
                            }
                            null -> {}
                            else -> {}
                        }
                    }
                }
            }
        }
    }

    override fun getTypedBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentCreateNewPasswordBinding {
        // attachToParent is false because the fragment framework adds the returned view to the
        // container itself.
        return FragmentCreateNewPasswordBinding.inflate(inflater, container, false)
    }

    /**
     * Navigates to the sign-in flow before showing the toast, using the fragment's context.
     */
    override fun onPasswordReset() {
        navi.navigateToFlow(SignInNavigationFlow.SignIn())
        Toast.makeText(
            context,
            "Password reset!",
            Toast.LENGTH_LONG
        ).show()
    }
}

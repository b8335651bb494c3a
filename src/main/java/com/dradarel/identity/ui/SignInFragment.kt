/*
 * Runs the sign-in screen: it reads the trimmed email and password fields, hands them to an
 * activity-scoped SignInViewModel and reacts to that view model's user, status and validator
 * flows. Button clicks call the view model or navigate through navi to the sign-up,
 * forgot-password or home flows. Connectivity is stored in the view model before each login
 * attempt, and showSignInError later reads that value to pick its message. When the view is torn
 * down, validation state is cleared on both the fragment and the view model.
 */
package com.dradarel.identity.ui

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.dradarel.data.network.Result
import com.dradarel.identity.R
import com.dradarel.identity.databinding.FragmentSignInBinding
import com.dradarel.identity.domain.views.SignInView
import com.dradarel.identity.ui.viewModels.SignInViewModel
import com.dradarel.navigation.SignInNavigationFlow
import com.dradarel.ui.BaseDataBindingFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SignInFragment : BaseDataBindingFragment<FragmentSignInBinding>(), SignInView {

    /**
     * Scoped to the host activity, so this state is shared with other fragments in that activity
     * and survives this fragment's view being recreated.
     */
    val viewModel by activityViewModels<SignInViewModel>()

    override fun setup() {
        // The outcome reaches the screen through the user flow collected below, which goes to the
        // home page once it emits a non-null user.
        viewModel.checkForSignedInUser()
        checkInternet()

        binding.loginButton.setOnClickListener {
            // Refreshing connectivity before each attempt lets showSignInError choose the right
            // message if this login fails.
            checkInternet()
            // Hides any earlier message and the spinner first; the status collector turns the
            // spinner back on when LOADING arrives.
            clearValidationErrors()
            viewModel.onLoginButtonPressed(emailInput, passwordInput)
        }
        binding.forgotPassword.setOnClickListener {  forgotPassword() }
        binding.signupButton.setOnClickListener { signUpUser() }


        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and begins again when it
            // returns.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.user.collect {
                        // A null user means nobody is signed in, so the screen stays as it is.
                        if (it != null) {
                            setLoadingSpinner(false)
                            signInUser()
                        }
                    }
                }
                launch {
                    viewModel.status.collect { status ->
                        when (status) {
                            Result.Status.LOADING -> setLoadingSpinner(true)
                            Result.Status.ERROR -> {
                                setLoadingSpinner(false)
                                showSignInError()
                            }
                            // Success only stops the spinner; leaving the screen is handled by the
                            // user collector.
                            Result.Status.SUCCESS,
                            null -> setLoadingSpinner(false)
                            else -> {}

                        }
                    }
                }
            }
            launch {
                // true means the input passed validation and hides the message; false shows it.
                viewModel.showValidatorError.collect {
                    showValidatorError(it)
                }
            }
        }
    }

    override fun tearDown() {
        clearValidationErrors()
        viewModel.clearValidatorError()
    }

    override fun getTypedBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?)
            : FragmentSignInBinding {
        return FragmentSignInBinding.inflate(inflater, container, false)
    }

    override val emailInput: String get() = binding.email.text.toString().trimEnd()

    override val passwordInput: String get() = binding.password.text.toString().trimEnd()

    override fun setLoadingSpinner(visible: Boolean) {
        binding.signInSpinner.visibility = if (visible) View.VISIBLE else View.GONE

    }

    override fun signInUser() {
        moveToHomePage()
        activity?.finish()
    }

    override fun signUpUser() {
        moveToSignUpPage()
    }

    private fun moveToSignUpPage(){
        clearValidationErrors()
        navi.navigateToFlow(SignInNavigationFlow.SignUp())
    }

    private fun moveToHomePage() {
       navi.navigateToFlow(SignInNavigationFlow.HomePage())
        activity?.finish()
    }

    override fun forgotPassword() {
        clearValidationErrors()
        navi.navigateToFlow(SignInNavigationFlow.ForgotPassword())
    }

    override fun clearValidationErrors() {
        viewModel.clearValidatorError()
        setEditTextError(binding.emailLayout, null)
        // Also hides the spinner, so calling this ends any visible loading state.
        binding.signInSpinner.visibility = View.GONE
    }

    override fun showValidatorError(validInput: Boolean) {
        binding.signInErrorMessage.visibility = if (validInput) View.GONE else View.VISIBLE
    }

    override fun showSignInError() {
        // Uses the last value stored by checkInternet: true shows sign_in_error, false shows
        // no_internet.
        if (viewModel.internetConnection.value) {
            binding.signInErrorMessage.text = getString(R.string.sign_in_error)
        } else {
            binding.signInErrorMessage.text = getString(R.string.no_internet)
        }
        binding.signInErrorMessage.visibility = View.VISIBLE
    }

    private fun checkInternet() {
        // With no attached context, the stored connectivity flag is left unchanged.
        context?.let {
            val connectivityManager = ContextCompat.getSystemService(
                it,
                ConnectivityManager::class.java
            )!!
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            // A network that is still connecting counts as connected here.
            val isConnected = activeNetworkInfo != null &&
                    activeNetworkInfo.isConnectedOrConnecting
            viewModel.setInternetConnection(isConnected)
        }
    }
}

/*
 * Drives a sign-up form: it reads five trimmed text fields, hands them to a view model shared with
 * the hosting activity, and reacts to that view model's flows by showing per-field errors, an
 * error message, or navigation to email verification. setup wires the focus and click listeners
 * and then starts the flow collectors, so the binding must already be inflated when it runs. Field
 * errors are cleared in two ways: by focusing a field, or in a batch before each submit. It also
 * turns parts of a disclaimer text into tappable links that open web pages.
 */
package com.dradarel.identity.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.os.Bundle
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.textfield.TextInputLayout
import com.dradarel.data.network.Result
import com.dradarel.identity.R
import com.dradarel.identity.databinding.FragmentSignUpUserBinding
import com.dradarel.identity.domain.views.SignUpView
import com.dradarel.identity.ui.viewModels.SignUpViewModel
import com.dradarel.navigation.SignInNavigationFlow
import com.dradarel.userprofile.ui.viewModels.PlayerViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Acts as the SignUpView for the sign-up screen, taking its inputs from the binding's fields and
 * routing every error message through setEditTextError.
 */
@AndroidEntryPoint
class SignUpFragment : Hilt_SignUpFragment<FragmentSignUpUserBinding>(), SignUpView {

    /**
     * activityViewModels scopes both view models to the hosting activity, so their state outlives
     * this fragment's view and is shared with other fragments of the same activity.
     */
    val viewModel: SignUpViewModel by activityViewModels()
    val playerViewModel: PlayerViewModel by activityViewModels()

    /**
     * Only delegates to the inherited implementation.
     */
    override fun setEditTextError(layout: TextInputLayout, error: String?) {
        super.setEditTextError(layout, error)
    }


    override fun setup() {

        // Focusing a field clears only that field's error, so a stale message disappears once the
        // user returns to fix it; it comes back only when the matching validation flow emits false
        // again.
        binding.email.setOnFocusChangeListener { _, isFocused ->
            if (isFocused) {
                setEditTextError(binding.emailLayout, null)
            }
        }
        binding.password.setOnFocusChangeListener { _, isFocused ->
            if (isFocused) {
                setEditTextError(binding.passwordLayout, null)
            }
        }

        binding.confirmPassword.setOnFocusChangeListener { _, isFocused ->
            if (isFocused) {
                setEditTextError(binding.confirmPasswordLayout, null)
            }
        }
        binding.firstName.setOnFocusChangeListener { _, isFocused ->
            if (isFocused) {
                setEditTextError(binding.firstNameLayout, null)
            }
        }

        binding.lastName.setOnFocusChangeListener { _, isFocused ->
            if (isFocused) {
                setEditTextError(binding.lastNameLayout, null)
            }
        }

        // Errors are cleared before the new submit so that only failures from this press remain;
        // the outcome arrives later and asynchronously through the flows collected below.
        binding.signUpButton.setOnClickListener {
            clearInputErrors()
            dismissKeyboard()
            viewModel.onSignUpButtonPressed(
                emailInput,
                passwordInput,
                confirmPasswordInput,
                firstName,
                lastName
            )
        }
        binding.logInButton.setOnClickListener {
            moveToSignIn()
        }

        // The collectors run only while the view is at least STARTED: they are cancelled on stop
        // and relaunched on restart, so anything a flow emits on re-subscription is handled again;
        // being tied to viewLifecycleOwner keeps them from touching the binding after the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.response.collect { result ->
                        when (result?.status) {
                            Result.Status.SUCCESS -> {
                                onValidSignUp()
                            }
                            Result.Status.ERROR -> {
                                // The server message only decides whether to show anything; the
                                // displayed text is always the fixed email-exists string, and
                                // nothing is shown if the fragment is detached from its context.
                                if (result.message != null) {
                                    context?.let { showErrorDialog(it, getString(R.string.email_already_exists)) }
                                }
                            }
                            else -> {}
                        }
                    }
                }
                launch {
                    // Only false emissions act here; a true value does not remove an existing
                    // error, which is left to focus changes and clearInputErrors.
                    viewModel.emailValid.collect { valid ->
                        if (!valid) {
                            setEditTextError(binding.emailLayout, getString(R.string.invalid_email))
                        }
                    }
                }
                launch {
                    viewModel.passwordValid.collect { valid ->
                        if (!valid) {
                            setEditTextError(binding.passwordLayout, getString(R.string.enter_vaild_password))
                        }
                    }
                }
                launch {
                    viewModel.firstNameValid.collect { valid ->
                        if (!valid) {
                            setEditTextError(binding.firstNameLayout, getString(R.string.first_name_required))
                        }
                    }
                }
                launch {
                    viewModel.lastNameValid.collect { valid ->
                        if (!valid) {
                            setEditTextError(binding.lastNameLayout, getString(R.string.last_name_required))
                        }
                    }
                }
                launch {
                    viewModel.passwordMatch.collect { valid ->
                        if (!valid) {
                            setEditTextError(binding.confirmPasswordLayout, getString(com.dradarel.identity.R.string.password_match))
                        }
                    }
                }
            }
        }
        setUpDisclaimer(binding.signUpDisclaimer)
    }


    private fun moveToSignIn() {
        navi.navigateToFlow(SignInNavigationFlow.SignIn())
    }

    /**
     * Passing false for attachToParent means the container only supplies layout parameters and the
     * fragment machinery adds the view itself.
     */
    override fun getTypedBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentSignUpUserBinding.inflate(inflater, container, false)


    override fun setFirstNameError(firstNameError: String?) {
        setEditTextError(binding.firstNameLayout, firstNameError)
    }



    override fun setPasswordMatchError(message: String?) {
        setEditTextError(binding.lastNameLayout   , message)
    }

    override fun setEmailError(emailError: String?) {
        setEditTextError(binding.emailLayout, emailError)
    }

    override fun setPasswordError(passwordError: String?) {
        setEditTextError(binding.passwordLayout, passwordError)
    }


    /**
     * trimEnd removes only trailing whitespace, so " Ann " is returned as " Ann"; the password
     * getters below trim the same way, so "secret " is submitted as "secret".
     */
    override val firstName: String get() {
        return binding.firstName.text.toString().trimEnd()
    }
    override val lastName: String get() {
        return binding.lastName.text.toString().trimEnd()

    }

    override val emailInput: String get() {
        return binding.email.text.toString().trimEnd()
    }

    override val passwordInput: String get() {
        return binding.password.text.toString().trimEnd()
    }

    override val confirmPasswordInput: String get() {
        return binding.confirmPassword.text.toString().trimEnd()
    }

    /**
     * The email and password are re-read from the fields when success arrives, not taken from the
     * values submitted, so text edited in the meantime is what gets passed on.
     */
    override fun onValidSignUp() {
        navi.navigateToFlow(SignInNavigationFlow.VerifyEmailSignUp(emailInput, passwordInput))
    }


    /**
     * Clears through the four setters above, which target the first-name, password and email
     * layouts plus whichever layout setPasswordMatchError writes to.
     */
    override fun clearInputErrors() {
        setFirstNameError(null)
        setPasswordError(null)
        setEmailError(null)
        setPasswordMatchError(null)
    }

    /**
     * Shows whatever the inherited implementation shows and also a long Toast with the same
     * message.
     */
    override fun showErrorDialog(context: Context, errorMessage: String) {
        super.showErrorDialog(context, errorMessage)
        Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show()
    }

    /**
     * Builds the disclaimer from a string resource and attaches three ClickableSpans, each of
     * which starts an ACTION_VIEW intent for a fixed web address.
     */
    private fun setUpDisclaimer(disclaimer: TextView) {
        val sourceString = getString(R.string.sign_up_disclaimer)
        val spannableString = SpannableString(sourceString)
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse("https://www.company.example/pages/terms-of-use")
                startActivity(intent)
            }
        }
        val clickableSpan2: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse("https://www.company.example/pages/terms-of-use")
                startActivity(intent)
            }
        }
        val clickableSpan3: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse("https://www.company.example/pages/privacy-policy")
                startActivity(intent)
            }
        }
        // Fixed character ranges of the link phrases within the disclaimer text
        spannableString.setSpan(clickableSpan, 48, 69, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Offsets are character indices with an exclusive end and must fall within the resource
        // string's length, or setSpan throws IndexOutOfBoundsException, so any change to the text
        // or its translations needs matching offsets.
        spannableString.setSpan(clickableSpan2, 73, 77, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(clickableSpan3, 82, 96, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Without LinkMovementMethod the spans are drawn but taps never reach their onClick.
        disclaimer.movementMethod = LinkMovementMethod()
        disclaimer.text = spannableString
    }

    /**
     * Hides the soft keyboard using the fragment view's window token; a flags value of 0 adds no
     * extra hide conditions.
     */
    private fun dismissKeyboard() {
        val imm =
            context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view?.windowToken, 0)
    }

}

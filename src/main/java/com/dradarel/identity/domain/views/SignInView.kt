/*
 * Sign-in screen contract with no defaults. Implementers supply the email and password inputs and
 * every action, validation, spinner and error callback.
 */
package com.dradarel.identity.domain.views

import com.dradarel.domain.views.BaseView

interface SignInView: BaseView {

   val emailInput: String
   val passwordInput: String

   fun forgotPassword()
   fun signUpUser()
   fun signInUser()
   fun showValidatorError(validInput: Boolean)
   fun setLoadingSpinner(visible: Boolean)
   fun clearValidationErrors()
   fun showSignInError()
}

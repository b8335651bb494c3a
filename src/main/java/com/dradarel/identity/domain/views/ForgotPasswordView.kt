/*
 * Declares the inputs and callbacks of a forgot-password screen. Every member has a default, so
 * implementers override only what they use. Text inputs default to an empty string, and codeInput
 * defaults to -1.
 */
package com.dradarel.identity.domain.views

import com.dradarel.domain.views.BaseView

interface ForgotPasswordView: BaseView {

   fun onSubmitButtonPressed() {}
   fun onValidEmail()          {}
   fun onPasswordReset()       {}
   fun onValidCode()           {}
   fun onInvalidCode()         {}
   fun resendCode()            {}
   fun setInvalidEmailError(error: String?) {}
   fun resendEmailCode(email: String) {}
   fun clearErrors() {}

   val emailInput: String
      get() {return ""}

   val passwordInput: String
      get() {return ""}

   val confirmPasswordInput: String
      get() {return ""}

   val verifyEmailInput: String
      get() {return ""}

   val codeInput: Int
      get() {return -1}
}

package com.dradarel.identity.domain.views

import com.dradarel.domain.views.BaseView

interface SignUpView: BaseView {

   val firstName: String
   val lastName:  String
   val emailInput: String
   val passwordInput: String
   val confirmPasswordInput: String

   fun clearInputErrors()
   /**
    * Error setters take null to clear the error, as ForgotPasswordView.setInvalidEmailError does.
    */
   fun setPasswordMatchError(error: String?)
   fun setFirstNameError(error: String?)
   fun setEmailError(error: String?)
   fun setPasswordError(error: String?)
   fun onValidSignUp()

}

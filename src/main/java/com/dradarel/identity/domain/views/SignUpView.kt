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
    * Error setters take non-null Strings, unlike ForgotPasswordView.setInvalidEmailError, which
    * accepts null.
    */
   fun setPasswordMatchError(error: String)
   fun setFirstNameError(error: String)
   fun setEmailError(error: String)
   fun setPasswordError(error: String)
   fun onValidSignUp()

}

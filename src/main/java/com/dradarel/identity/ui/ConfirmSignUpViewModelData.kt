/*
 * Pairs a ChangePasswordViewModel with a SignUpViewModel, so both travel together inside
 * ConfirmSignUpData as one field.
 */
package com.dradarel.identity.ui

import com.dradarel.identity.ui.viewModels.ChangePasswordViewModel
import com.dradarel.identity.ui.viewModels.SignUpViewModel

data class ConfirmSignUpViewModelData(
    val changePasswordViewModel: ChangePasswordViewModel,
    val signUpViewModel: SignUpViewModel
)

/*
 * Wraps the sign-up view model in its own data class, which the sign-up bundle carries.
 */
package com.dradarel.identity.ui

import com.dradarel.identity.ui.viewModels.SignUpViewModel

data class SignUpViewModelData(
    val signUpViewModel: SignUpViewModel,
)

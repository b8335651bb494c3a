/*
 * Wraps a sign-in view model for the splash screen, which the splash bundle carries.
 */
package com.dradarel.identity.ui

import com.dradarel.identity.ui.viewModels.SignInViewModel

data class SplashViewModelData(
    val signInViewModel: SignInViewModel,
)

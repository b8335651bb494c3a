/*
 * Holds the SignInViewModel, which SignInData pairs with SignInActions.
 */
package com.dradarel.identity.ui

import com.dradarel.identity.ui.viewModels.SignInViewModel

data class SignInViewModeData(
    val signInViewModel: SignInViewModel
) {
}

/*
 * Bundles SignInActions callbacks with the SignInViewModeData holder as one value.
 */
package com.dradarel.identity.ui

data class SignInData(
    val signInActions: SignInActions,
    val signInViewModeData: SignInViewModeData
) {
}

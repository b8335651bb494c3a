package com.dradarel.identity.ui

/**
 * Three no-argument callbacks; a recreated lambda makes equals return false.
 */
data class SignInActions(
    val onSignIn: () -> Unit, // for navigating to welcome page
    val onForgetPassword: () -> Unit, // for navigating to forgot password screen
    val onSignUp: () -> Unit, // for navigating to sign up page
) {
}

/*
 * Holds two callbacks: one taking email and password on a valid sign-up, and one for switching to
 * sign-in.
 */
package com.dradarel.identity.ui

data class SignUpActions(
    val onValidSignUp: (email: String, password: String) -> Unit,
    val onSignIn: () -> Unit,
)
